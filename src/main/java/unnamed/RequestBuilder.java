/*
 * Collects the settings for one request and falls back to a RequestConfig for anything the caller
 * did not set. Setters store a value and return the builder for chaining. Most getters return the
 * stored value or, when it is null, fetch it from the config and keep it. The listener and
 * callback live in one RequestParams object, which getListener and getCallback both return.
 * execute hands the builder to AdManager at once, while schedule first prepares a
 * DefaultAdListener with a delay and marks the builder scheduled; cancel acts only after schedule.
 */
package unnamed;

public class RequestBuilder {

    /**
     * The source of every default; it is never reassigned after construction.
     */
    private RequestConfig config;

    private RequestParams requestParams;

    private DefaultAdListener adListener;

    private CheckTask checkTask;

    private UpdateInfoFetcher responseHandler;

    private RequestBuilder4 urlParams;

    private AdRule adStyle;

    private AdLoader2 adLoader;

    private CacheFileProvider tracker;

    private Class<? extends BaseAd> adClass;

    private BaseNotificationAction notificationAction;

    private BaseFilter adInterceptor;

    /**
     * Set only by schedule and never cleared; cancel checks it, so on an unscheduled builder
     * cancel does nothing.
     */
    private boolean scheduled;

    private Class<? extends DownloadTask> downloadTaskClass;

    private AdShowTask cancelable;

    private BaseDialogAd dialogAd;

    /**
     * Seeds the listener and callback from config, so getListener and getCallback are usable
     * before any setter runs.
     */
    private RequestBuilder(RequestConfig config){
        this.config=config;
        requestParams=new RequestParams();
        requestParams.setListener(config.getListener());
        requestParams.setCallback(config.getCallback());
    }

    public static RequestBuilder create(RequestConfig config){
        return new RequestBuilder(config);
    }

    public  static RequestBuilder defaultBuilder(){
        return create(RequestConfig.defaults());
    }

    public void cancel() {
        if(scheduled){
            // Cancels whatever adListener holds now; if setAdListener replaced the listener after
            // schedule, the replacement is the one cancelled.
            adListener.cancel();
        }
    }

    public RequestBuilder setResponseHandler(UpdateInfoFetcher responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public AdLoader2 getAdLoader() {
        if (adLoader != null) {
            return adLoader;
        }
        // The config value is cached on the first call, so later calls return that object even if
        // the config would now give another; if the config returns null, the next call asks again.
        adLoader=config.getAdLoader();
        return adLoader;
    }

    public AdRule getAdStyle() {
        if (adStyle != null) {
            return adStyle;
        }
        adStyle=config.getAdStyle();
        return adStyle;
    }

    public RequestBuilder setUrlParams(RequestBuilder4 urlParams) {
        this.urlParams = urlParams;
        return this;
    }

    public DefaultAdListener getAdListener() {
        // Created here rather than taken from config, so a builder without setAdListener gets its
        // own fresh DefaultAdListener.
        if(adListener==null){
            adListener=new DefaultAdListener();
        }
        return adListener;
    }

    public RequestBuilder setCheckTask(CheckTask checkTask) {
        this.checkTask = checkTask;
        return this;
    }

    public BaseNotificationAction getNotificationAction() {
        if(notificationAction!=null){
            return notificationAction;
        }
        notificationAction=config.getNotificationAction();
        return notificationAction;
    }

    public CacheFileProvider getTracker() {
        if(tracker!=null){
            return tracker;
        }
        tracker=config.getTracker();
        return tracker;
    }

    public RequestBuilder setNotificationAction(BaseNotificationAction notificationAction) {
        this.notificationAction = notificationAction;
        return this;
    }

    public Class<? extends DownloadTask> getDownloadTaskClass() {
        if(downloadTaskClass!=null){
            return downloadTaskClass;
        }
        downloadTaskClass=config.getDownloadTaskClass();
        return downloadTaskClass;
    }

    public RequestBuilder setUrl(String url) {
        // Replaces any earlier urlParams, including one from setUrlParams, with a new
        // RequestBuilder4 holding only this URL.
        this.urlParams=new RequestBuilder4().setUrl(url);
        return this;
    }

    public RequestBuilder setTracker(CacheFileProvider tracker) {
        this.tracker = tracker;
        return this;
    }

    public Class<? extends BaseAd> getAdClass() {
        if (adClass != null) {
            return adClass;
        }
        adClass=config.getAdClass();
        return adClass;
    }

    public BaseFilter getAdInterceptor() {
        if(adInterceptor!=null){
            return adInterceptor;
        }
        adInterceptor=config.getAdInterceptor();
        return adInterceptor;
    }

    public RequestBuilder setCallback(DownloadCallback2 callback) {
        // Passing null restores the config's callback rather than clearing it; setListener follows
        // the same rule.
        if(callback==null){
            requestParams.setCallback(config.getCallback());
        }else{
            requestParams.setCallback(callback);
        }
        return this;
    }

    public UpdateInfoFetcher getResponseHandler() {
        if (responseHandler != null) {
            return responseHandler;
        }
        responseHandler=config.getResponseHandler();
        return responseHandler;
    }

    public void execute() {
        // Submits without attaching a listener or setting scheduled, so cancel has no effect on a
        // request started this way.
        AdManager.getInstance().submit(this);
    }

    public Listener2 getListener() {
        return requestParams;
    }

    public RequestBuilder setCancelable(AdShowTask cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AdShowTask getCancelable() {
        if (cancelable == null) {
            cancelable=config.getCancelableTask();
        }
        return cancelable;
    }

    public BaseDialogAd getDialogAd() {
        if(dialogAd!=null){
            return dialogAd;
        }
        dialogAd=config.getDialogAd();
        return dialogAd;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public RequestBuilder setAdListener(DefaultAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public CheckTask getCheckTask() {
        // The config fallback is not stored, so each call asks the config again until setCheckTask
        // supplies a value.
        return checkTask==null?config.getCheckTask():checkTask;
    }

    public RequestBuilder setAdInterceptor(BaseFilter adInterceptor) {
        this.adInterceptor = adInterceptor;
        return this;
    }

    public void schedule(long delay) {
        // The listener is prepared with this builder and the delay and attached to requestParams
        // before submit, so AdManager receives a scheduled builder with its listener in place.
        // Calling schedule twice prepares the same listener again and submits again.
        DefaultAdListener l=getAdListener();
        l.prepare(this,delay);
        requestParams.setAdListener(l);
        scheduled=true;
        AdManager.getInstance().submit(this);
    }

    public RequestBuilder setDialogAd(BaseDialogAd dialogAd) {
        this.dialogAd = dialogAd;
        return this;
    }

    public RequestBuilder setDownloadTaskClass(Class<? extends DownloadTask> downloadTaskClass) {
        this.downloadTaskClass = downloadTaskClass;
        return this;
    }

    public RequestBuilder setAdLoader(AdLoader2 adLoader) {
        this.adLoader = adLoader;
        return this;
    }

    public RequestBuilder4 getUrlParams() {
        if (urlParams != null) {
            return urlParams;
        }
        urlParams=config.getUrlParams();
        return urlParams;
    }

    public DownloadCallback2 getCallback() {
        return requestParams;
    }

    public RequestBuilder setAdStyle(AdRule adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public RequestBuilder setAdClass(Class<? extends BaseAd> adClass) {
        this.adClass = adClass;
        return this;
    }

    public final RequestConfig getConfig() {
        // Returns the shared config itself; changes to it reach any getter that has not cached its
        // value yet.
        return config;
    }

    public RequestBuilder setListener(Listener2 listener) {
        if(listener==null){
            requestParams.setListener(config.getListener());
        }else{
            requestParams.setListener(listener);
        }
        return this;
    }
}
