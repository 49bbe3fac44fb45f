/*
 * One shared instance is created lazily, and each component getter builds its default on first
 * read and returns that same object on every later call. The address parameters, listener and
 * download callback have no default and stay null until assigned. The two Class getters return a
 * class rather than an instance, so whoever reads them creates the download task or check worker
 * itself. Because defaults are made on demand, a part read once is fixed for this config from then
 * on.
 */
package unnamed;

/**
 * The app update's settings a {@link RequestBuilder} starts from; each part not set is the default one.
 */
public final class RequestConfig {

    /**
     * Created by defaults() on its first call and never cleared here.
     */
    private static RequestConfig defaults;

    private RequestBuilder4 urlParams;
    private Listener2 listener;
    private DownloadCallback2 callback;
    private AdLoader2 adLoader;
    private AdRule adStyle;
    private BaseNotificationAction notificationAction;
    private CacheFileProvider tracker;
    private Class<? extends DownloadTask> downloadTaskClass;
    private Class<? extends BaseAd> adClass;
    private BaseFilter adInterceptor;
    private UpdateInfoFetcher responseHandler;
    private AdShowTask cancelableTask;
    private BaseDialogAd dialogAd;
    private CheckTask checkTask;

    /**
     * Synchronized so that concurrent first calls end with one instance; later calls only return
     * it.
     */
    public static synchronized RequestConfig defaults() {
        if (defaults == null) {
            defaults = new RequestConfig();
        }
        return defaults;
    }

    /** The check address and its parameters (none by default). */
    public RequestBuilder4 getUrlParams() {
        // Null unless assigned, because no default is built, so callers must handle null.
        return urlParams;
    }

    /**
     * Null unless assigned, like the address parameters; RequestParams is one type that implements
     * both Listener2 and DownloadCallback2.
     */
    public Listener2 getListener() {
        return listener;
    }

    public DownloadCallback2 getCallback() {
        return callback;
    }

    /** Installs the downloaded package. */
    public AdLoader2 getAdLoader() {
        // Built on the first read only; every later read returns the same ApkInstaller, so any
        // state it holds is shared by all users of this config.
        if (adLoader == null) {
            adLoader = new ApkInstaller();
        }
        return adLoader;
    }

    /** When to ask the user (update, download progress, install). */
    public AdRule getAdStyle() {
        if (adStyle == null) {
            adStyle = new WifiStateChecker();
        }
        return adStyle;
    }

    public BaseNotificationAction getNotificationAction() {
        if (notificationAction == null) {
            notificationAction = new DownloadDialogController();
        }
        return notificationAction;
    }

    /** Where the package is saved. */
    public CacheFileProvider getTracker() {
        if (tracker == null) {
            tracker = new InternalDiskCache();
        }
        return tracker;
    }

    /**
     * A class rather than an object, so each download can create its own task instance.
     */
    public Class<? extends DownloadTask> getDownloadTaskClass() {
        if (downloadTaskClass == null) {
            downloadTaskClass = ResumableDownloader.class;
        }
        return downloadTaskClass;
    }

    /** The check worker. */
    public Class<? extends BaseAd> getAdClass() {
        if (adClass == null) {
            adClass = BaseAd.class;
        }
        return adClass;
    }

    /** Whether an update answer is taken. */
    public BaseFilter getAdInterceptor() {
        // Once created, the same filter object judges every later update answer.
        if (adInterceptor == null) {
            adInterceptor = new VersionFilter();
        }
        return adInterceptor;
    }

    /** Reads the check answer. */
    public UpdateInfoFetcher getResponseHandler() {
        // Like the other parts, the parser is made once and reused for each check answer.
        if (responseHandler == null) {
            responseHandler = new UpdateInfoParser();
        }
        return responseHandler;
    }

    public AdShowTask getCancelableTask() {
        if (cancelableTask == null) {
            cancelableTask = new InstallDialog();
        }
        return cancelableTask;
    }

    public BaseDialogAd getDialogAd() {
        if (dialogAd == null) {
            dialogAd = new UpdateDialog();
        }
        return dialogAd;
    }

    public CheckTask getCheckTask() {
        if (checkTask == null) {
            checkTask = new FileExistenceCheck();
        }
        return checkTask;
    }
}
