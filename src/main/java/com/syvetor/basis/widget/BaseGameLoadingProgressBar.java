/*
 * Abstract FrameLayout base whose loading lasts 3000 ms unless getLoadingDuration is overridden.
 * Its stopAnimation hook runs whenever the view leaves the window.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the loading bars shown while the app starts: how long the loading runs, and its stop. */
public abstract class BaseGameLoadingProgressBar extends FrameLayout {
    public final String TAG = getClass().getSimpleName();

    private static final long LOADING_DURATION = 3000L;

    public BaseGameLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getLoadingDuration() {
        return LOADING_DURATION;
    }

    public void stopAnimation() {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before super.onDetachedFromWindow lets subclasses halt their animations while
        // the view is still attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
