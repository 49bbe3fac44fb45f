/*
 * Holds one process-wide ManagedThreadPool whose sizes come from the CPU count. Both levels are
 * created lazily: getInstance and getExecutor use double-checked locking on volatile fields, and
 * ManagedThreadPool builds its ThreadPoolExecutor on the first execute. Every thread comes from
 * one static factory that names threads with a fixed prefix plus a counter starting at 1. The
 * executor's queue holds 128 tasks, and once the queue is full and the maximum thread count is
 * reached, the oldest queued task is silently discarded to make room.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    /**
     * Volatile so a thread that skips the lock in getExecutor still sees a fully constructed pool.
     */
    private volatile ManagedThreadPool executor;
    private static volatile ThreadPools instance;
    /**
     * Zero-length array used only as the monitor for getExecutor's lazy creation.
     */
    private final Byte[] lock = new Byte[0];
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Static and shared by all pools, so thread numbers are unique across the process and
        // start at 1.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    /**
     * Stores the pool parameters and builds the real executor only when the first task is
     * submitted.
     */
    public static class ManagedThreadPool {
        private volatile ThreadPoolExecutor pool;
        private int coreSize;
        private long keepAliveMillis;
        private int maxSize;

        public ManagedThreadPool(int coreSize, int maxSize, long keepAliveMillis) {
            this.coreSize = coreSize;
            this.maxSize = maxSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Has an effect only on tasks still waiting in the queue; does nothing before the first
         * execute or after shutdown.
         */
        public synchronized void remove(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (runnable != null && this.pool != null && !this.pool.isShutdown() && !this.pool.isTerminated()) {
                this.pool.remove(runnable);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Synchronized, so creation of the executor cannot race, and all submissions on one
         * instance are serialized.
         */
        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (this.pool == null) {
                // ThreadPoolExecutor grows beyond coreSize only once the 128-slot queue is full;
                // after that DiscardOldestPolicy drops the head of the queue instead of throwing.
                // keepAliveMillis applies to threads above coreSize.
                this.pool = new ThreadPoolExecutor(this.coreSize, this.maxSize, this.keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPools.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.pool.execute(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the unlocked read is the fast path, and the second check inside
        // the lock stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (ThreadPools.class) {
                try {
                    if (instance == null) {
                        instance = new ThreadPools();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683614L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ThreadPools threadPools = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPools;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory factory = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Same double-checked pattern, locking on the private lock object instead of the class.
     */
    public ManagedThreadPool getExecutor() {
        long startTime = System.currentTimeMillis();
        if (this.executor == null) {
            synchronized (this.lock) {
                try {
                    if (this.executor == null) {
                        int cpuCount = DeviceInfo.getCpuCount();
                        // For example 4 CPUs give 5 core threads, at most 9 threads, and a 30 s
                        // idle timeout for the extra ones.
                        this.executor = new ManagedThreadPool(cpuCount + 1, (cpuCount * 2) + 1, 30000L);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683614L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ManagedThreadPool managedThreadPool = this.executor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return managedThreadPool;
    }
}
