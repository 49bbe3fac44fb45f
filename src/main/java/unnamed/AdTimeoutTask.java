/*
 * Wraps a target AdLoadCallback2 so that it receives exactly one value. That value is either the
 * first result passed to accept or complete, or the preset timeout value once the delay posted on
 * a main-looper Handler at construction runs out. An AtomicBoolean decides which path wins, and
 * the losing path returns silently. The timeout action is read only when the timer fires, so it
 * has to be set before then.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for one result for at most the given seconds: a result given by {@link #accept} (or {@link #complete})
 * cancels the timeout and reaches the target; on timeout the timeout action runs and the target gets the timeout value.
 */
public class AdTimeoutTask<T> implements AdLoadCallback2<T> {
    private final AdLoadCallback2<T> target;
    private final T timeoutValue;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that removeCallbacks at cancel time matches the exact Runnable that was
     * posted; a fresh lambda there would not cancel anything.
     */
    private final Runnable timeoutRunnable = this::onTimeout;
    /**
     * Flipped once by whichever of accept or onTimeout gets there first; compareAndSet makes that
     * choice atomic even if accept is called off the main thread.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private Runnable timeoutAction;

    public AdTimeoutTask(AdLoadCallback2<T> target, int timeoutSeconds, T timeoutValue) {
        this.target = target;
        this.timeoutValue = timeoutValue;
        // The timer starts as soon as the object exists. The long multiply avoids int overflow, so
        // 5 seconds becomes 5000 ms.
        handler.postDelayed(timeoutRunnable, timeoutSeconds * 1000L);
    }

    public void setOnTimeout(Runnable action) {
        this.timeoutAction = action;
    }

    public void setTimeoutAction(Runnable action) {
        setOnTimeout(action);
    }

    public void complete(T result) {
        accept(result);
    }

    @Override
    public void accept(T result) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        // Cancels the pending timeout so that onTimeout does not stay queued on the main looper
        // after a real result has arrived.
        handler.removeCallbacks(timeoutRunnable);
        target.accept(result);
    }

    private void onTimeout() {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        // Runs before the target hears of the timeout, so the action's side effects are done by
        // the time the target sees timeoutValue.
        if (timeoutAction != null) {
            timeoutAction.run();
        }
        target.accept(timeoutValue);
    }
}
