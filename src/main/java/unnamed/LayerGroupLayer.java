/*
 * Builds a group of Lottie child layers from layer models and forwards progress, visibility,
 * drawing, bounds and key path lookups to them. The constructor pairs each ADD or INVERT matted
 * layer with its matte target and links layers by parent id. setProgress first maps progress
 * through time remapping or the start offset and time stretch. Matte checks are computed once and
 * cached.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class LayerGroupLayer extends BaseLayer {

    private final List<BaseLayer> childLayers = new ArrayList<>();
    private final RectF childBounds = new RectF();
    private final RectF clipBounds = new RectF();
    private final Paint maskPaint = new Paint();
    /**
     * Null means not yet computed; nothing in this class resets either cache once it is set.
     */
    @Nullable private Boolean hasMatteCache;
    @Nullable private Boolean childHasMatteCache;
    /**
     * Null when the model has no time remapping, unless addValueCallback installs one.
     */
    @Nullable private AbstractListSource<Float, Float> timeRemapAnimation;

    public LayerGroupLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels, AnimationContext compositionContext) {
        super(lottieDrawable, layerModel);

        AdSlot2 layerTimeRemapping = layerModel.getTimeRemapping();
        if (layerTimeRemapping != null) {
            timeRemapAnimation = layerTimeRemapping.createAnimation();
            addAnimation(timeRemapAnimation);
            timeRemapAnimation.addListener(this);
        } else {
            timeRemapAnimation = null;
        }

        LongSparseArray<BaseLayer> layerMap =
                new LongSparseArray<>(compositionContext.getLayers().size());
        BaseLayer mattedLayer = null;
        // Walking backwards means an ADD or INVERT matted layer is seen before the layer just
        // above it in the list, which becomes its matte target instead of a child. Example: models
        // [A, B(ADD)] visit B first; then A becomes B's target and only B is kept.
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            Layer lm = layerModels.get(i);
            BaseLayer layer = BaseLayer.create(this, lm, lottieDrawable, compositionContext);
            // Models the factory returns null for are skipped without clearing a pending matte
            // pairing.
            if (layer == null) {
                continue;
            }
            layerMap.put(layer.getLayerModel().getId(), layer);

            if (mattedLayer != null) {
                mattedLayer.setMatteTarget(layer);
                mattedLayer = null;
            } else {
                // Inserting at index 0 while walking backwards keeps childLayers in layerModels
                // order.
                childLayers.add(0, layer);

                switch (lm.getMatteType()) {
                    case ADD:
                    case INVERT:
                        mattedLayer = layer;
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs after every layer, matte targets included, is in the map, so each layer whose
        // parent id matches a built layer can be linked to it.
        for (int i = 0; i < layerMap.size(); i++) {
            long key = layerMap.keyAt(i);
            BaseLayer layerView = layerMap.get(key);
            if (layerView == null) {
                continue;
            }

            BaseLayer parentLayer = layerMap.get(layerView.getLayerModel().getParentId());
            if (parentLayer != null) {
                layerView.setMatteSource(parentLayer);
            }
        }
    }

    public boolean hasMatte() {
        if (hasMatteCache == null) {

            if (hasSelfMatte()) {
                hasMatteCache = true;
                return true;
            }

            for (int i = childLayers.size() - 1; i >= 0; i--) {
                if (childLayers.get(i).hasSelfMatte()) {
                    hasMatteCache = true;
                    return true;
                }
            }

            hasMatteCache = false;
        }
        return hasMatteCache;
    }

    @Override public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        super.setProgress(progress);

        if (timeRemapAnimation != null) {

            // Remapping replaces the incoming progress: value times frame rate minus start frame,
            // divided by frames plus 0.01. Example: value 2, rate 30, start 0, 120 frames gives 60
            // / 120.01 ≈ 0.49996.
            float durationFrames = lottieDrawable.getComposition().getDurationFrames();
            float transformProgress = timeRemapAnimation.getCurrentValue();
            float startFrame = layerModel.getComposition().getStartFrame();
            progress = transformProgress * layerModel.getComposition().getFrameRate() - startFrame;
            progress = progress / (durationFrames + 0.01f);
        }

        if (timeRemapAnimation == null) {


            progress -= layerModel.getStartProgress();
        }

        // Zero stretch is skipped to avoid dividing by zero, and "__container" is never stretched;
        // 0.5 with stretch 2 becomes 0.25.
        if (layerModel.getTimeStretch() != 0 && !"__container".equals(layerModel.getName())) {
            progress /= layerModel.getTimeStretch();
        }

        for (int i = childLayers.size() - 1; i >= 0; i--) {
            childLayers.get(i).setProgress(progress);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        for (BaseLayer layer : childLayers) {
            layer.setVisible(visible);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        super.addValueCallback(property, callback);
        // A null callback only clears the existing remap animation's callback; a non-null one
        // replaces that animation with one wrapping the callback.
        if (property == PropertyKeys.floatThirteen) {
            if (callback == null) {
                if (timeRemapAnimation != null)
                    timeRemapAnimation.setValueCallback(null);
            } else {

                timeRemapAnimation = new SimpleValueAnimation<>(callback);
                timeRemapAnimation.addListener(this);
                addAnimation(timeRemapAnimation);
            }
        }
    }

    public boolean hasMatteInChildren() {
        if (childHasMatteCache == null) {
            for (int i = childLayers.size() - 1; i >= 0; i--) {
                BaseLayer layer = childLayers.get(i);
                // Only ContainerLayer children are checked for a matte source; nested groups are
                // searched recursively.
                if (layer instanceof ContainerLayer) {
                    if (layer.hasMatteSource()) {
                        childHasMatteCache = true;
                        return true;
                    }
                } else if (layer instanceof LayerGroupLayer) {
                    if (((LayerGroupLayer) layer).hasMatteInChildren()) {
                        childHasMatteCache = true;
                        return true;
                    }
                }
            }
            childHasMatteCache = false;
        }
        return childHasMatteCache;
    }


    @Override
    public void drawLayer(
            Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        L.beginSection("");
        clipBounds.set(0, 0, layerModel.getLayerWidth(), layerModel.getLayerHeight());
        parentMatrix.mapRect(clipBounds);

        // With several children and partial alpha, the group is drawn offscreen at full alpha and
        // composited once, so overlapping children don't show through each other. Example: alpha
        // 128, 3 children saves a layer at 128 and draws children at 255.
        boolean isApplyOpacityWithMask =
                lottieDrawable.isApplyOpacityToLayers() && childLayers.size() > 1 && parentAlpha != 255;
        if (isApplyOpacityWithMask) {
            maskPaint.setAlpha(parentAlpha);
            MiscUtils.saveLayer(canvas, clipBounds, maskPaint);
        } else {
            canvas.save();
        }

        int count = isApplyOpacityWithMask ? 255 : parentAlpha;

        // Last child is drawn first, so the first ends on top; an empty mapped clip is not
        // applied.
        for (int i = childLayers.size() - 1; i >= 0; i--) {
            boolean nonEmptyClip = !clipBounds.isEmpty()
                    ? canvas.clipRect(clipBounds)
                    : true;
            if (nonEmptyClip) {
                childLayers.get(i).draw(canvas, parentMatrix, count);
            }
        }
        canvas.restore();
        L.endSection("");
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // childBounds is reset per child, measured in this layer's transform and unioned into
        // outBounds.
        for (int i = childLayers.size() - 1; i >= 0; i--) {
            childBounds.set(0, 0, 0, 0);
            childLayers.get(i).getBounds(childBounds, this.transformMatrix, true);
            outBounds.union(childBounds);
        }
    }

    @Override public void resolveChildKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        for (int i = 0; i < childLayers.size(); i++) {
            childLayers.get(i).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
    }
}
