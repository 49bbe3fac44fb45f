/*
 * The constructor creates colour and opacity animations from the fill and registers them with the
 * layer and with this object, so each value change invalidates the drawable. resolveDependencies
 * collects the path providers that follow the fill. Drawing and bounds both rebuild one shared
 * path from them under the parent matrix. A fill lacking colour or opacity keeps both animations
 * null and draws nothing, and addValueCallback lets colour, opacity or a colour filter be
 * overridden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/** Fills the paths that come after it in its group with the fill's colour and opacity. */
public class ShapeFillContent implements MatrixDrawable, CompositeListener, AbstractListSource.AnimationListener {

    /**
     * Shared by drawWithMatrix and applyMatrix, which both reset it first, so no Path is allocated
     * per frame.
     */
    private final Path path = new Path();
    private final Paint paint = new SafePaint(Paint.ANTI_ALIAS_FLAG);
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final List<PathProvider> paths = new ArrayList<>();
    @Nullable private final AbstractListSource<Integer, Integer> colorAnimation;
    @Nullable private final AbstractListSource<Integer, Integer> opacityAnimation;
    /**
     * Null until a colour-filter callback is added, and null again after it is removed.
     */
    @Nullable private AbstractListSource<ColorFilter, ColorFilter> colorFilterAnimation;
    private final LottieDrawable lottieDrawable;

    public ShapeFillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;
        // Returns before setFillType, so a fill missing either value gets neither animation and no
        // listeners.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        path.setFillType(fill.getFillType());
        colorAnimation = fill.getColor().createAnimation();
        // Listening lets onValueChanged redraw the drawable when the colour changes.
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);
        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        // A change only asks the drawable to redraw; the values are read again in drawWithMatrix.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void resolveDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Contents before the fill are ignored, and non-path contents after it are skipped. Each
        // call appends without clearing the list.
        for (int i = 0; i < contentsAfter.size(); i++) {
            NamedNode content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Hidden fills, and fills built without colour or opacity, draw nothing.
        if (hidden || colorAnimation == null || opacityAnimation == null) {
            return;
        }
        paint.setColor(colorAnimation.getCurrentValue());
        // Opacity runs 0 to 100 and parentAlpha 0 to 255. parentAlpha 255 with opacity 50 gives
        // 255/255 * 50/100 * 255 = 127.5, which is cast to 127. The clamp below keeps any
        // out-of-range result within 0 to 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getCurrentValue() / 100f) * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getCurrentValue());
        }
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            // Each sub-path is transformed by the parent matrix as it is added, so the canvas
            // itself stays untransformed.
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void applyMatrix(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Bounds come from the same combined path that drawing uses.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Leave room for the anti-aliased edge.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        Interpolation.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Properties are compared by identity with the PropertyKeys constants. A key whose
        // animation is null falls through to the later checks.
        if (property == PropertyKeys.intOne && colorAnimation != null) {
            colorAnimation.setValueCallback((ValueCallback2<Integer>) callback);
        } else if (property == PropertyKeys.intFour && opacityAnimation != null) {
            opacityAnimation.setValueCallback((ValueCallback2<Integer>) callback);
        } else if (property == PropertyKeys.colorFilter) {
            if (colorFilterAnimation != null) {
                // The old filter animation is removed from the layer first, so the layer holds at
                // most one filter animation from this fill.
                layer.removeAnimation(colorFilterAnimation);
            }
            // A null callback clears the override. A new callback is wrapped in
            // SimpleValueAnimation and registered like the others, so its changes redraw.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new SimpleValueAnimation<>((ValueCallback2<ColorFilter>) callback);
                colorFilterAnimation.addListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
