/*
 * Runs submitted Runnables one at a time, in submission order, on the single background thread of
 * one shared instance. That instance lives in a holder class, and both getInstance methods and
 * executeInBackground lead to it. Each method applies the same timing check around its work.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The instance is created when this nested class is first initialized, which the JVM does once
     * under its class-init lock, so concurrent first calls get the same object.
     */
    public static class SingletonHolder {

        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private SingletonHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor taskExecutor = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683613L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }

    /**
     * A task that blocks holds up every task queued after it, and a null runnable makes execute
     * throw NullPointerException.
     */
    public static void executeInBackground(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683613L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
