/*
 * Static helpers that route Runnables to one of three places: a lazily built HandlerPool whose
 * threads start on first use, a lazily built Handler on the main Looper, or the shared
 * BackgroundExecutor2 instance. A null task is ignored by every method except runInBackground,
 * which passes it on unchecked. Lazy creation runs under the class lock, so concurrent first
 * callers share one queue and one handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {

    private static Handler mainHandler;
    private static HandlerPool taskQueue;

    public static void executeWithFlag(final Runnable task, final boolean postOrRun) {
        if (task == null) {
            return;
        }
        ensureTaskQueue();
        // The flag is forwarded unchanged; its meaning lies in HandlerPool.
        taskQueue.postOrRun(task, postOrRun);
    }

    public static void executeDelayed(final Runnable task, final long delayMillis) {
        if (task == null) {
            return;
        }
        ensureTaskQueue();
        taskQueue.postDelayed(task, delayMillis);
    }

    /**
     * This method is synchronized on the class, so its posts are serialized with each other and
     * with the lazy setup.
     */
    public static synchronized void execute(final Runnable task) {
        if (task == null) {
            return;
        }
        ensureTaskQueue();
        taskQueue.post(task);
    }

    public static void postToMainDelayed(final Runnable task, final long delayMillis) {
        if (task == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void runInBackground(final Runnable task) {
        BackgroundExecutor2.getInstance().execute(task);
    }

    public static void removeFromMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * The pool is created and its threads started just once.
     */
    private static synchronized void ensureTaskQueue() {
        if (taskQueue == null) {
            taskQueue = new HandlerPool();
            taskQueue.startThreads();
        }
    }

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void executeHighPriority(Runnable task) {
        executeWithFlag(task, true);
    }

    /**
     * Passing true makes the task always post to the main queue, even when called on the main
     * thread, so it runs after the current message.
     */
    public static void runOnMainImmediately(Runnable task) {
        runOnMain(task, true);
    }

    public static void runOnMain(final Runnable task, boolean newTask) {
        if (task == null) {
            return;
        }
        ensureMainHandler();
        // On the main thread with newTask false, the task runs before this method returns; from a
        // worker thread, or with newTask true, it is posted instead.
        boolean executeDirectly = Looper.myLooper() == Looper.getMainLooper() && !newTask;
        if (executeDirectly) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
