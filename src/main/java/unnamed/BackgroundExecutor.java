/*
 * Gives static access to the shared background pool and to the main thread. Background work goes
 * to BackgroundExecutor2's instance, and main-thread work goes through one Handler bound to the
 * main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;

/**
 * Static entry to the shared background pool ({@link BackgroundExecutor2}) and to the main thread.
 */
public class BackgroundExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final BackgroundExecutor instance = new BackgroundExecutor();

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    /** Hands the value, as a BigDecimal, to the callback on the background pool (AdRevenueTracker's revenue). */
    public void execute(double value, AdCallback<BigDecimal> callback) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1 rather than the long
        // binary expansion that new BigDecimal(0.1) would give.
        execute(() -> callback.onResult(BigDecimal.valueOf(value)));
    }

    public static void execute(Runnable task) {
        BackgroundExecutor2.getInstance().execute(task);
    }

    public static void submit(Runnable task) {
        // Does the same as execute and returns no handle to the task.
        execute(task);
    }

    public static void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public static void postMainDelayed(Runnable task, long delayMillis) {
        // The delay is measured from the moment of posting, and the task still runs on the main
        // Looper.
        mainHandler.postDelayed(task, delayMillis);
    }
}
