/*
 * Builds ThreadPoolExecutors whose threads are named from a caller-given prefix and released after
 * 15 idle seconds. The cached variant grows without bound on a SynchronousQueue; the fixed variant
 * caps threads at the core size and queues extra work in an unbounded LinkedBlockingQueue. Both
 * use NamedThreadFactory, which numbers threads per factory and resets daemon status and priority.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Desc: 线程池工具
 */

public class ThreadPoolFactory {


    private static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * 获取缓存的线程池
     * 这类线程空闲 15 秒后释放
     *
     * @return 线程池
     */
    public static ThreadPoolExecutor newCachedPool(String name) {
        // With a core size of 0 and a SynchronousQueue, each task that finds no idle thread starts
        // a new one, with no upper limit.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new NamedThreadFactory(name));
    }

    /**
     * 获取固定核心数的线程池
     *
     * @param corePoolSize 核心池数
     * @return 线程池
     */
    public static ThreadPoolExecutor newFixedPool(int corePoolSize, String name) {
        return createPool(corePoolSize, new LinkedBlockingQueue<Runnable>(), name);
    }

    /**
     * 创建线程池
     *
     * @param corePoolSize 核心线程数
     * @param workQueue    工作队列
     * @return 线程池
     */
    public static ThreadPoolExecutor createPool(final int corePoolSize,
                                                final LinkedBlockingQueue<Runnable> workQueue, String name) {
        // Core and maximum are equal and the queue is unbounded, so the pool never exceeds
        // corePoolSize; corePoolSize must be at least 1, because ThreadPoolExecutor rejects a
        // maximum below 1.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, new NamedThreadFactory(name));
        // Lets even core threads exit after 15 idle seconds, so an idle pool can shrink to zero
        // threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }


    /**
     * 线程命名
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        /**
         * Counts per factory instance starting at 1, so threads are named prefix1, prefix2 and so
         * on.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        /**
         * Captured from the thread that constructs the factory, not from the one that later asks
         * for threads.
         */
        private final ThreadGroup group = Thread.currentThread().getThreadGroup();
        private final String namePrefix;

        public NamedThreadFactory(String name) {
            namePrefix = StringUtils4.normalize(
                    name);
        }


        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the platform default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset: threads are non-daemon and run at NORM_PRIORITY.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }


}
