/*
 * Holds the target view and the last animated value for subclasses. The class implements the
 * update listener itself, while createListener may return a listener or null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scrolls a content view along with a value animation; subclasses say whether it can start.
 */
public abstract class ScrollAnimatorBase implements ValueAnimator.AnimatorUpdateListener {
    protected View view;
    /**
     * Protected so that subclasses keep the value between updates; it starts at 0.
     */
    protected int lastValue;

    public ScrollAnimatorBase(View view) {
        this.view = view;
    }

    /** The listener to run for an animation starting at {@code startValue}, or null when the view cannot scroll. */
    public abstract ValueAnimator.AnimatorUpdateListener createListener(int startValue);
}
