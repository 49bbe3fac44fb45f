package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the app-update jobs of a {@link RequestBuilder}: the update check ({@link #submit}) and the package
 * download ({@link #load}), each on a worker thread.
 */
public final class AdManager {

    private static AdManager instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Runs the builder's check worker; its answer reaches the builder's check listener. */
    public void submit(RequestBuilder builder) {
        DelegatingAdListener callback = new DelegatingAdListener();
        callback.bind(builder);
        try {
            BaseAd worker = builder.getAdClass().newInstance();
            worker.setBuilder(builder);
            worker.setCallback(callback);
            executor.execute(worker);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Downloads the package of an update with the builder's download task. */
    public void load(AdEvent update, RequestBuilder builder) {
        DownloadCallbackDispatcher callback = new DownloadCallbackDispatcher();
        callback.setController(builder);
        callback.setConfig(update);
        try {
            DownloadTask task = builder.getDownloadTaskClass().newInstance();
            task.setRequest(builder);
            task.setDownloadInfo(update);
            task.setListener(callback);
            executor.execute(task);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
