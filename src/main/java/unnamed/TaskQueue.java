/*
 * Starts DownloadListener tasks by calling onStarted on the caller's thread, on a fixed
 * five-thread pool, or on the main looper. dispatch starts alive tasks at once and sends running
 * ones to the pool; other tasks go to the main handler, alone or, when delayMillis is positive and
 * the queue is not bypassed, through the pending queue. scheduleDrain moves up to batchSize
 * pending tasks into activeBatch and posts them as one delayed message; the handler runs and
 * clears that batch, then asks for the next drain, so one batch is in flight at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {

    public static final int MSG_RUN_SINGLE = 1;

    public static final int MSG_DRAIN = 2;

    public static final int DEFAULT_DELAY = 10;

    public static final int DEFAULT_BATCH = 5;

    private final Object lock = new Object();
    /**
     * The same list object is the payload of each drain message; while it is non-empty no new
     * drain starts.
     */
    private final ArrayList<DownloadListener> activeBatch = new ArrayList<>();
    private final Handler handler;
    private final LinkedBlockingQueue<DownloadListener> pending;
    private static final Executor executor = ThreadPoolFactory.newFixedPool(5, "BlockCompleted");

    private TaskQueue() {
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
        pending = new LinkedBlockingQueue<>();
    }

    private void enqueue(DownloadListener task) {
        synchronized (lock) {
            pending.offer(task);
        }
        scheduleDrain();
    }

    private void scheduleDrain() {
        int delay = 0;
        synchronized (lock) {
            // A batch is in flight; the drain request made after runBatch continues the chain.
            if (!activeBatch.isEmpty()) return;
            if (pending.isEmpty()) return;

            // With batching off (delayMillis zero or less), every pending task is taken at once
            // and posted without delay.
            if (!shouldBatch()) {
                pending.drainTo(activeBatch);
            } else {
                delay = delayMillis;
                // With 12 pending and batchSize 5, this drain takes 5 and posts them after
                // delayMillis; later drains take 5, then the last 2.
                int batchTake = Math.min(pending.size(), batchSize);
                for (int i = 0; i < batchTake; i++) {
                    activeBatch.add(pending.remove());
                }
            }
        }
        // Sent outside the lock; the handler runs on the main looper.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DRAIN, activeBatch), delay);
    }


    public static int delayMillis = DEFAULT_DELAY;

    // maximum number of tasks taken from the queue per batch
    public static int batchSize = DEFAULT_BATCH;


    public static TaskQueue getInstance() {
        return InstanceHolder.get();
    }


    private void postTask(DownloadListener task) {
        handler.sendMessage(handler.obtainMessage(MSG_RUN_SINGLE, task));
    }

    public static final class InstanceHolder {
        private static final TaskQueue INSTANCE = new TaskQueue();

        private InstanceHolder() {
        }

        public static TaskQueue get() {
            return INSTANCE;
        }
    }




    public static void requestDrain(TaskQueue queue) {
        queue.scheduleDrain();
    }

    public void submit(final DownloadListener task) {
        dispatch(task, false);
    }

    public void dispatch(DownloadListener task, boolean bypassQueue) {
        // 1) 完全存活

        if (task.isAlive()) {
            // An alive task starts on the caller's thread and never reaches the queue.
            task.onStarted();

            return;
        }

        // 2) 后台提交通道
        if (dispatchAsync(task)) return;

        // 3) 未启用批量时，先投递队列中遗留的任务
        if (!shouldBatch() && !pending.isEmpty()) {
            // Rechecked under the lock, and tasks left from an earlier batching mode are posted
            // before the new task so they reach the handler first.
            synchronized(lock) {
                if (!pending.isEmpty()) {
                    for (DownloadListener t : pending)
                        postTask(t);
                }

                pending.clear();

            }
        }

        // 4) 队列策略
        if (shouldBatch() && !bypassQueue)
            enqueue(task);
        else
            postTask(task);
    }

    private static boolean tryExecuteAsync(DownloadListener task) {
        // A running task starts on a pool thread and bypasses the handler entirely.
        if (task.isRunning()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final DownloadListener d = task;
                    d.onStarted();
                }
            });
            return true;
        }
        return false;
    }

    public static boolean dispatchAsync(DownloadListener task) {
        return tryExecuteAsync(task);
    }

    public static boolean shouldBatch() {
        // Reads the mutable static at each call, so changing delayMillis switches dispatch and
        // scheduleDrain between modes.
        return delayMillis > 0;
    }


    public static class MessageCallback implements Handler.Callback {
        private MessageCallback() {
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_RUN_SINGLE) {
                ((DownloadListener) msg.obj).onStarted();
            } else if (msg.what == MSG_DRAIN) {
                runBatch((ArrayList<DownloadListener>) msg.obj);
                // Calling scheduleDrain again after the batch is cleared releases the next batch,
                // if any are pending.
                requestDrain(TaskQueue.getInstance());
            }

            return true;
        }

        private void runBatch(ArrayList<DownloadListener> batch) {
            for (DownloadListener task : batch) {
                // Within a batch, running tasks still go to the pool; the rest start on the main
                // thread.
                if (!dispatchAsync(task))
                    task.onStarted();
            }

            // Emptying the shared list is what lets scheduleDrain take the next batch.
            batch.clear();
        }
    }

}
