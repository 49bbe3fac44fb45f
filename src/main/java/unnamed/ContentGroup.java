/*
 * Groups child content nodes under one optional shared transform, so they are drawn, measured,
 * turned into a path and searched by key path as a unit. The constructor builds the children from
 * shape items, skipping items whose create returns null. It takes the first transform item, hooks
 * its animations to the layer and listens to it so that changes invalidate the drawable. Drawing,
 * bounds and path building all combine the parent matrix with the group transform and walk the
 * children from last to first. The matrix and path fields are scratch objects that several methods
 * overwrite, so results that expose them are only valid until the next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements MatrixDrawable, PathProvider, AbstractListSource.AnimationListener, ListenerBase {
    /**
     * Used only to carry the group alpha into saveLayer when children are drawn into an offscreen
     * layer.
     */
    private final Paint paint = new SafePaint();
    private final RectF layerBounds = new RectF();
    /**
     * getPath, applyMatrix, drawWithMatrix and getMatrix each overwrite this matrix, so a matrix
     * returned by getMatrix when there is no transform is changed by any of these later calls.
     */
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final RectF contentBounds = new RectF();
    private final String name;
    private final LottieDrawable drawable;
    private final boolean hidden;
    /**
     * Kept in item order; drawing, bounds and path building walk it in reverse.
     */
    private final List<NamedNode> contents;
    @Nullable
    private AnimatableTransform transform;
    @Nullable
    private List<PathProvider> pathContents;

    public ContentGroup(LottieDrawable drawable, BaseLayer layer, BannerData shapeGroup) {
        this(drawable, layer, shapeGroup.getName(), shapeGroup.isHidden(), createContents(drawable, layer, shapeGroup.getShapes()), findTransform(shapeGroup.getShapes()));
    }

    /**
     * Stops as soon as a second MatrixDrawable child is seen; a group holding one drawable and any
     * number of other nodes gives false.
     */
    private boolean hasMultipleDrawables() {
        int drawableCount = 0;

        for (int i = 0; i < this.contents.size(); ++i) {
            if (this.contents.get(i) instanceof MatrixDrawable && ++drawableCount >= 2) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public static TransformValues findTransform(List<BannerItem> items) {
        for (int i = 0; i < items.size(); ++i) {
            BannerItem item = items.get(i);
            if (item instanceof TransformValues) {
                return (TransformValues) item;
            }
        }

        return null;
    }

    private static List<NamedNode> createContents(LottieDrawable drawable, BaseLayer layer, List<BannerItem> items) {
        List<NamedNode> created = new ArrayList<>(items.size());

        for (int i = 0; i < items.size(); ++i) {
            // create may return null, so the resulting list can be shorter than items.
            NamedNode node = (items.get(i)).create(drawable, layer);
            if (node != null) {
                created.add(node);
            }
        }

        return created;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // A group named "__container" is passed through: it is neither matched nor added to the
        // partial key path, but its children are still searched when hasNextKeyPath allows.
        if (keyPath.matches(this.getName(), depth) || "__container".equals(this.getName())) {
            if (!"__container".equals(this.getName())) {
                currentPartialKeyPath = currentPartialKeyPath.addKey(this.getName());
                if (keyPath.fullyResolvesTo(this.getName(), depth)) {
                    accumulator.add(currentPartialKeyPath.resolve(this));
                }
            }

            if (keyPath.hasNextKeyPath(this.getName(), depth)) {
                // getSkip moves the depth forward, and every ListenerBase child is searched at
                // that depth with the same partial key path.
                int newDepth = depth + keyPath.getSkip(this.getName(), depth);

                for (int i = 0; i < this.contents.size(); ++i) {
                    NamedNode node = this.contents.get(i);
                    if (node instanceof ListenerBase) {
                        ((ListenerBase) node).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Here the matrix holds only the group transform, with no parent matrix, and is the
        // identity when there is no transform.
        this.matrix.reset();
        if (this.transform != null) {
            this.matrix.set(this.transform.getMatrix());
        }

        this.path.reset();
        // A hidden group gives an empty path but still recomputes the matrix above.
        if (this.hidden) {
            return this.path;
        } else {
            // Each child path is mapped through the group matrix as it is appended, from the last
            // child to the first.
            for (int i = this.contents.size() - 1; i >= 0; --i) {
                NamedNode node = this.contents.get(i);
                if (node instanceof PathProvider) {
                    this.path.addPath(((PathProvider) node).getPath(), this.matrix);
                }
            }

            return this.path;
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
        // Callbacks reach only the transform; without a transform the call does nothing.
        if (this.transform != null) {
            this.transform.addValueCallback(property, callback);
        }
    }

    @Override
    public void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void applyMatrix(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // preConcat makes points go through the group transform first and then through the parent
        // matrix.
        this.matrix.set(parentMatrix);
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
        }

        this.contentBounds.set(0.0F, 0.0F, 0.0F, 0.0F);

        for (int i = this.contents.size() - 1; i >= 0; --i) {
            NamedNode node = this.contents.get(i);
            if (node instanceof MatrixDrawable) {
                ((MatrixDrawable) node).applyMatrix(this.contentBounds, this.matrix, applyParents);
                // outBounds is only widened by union, so callers must clear it first, as
                // drawWithMatrix does with layerBounds.
                outBounds.union(this.contentBounds);
            }
        }

    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int alpha) {
        if (!this.hidden) {
            this.matrix.set(parentMatrix);
            if (this.transform != null) {
                this.matrix.preConcat(this.transform.getMatrix());
                // Opacity is a percentage that defaults to 100; for example, opacity 50 with
                // incoming alpha 255 gives 0.5 * 255 / 255 * 255 = 127.5, truncated to 127.
                alpha = (int) ((this.transform.getOpacity() == null ? 100 : ((Integer) this.transform.getOpacity().getCurrentValue())) / 100.0F * alpha / 255.0F * 255.0F);
            }

            // Children are drawn into an offscreen layer so the group opacity is applied once.
            boolean useLayer = this.drawable.isApplyingOpacityToLayersEnabled() && this.hasMultipleDrawables() && alpha != 255;
            if (useLayer) {
                this.layerBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
                // The offscreen layer is sized to the combined bounds of the children so that it
                // covers everything drawn into it.
                this.applyMatrix(this.layerBounds, this.matrix, true);
                this.paint.setAlpha(alpha);
                MiscUtils.saveLayer(canvas, this.layerBounds, this.paint);
            }

            if (useLayer) {
                // Inside the layer the children draw at full alpha because the layer paint already
                // carries the group alpha; keeping the reduced value would apply the opacity
                // twice.
                alpha = 255;
            }

            for (int i = this.contents.size() - 1; i >= 0; --i) {
                Object node = this.contents.get(i);
                if (node instanceof MatrixDrawable) {
                    ((MatrixDrawable) node).drawWithMatrix(canvas, this.matrix, alpha);
                }
            }

            if (useLayer) {
                // Pairs with the saveLayer above, which composites the layer at the group alpha.
                canvas.restore();
            }

        }
    }

    @Override
    public void resolveDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // For contents [A, B, C], C gets (before, [A, B]), B gets (before + C, [A]) and A gets
        // (before + C + B, []).
        List<NamedNode> preceding = new ArrayList<>(contentsBefore.size() + this.contents.size());
        preceding.addAll(contentsBefore);

        for (int i = this.contents.size() - 1; i >= 0; --i) {
            NamedNode node = this.contents.get(i);
            node.resolveDependencies(preceding, this.contents.subList(0, i));
            preceding.add(node);
        }

    }

    /**
     * Returns the transform's own matrix, not a copy, or the shared scratch matrix reset to the
     * identity.
     */
    public Matrix getMatrix() {
        if (this.transform != null) {
            return this.transform.getMatrix();
        } else {
            this.matrix.reset();
            return this.matrix;
        }
    }

    public List<PathProvider> getPaths() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList<>();

            for (int i = 0; i < this.contents.size(); ++i) {
                NamedNode node = this.contents.get(i);
                if (node instanceof PathProvider) {
                    this.pathContents.add((PathProvider) node);
                }
            }
        }

        return this.pathContents;
    }

    public ContentGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden, List<NamedNode> contents, @Nullable TransformValues transformProvider) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        if (transformProvider != null) {
            this.transform = transformProvider.createAnimatableTransform();
            this.transform.addAnimationsToLayer(layer);
            this.transform.addListener(this);
        }

        List<ListCallback> callbacks = new ArrayList<>();

        // Callbacks are gathered in reverse and then read in reverse, so onItems runs in contents
        // order; each call gets an iterator placed at the end of the whole contents list.
        for (int i = contents.size() - 1; i >= 0; --i) {
            NamedNode node = contents.get(i);
            if (node instanceof ListCallback) {
                callbacks.add((ListCallback) node);
            }
        }

        for (int i = callbacks.size() - 1; i >= 0; --i) {
            (callbacks.get(i)).onItems(contents.listIterator(contents.size()));
        }

    }
}
