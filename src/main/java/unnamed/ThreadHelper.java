/*
 * Dispatches work to the main thread, a lazily started HandlerThread, or a shared background
 * executor. The main and worker handlers are created on first use under the class lock, and the
 * remove methods act only on handlers that already exist. runOnMainThread runs a task inline when
 * called on the main looper unless asked to post, while postToMainThread always posts. execute
 * hands tasks to BackgroundExecutor rather than the worker thread, so removeWorkerCallbacks cannot
 * cancel them.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 统一调度线程分发
 */
public class ThreadHelper {
    /**
     * Created lazily by runOnMainThread or ensureMainHandler; stays null until one of them runs.
     */
    private static Handler mainHandler;
    /**
     * Started once and never quit in this class, so its looper lives for the rest of the process.
     */
    private static HandlerThread workerThread;
    /**
     * Bound to workerThread's looper, so its tasks run one at a time on that single thread.
     */
    private static Handler workerHandler;

    /**
     * 移除在主线程被调用的指定任务
     */
    public static void removeMainCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        Handler handler = mainHandler;
        // If no main handler exists yet, nothing could have been posted through it, so there is
        // nothing to remove.
        if (task != null && handler != null) {
            handler.removeCallbacks(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 移除在工作线程被调用的指定任务
     */
    public static void removeWorkerCallbacks(Runnable task) {
        long startTime = System.currentTimeMillis();
        Handler handler = workerHandler;
        // Affects only tasks posted with postWorkerDelayed; tasks sent through execute go to a
        // different executor.
        if (task != null && handler != null) {
            handler.removeCallbacks(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 在主线程中执行指定任务
     *
     * @param task         执行任务
     * @param postToMainIf 为true时总是投递到主线程队列
     */
    public static void runOnMainThread(Runnable task, boolean postToMainIf) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Double-checked creation under the class lock; ensureMainHandler is static synchronized,
        // so it takes the same lock.
        if (mainHandler == null) {
            synchronized (ThreadHelper.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        Looper loop = Looper.myLooper();
        // myLooper is null on a thread without a looper, so such callers always post. On the main
        // looper the task runs inline before this method returns, unless postToMainIf forces a
        // post.
        if (loop == null || loop != Looper.getMainLooper() || postToMainIf) {
            mainHandler.post(task);
        } else {
            task.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 确保主线程消息循环拿到有效引用
     */
    private static synchronized void ensureMainHandler() {
        long startTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 在工作线程中执行指定任务
     *
     * @param task 执行任务
     */
    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // Null tasks were dropped above, so only real tasks reach the executor.
        BackgroundExecutor.submit(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 在主线程中执行指定任务
     *
     * @param task 执行任务
     */
    public static void postToMainThread(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Passing true queues the task even when called from the main thread, so it runs after the
        // current message finishes.
        runOnMainThread(task, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 确保独立线程的Handler拿到有效引用
     */
    private static void ensureWorkerHandler() {
        long startTime = System.currentTimeMillis();
        if (workerHandler == null) {
            synchronized (ThreadHelper.class) {
                if (workerHandler == null) {
                    // The thread must be started before getLooper, which blocks until the thread
                    // has prepared its looper.
                    workerThread = new HandlerThread(StringDecoder.decode(new byte[0], new byte[0]));
                    workerThread.start();
                    workerHandler = new Handler(workerThread.getLooper());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 延迟任务处理
     *
     * @param task  Runnable
     * @param delay 延迟时间
     */
    public static void postWorkerDelayed(Runnable task, long delay) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        ensureWorkerHandler();
        // Delay is in milliseconds; Handler treats a negative delay as zero.
        workerHandler.postDelayed(task, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 延迟任务处理
     *
     * @param task  Runnable
     * @param delay 延迟时间
     */
    public static void postMainDelayed(Runnable task, long delay) {
        long startTime = System.currentTimeMillis();
        if (task == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        ensureMainHandler();
        // Same delay rule as the worker variant, but the task runs on the main thread.
        mainHandler.postDelayed(task, delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
