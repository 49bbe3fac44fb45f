package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Static entry to the shared background pool ({@link BackgroundExecutor2}) and to the main thread.
 */
public class BackgroundExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        BackgroundExecutor2.getInstance().execute(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }

    public static void postToMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public static void postMainDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
