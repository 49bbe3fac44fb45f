/*
 * Schedules image load tasks and holds the state they share. dispatchLoad runs on a distributor
 * thread, checks the disk cache and passes the task to one of two executors. Executors the engine
 * created itself are rebuilt whenever they are found shut down. Tasks coordinate through the pause
 * flag and its lock, per-URI locks, and task keys stored by request id.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoadEngine {
    public final ImageLoaderConfig config;
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean networkEnabled = new AtomicBoolean(false);
    private final AtomicBoolean loadingEnabled = new AtomicBoolean(false);
    private final Object pauseLock = new Object();
    /**
     * Weak keys let an entry drop once its URI string is no longer strongly referenced elsewhere;
     * the map itself is not synchronized.
     */
    private final Map<String, ReentrantLock> keyLocks = new WeakHashMap();
    /**
     * Keyed by request id, so two requests with the same id share one entry.
     */
    private final Map<Integer, String> taskKeys = Collections.synchronizedMap(new HashMap());
    private Executor diskExecutor;
    private Executor networkExecutor;
    private Executor taskDispatcher;

    public ImageLoadEngine(ImageLoaderConfig configuration) {
        this.config = configuration;
        this.diskExecutor = configuration.taskExecutor;
        this.networkExecutor = configuration.cachedImagesExecutor;
        this.taskDispatcher = CacheDefaults.createTaskDistributor();
    }

    private Executor createExecutor() {
        return CacheDefaults.createExecutor(
                this.config.threadPoolSize,
                this.config.threadPriority,
                this.config.tasksProcessingType
        );
    }

    private void recreateShutdownExecutors() {
        // The cast runs only when the executor is not custom, because && short-circuits; a custom
        // executor is never checked or replaced and need not be an ExecutorService.
        if (!this.config.customExecutor && ((ExecutorService) this.diskExecutor).isShutdown()) {
            this.diskExecutor = this.createExecutor();
        }

        if (!this.config.customCachedImagesExecutor && ((ExecutorService) this.networkExecutor).isShutdown()) {
            this.networkExecutor = this.createExecutor();
        }
    }

    public boolean isNetworkEnabled() {
        return this.networkEnabled.get();
    }

    public void setNetworkEnabled(boolean enabled) {
        this.networkEnabled.set(enabled);
    }

    public boolean isLoadingEnabled() {
        return this.loadingEnabled.get();
    }

    public void setLoadingEnabled(boolean enabled) {
        this.loadingEnabled.set(enabled);
    }

    /**
     * Gives one lock per URI, so loads of the same image can be serialized while different images
     * proceed in parallel.
     */
    public ReentrantLock getLock(String imageUri) {
        ReentrantLock lock = this.keyLocks.get(imageUri);
        if (lock == null) {
            lock = new ReentrantLock();
            this.keyLocks.put(imageUri, lock);
        }

        return lock;
    }

    public void putTaskKey(LoadRequest request, String key) {
        this.taskKeys.put(request.getId(), key);
    }

    public String getTaskKey(LoadRequest request) {
        return this.taskKeys.get(request.getId());
    }

    public void removeTaskKey(LoadRequest request) {
        this.taskKeys.remove(request.getId());
    }

    public void pause() {
        this.paused.set(true);
    }

    public void resume() {
        this.paused.set(false);
        // The flag is cleared before notifyAll, so threads woken from pauseLock see false when
        // they check it again.
        synchronized (this.pauseLock) {
            this.pauseLock.notifyAll();
        }
    }

    public void shutdown() {
        // Only executors the engine built are stopped; custom executors and the distributor keep
        // running, and a later dispatchLoad or submitNetwork rebuilds the stopped ones.
        if (!this.config.customExecutor) {
            ((ExecutorService) this.diskExecutor).shutdownNow();
        }

        if (!this.config.customCachedImagesExecutor) {
            ((ExecutorService) this.networkExecutor).shutdownNow();
        }

        this.taskKeys.clear();
        this.keyLocks.clear();
    }

    public void dispatchLoad(final LoadAndDisplayImageTask task) {
        this.taskDispatcher.execute(new Runnable() {
            @Override
            public void run() {
                // The disk-cache check runs on the distributor thread rather than the caller's
                // thread.
                File image = ImageLoadEngine.this.config.diskCache.get(task.l11l());
                boolean cachedOnDisk = image != null && image.exists();
                // Rebuilds stopped executors before one is picked, so a task dispatched after
                // shutdown is not handed to a dead executor.
                ImageLoadEngine.ensureExecutors(ImageLoadEngine.this);
                // Images already in the disk cache go to the second executor.
                if (cachedOnDisk) {
                    ImageLoadEngine.getNetworkExecutor(ImageLoadEngine.this).execute(task);
                } else {
                    ImageLoadEngine.getDiskExecutor(ImageLoadEngine.this).execute(task);
                }
            }
        });
    }

    /**
     * Runs the runnable on the distributor, the same thread pool dispatchLoad uses for its cache
     * check.
     */
    public void submit(Runnable runnable) {
        this.taskDispatcher.execute(runnable);
    }

    /**
     * Rebuilds stopped executors first, like dispatchLoad, then always uses the second executor
     * without checking the disk cache.
     */
    public void submitNetwork(NetworkTask task) {
        this.recreateShutdownExecutors();
        this.networkExecutor.execute(task);
    }

    public AtomicBoolean getPaused() {
        return this.paused;
    }

    public Object getPauseLock() {
        return this.pauseLock;
    }

    public static Executor getDiskExecutor(ImageLoadEngine engine) {
        return engine.diskExecutor;
    }

    public static Executor getNetworkExecutor(ImageLoadEngine engine) {
        return engine.networkExecutor;
    }

    public static void ensureExecutors(ImageLoadEngine engine) {
        engine.recreateShutdownExecutors();
    }
}
