/*
 * Builds and hands out Volley request queues backed by a disk cache and the platform HTTP stack,
 * plus a shared thread pool and a serial executor that runs on it. Two queues are created lazily
 * and kept for reuse, while newRequestQueue builds a fresh queue on each call. Queues from
 * newRequestQueue deliver responses through serialExecutor, so their callbacks run one at a time
 * on pool threads. SerialExecutor chains tasks: each finished task schedules the next queued one
 * onto the pool.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {
    /**
     * Created on the first getCachedQueue call and reused afterwards; reads and writes happen
     * under the class lock.
     */
    private static RequestQueue cachedQueue;
    private static RequestQueue defaultQueue;

    /**
     * The pool sizes scale with the core count; with 4 processors, corePoolSize is 5 and
     * maxPoolSize is 9.
     */
    private final static int cpuCount = Runtime.getRuntime().availableProcessors();
    private final static int corePoolSize = cpuCount + 1;
    private final static int maxPoolSize = cpuCount * 2 + 1;
    private final static int DEFAULT_VALUE = 1;
    /**
     * Names each new thread with a decoded prefix plus a counter that starts at DEFAULT_VALUE, so
     * the first thread ends in 1 and the next in 2.
     */
    private final static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(DEFAULT_VALUE);

        @Override
        public Thread newThread(Runnable runnable) {

            long startTime = System.currentTimeMillis();

            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683588L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return thread;
        }
    };
    /**
     * Because this queue is bounded at 128, the pool only adds threads beyond corePoolSize once
     * 128 tasks are waiting. When it is full and maxPoolSize is reached, the default rejection
     * policy throws RejectedExecutionException.
     */
    private final static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);
    private final static Executor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize, 1,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory);
    /**
     * One instance is shared by every queue made through newRequestQueue, so callbacks from all of
     * those queues run in one FIFO line.
     */
    public final static Executor serialExecutor = new SerialExecutor();

    /**
     * Number of network dispatcher threads for the default queue; it is read only when that queue
     * is first built.
     */
    private static int threadCount = 3;

    private RequestQueues() {
    }

    /**
     * The context is used only on the first call, and later calls return the existing queue
     * whatever context they pass. Being static synchronized, this method shares the class lock
     * with getDefaultQueue.
     */
    public static synchronized RequestQueue getCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();

        if (cachedQueue == null) {
            cachedQueue = newCachedQueue(context);
        }

        RequestQueue queue = cachedQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Lazily builds the default queue with threadCount dispatchers and keeps it for all later
     * callers.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();

        if (defaultQueue == null) {
            defaultQueue = newRequestQueue(context, threadCount);
        }

        RequestQueue queue = defaultQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Returns the one shared pool, which SerialExecutor also uses to run its tasks.
     */
    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();

        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * 在后台切换标记文件：存在则删除，否则创建
     *
     * @param cacheDir 标记文件所在的文件夹
     */
    private static void toggleMarkerFile(File cacheDir) {

        long startTime = System.currentTimeMillis();

        ThreadHelper.execute(() -> {

            long taskStart = System.currentTimeMillis();

            File marker = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each run flips the marker's state, so two runs in a row leave the folder as it was.
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1705386683589L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds and starts a new queue that is not cached here, so the caller owns it and
     * must keep or stop it.
     */
    public static RequestQueue newRequestQueue(Context context, int threadCount) {
        long startTime = System.currentTimeMillis();

        //默认的磁盘缓存文件夹
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        HurlStack stack = new HurlStack();

        BasicNetwork network = new BasicNetwork(stack);

        //响应通过串行执行器依次分发
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(serialExecutor));
        // Starting launches Volley's cache and network dispatcher threads; requests added before
        // this are not processed.
        queue.start();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return queue;
    }

    private static RequestQueue newCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();

        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        //线程数限制在4到6之间
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(maxPoolSize, 4)));
        queue.start();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return queue;
    }

    /**
     * Runs submitted tasks strictly one after another in submission order, each on some pool
     * thread. Both methods lock this instance, which guards activeTask and tasks.
     */
    public static class SerialExecutor implements Executor {
        public Runnable activeTask;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable task) {

            long startTime = System.currentTimeMillis();

            // The wrapper runs the task and then pulls the next one, which forms the chain that
            // keeps only one task in flight.
            tasks.offer(new Runnable() {
                @Override
                public void run() {

                    long taskStart = System.currentTimeMillis();

                    try {
                        task.run();
                    } finally {
                        // Placed in finally so a task that throws still lets the following tasks
                        // run.
                        scheduleNext();

                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1705386683588L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // A null activeTask means nothing is running or scheduled, so this call must start the
            // chain itself.
            if (activeTask == null) {
                scheduleNext();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {

            long startTime = System.currentTimeMillis();

            // poll takes from the head, keeping FIFO order, and sets activeTask to null once the
            // deque is empty so the next execute restarts the chain.
            if ((activeTask = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(activeTask);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
