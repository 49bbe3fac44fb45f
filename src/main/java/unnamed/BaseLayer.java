/*
 * Holds the LottieDrawable and Layer model given at construction, plus the list of animations
 * added through addAnimation. Subclasses supply draw, and getBounds leaves the bounds untouched
 * unless a subclass overrides it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/** A layer of an animation: it owns the animations of its content and redraws when they change. */
public abstract class BaseLayer {

    /**
     * Duplicates are kept. removeAnimation drops only the first matching entry, because
     * List.remove(Object) removes only the first occurrence.
     */
    private final List<AbstractListSource<?, ?>> animations = new ArrayList<>();

    protected final LottieDrawable lottieDrawable;

    protected final Layer layerModel;

    public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    /** The copy's layers keep no transform of their own: nothing to add here (EmptyLayer, the caller, sets its bounds). */
    public void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
    }

    public abstract void draw(Canvas canvas, Matrix matrix, int alpha);

    public void addAnimation(@Nullable AbstractListSource<?, ?> newAnimation) {
        // A null animation is ignored, so callers can pass an optional animation without checking
        // it first.
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    public void removeAnimation(AbstractListSource<?, ?> animation) {
        animations.remove(animation);
    }
}
