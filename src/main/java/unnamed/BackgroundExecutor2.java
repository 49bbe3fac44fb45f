/*
 * Runs submitted tasks on a cached thread pool owned by one shared instance; the pool reuses idle
 * threads and creates new ones when all are busy.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {

    private ExecutorService executor;

    public static class InstanceHolder {
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private InstanceHolder() {}

        public static BackgroundExecutor2 getInstance() {
            BackgroundExecutor2 result;
            result = INSTANCE;
            return result;
        }
    }

    public static BackgroundExecutor2 getInstance() {
        BackgroundExecutor2 local;
        local = InstanceHolder.getInstance();
        return local;
    }

    /**
     * The constructor is public, so separate instances, each with its own pool, can still be
     * created beside the shared one.
     */
    public BackgroundExecutor2() {
        executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable r){
        executor.execute(r);
    }
}
