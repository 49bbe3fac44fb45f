/*
 * Holds one ad source's whole load and show state and funnels every adapter callback into it. The
 * constructor copies the config item into the id and name aliases and wraps the given listener in
 * a StateListener, which becomes adListener. load() marks the loader LOADING, arms a timeout on
 * the main-thread handler and calls the adapter's loadAd. Every answer ends in onLoadSucceeded or
 * loadNext; both settle the result once through setResult and then pass control to the AdChain
 * from setChain or, without one, to the outer listener. Call setTimeoutMillis and setChain before
 * load(), and reload or prepare before loading again.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdLoader;
import unnamed.AdChain;
import unnamed.AdEventListener2;
import unnamed.AdEventListener3;
import unnamed.AdEventHub;
import unnamed.AdListener;
import unnamed.AdLoadListener;
import unnamed.AdPosition;
import unnamed.AdRewardInfo;
import unnamed.AdSlotManager;
import unnamed.AdTextHolder;
import unnamed.BaseInitializer;
import unnamed.Catalog;
import unnamed.ItemInfo;
import unnamed.NativeAdLayout;
import unnamed.NativeAdState;
import unnamed.SessionRecord;
import unnamed.SlotConfig;
import unnamed.TextWrapper;

/**
 * One ad source's loader for one ad position: every network adapter extends it. A loader is created for a
 * configured source (the position config item), loads once through its adapter ({@link #loadAd()}), hands the
 * result to the chain it belongs to (which tells the position; a loader with no chain tells its listener), and is
 * shown on an activity ({@link #show(Activity, int)}). Its adapters and callers name the same state and steps in several ways; those
 * names all read and change the one state kept here.
 */
public abstract class AdLoader {

    // load states (getLoadState())
    public static final int STATE_IDLE = 0;
    /**
     * States move from IDLE to LOADING in load() and on to LOADED or FAILED in setResult; only
     * resetLoading, reload or prepare bring a loader back to IDLE.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;

    /**
     * A static handler on the main looper: the timeout and the failure hand-over are both posted
     * here, so they run on the main thread whatever thread the adapter answered on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // ---- what the loader was made for ----
    public Context context;
    /**
     * Derived once in the constructor; application is non-null only when that application context
     * is an Application instance.
     */
    public Context appContext;
    public Application application;
    public final BaseInitializer initializer;
    public PositionConfigBean.PositionConfigItem positionItem;
    /** The listener the adapters report to; it updates the load state, then forwards to {@link #outerListener}. */
    public AdListener adListener;
    public AdListener listener;
    public AdListener loadListener;
    public AdListener outerListener;
    public NativeAdState nativeAdState;
    public NativeAdState adState;
    public NativeAdState adContainer;

    // the source's ad id (code seat), under the names the adapters use
    public String positionId;
    /**
     * All of these get the same value in the constructor, but nothing keeps them in step
     * afterwards; the getters in this class read positionId.
     */
    public String adPositionId;
    public String posId;
    public String codeId;
    public String placementId;
    public String slotId;
    public String adUnitId;
    public String adCode;
    public String adSlotId;
    public String sourceId;
    // the source (network) name
    public String adSource;
    public String adName;
    public String posName;
    public String slotName;
    // the app's ad position this loader serves, and the key its results are cached under
    public String adKey;
    /**
     * cacheKey comes from the constructor and also becomes the session id of sessionRecord, while
     * adKey stays null until bindSlot, copyWith or setAdPositionId sets it.
     */
    public String cacheKey;
    public String logTag;
    public String tag;
    public String adTag;
    /**
     * adType, adStyle and priority are copied from the config item at construction; without an
     * item they stay 0.
     */
    public int adType;
    public int adStyle;
    public int priority;
    public int rank;

    // network ids and bidding values the adapters fill in and read
    public String appId;
    public String appKey;
    public String appSid;
    public String adToken;
    public String biddingToken;
    public String token;
    public String extra;
    public String urlTemplates;
    public String primeRit;
    public int adloadSeq;
    public int winPrice;
    public int muteMode;
    public int videoMuteMode;
    public int videoSoundMode;
    public int configFlag;
    public boolean isLocalOnly;

    // the native ad item a native adapter made from its network's ad, under the names the adapters use
    public AbstractAdLoader<?> adDisplay;
    /**
     * nativeItem() reads these in declaration order and uses the first non-null one, so an adapter
     * needs to set only the name it knows.
     */
    public AbstractAdLoader<?> adWrapper;
    public AbstractAdLoader<?> bidResult;
    public AbstractAdLoader<?> showWrapper;
    public AbstractAdLoader<?> displayer;
    public AbstractAdLoader<?> adLoader;
    public AbstractAdLoader<?> adResult;

    // ---- load state ----
    /** The chain has taken this loader's result (set by the chain). */
    public boolean loadStarted;
    /**
     * These flags mirror loadState: setResult sets them all at once and resetLoading clears them
     * all at once, so writing them one by one leaves them disagreeing.
     */
    public boolean finished;
    public boolean loadFinished;
    public boolean succeeded;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    /** Its load has ended, with or without an ad (as the chains read it). */
    public boolean loaded;
    public boolean failed;
    public boolean adLoaded;
    /** Loaded and not shown yet. */
    public boolean available;
    /**
     * used is set by show, markUsed and markShown and is never set back to false in this class,
     * not even by resetLoading, so isConsumed stays true once the ad was shown.
     */
    public boolean used;
    public boolean priceReady;
    public boolean dispatched;
    public boolean exposed;
    public boolean showing;
    public int adStatus;
    /** Loaded and still fit to show (a chain may set it false to skip it). */
    public boolean usable;
    /** Waiting for its turn in a bidding round. */
    public boolean pending;
    public boolean expired;
    public boolean blocked;
    /** Its bidding round is over. */
    public boolean biddingDone;
    public boolean biddingValid = true;
    public int showStatus;
    public String errorMessage;
    /** The record this loader's load and show are reported under. */
    public final SessionRecord sessionRecord = new SessionRecord();
    /**
     * The same object as sessionRecord, so writes through either name land in one record.
     */
    public final SessionRecord trackingReporter = sessionRecord;

    private int loadState = STATE_IDLE;
    /**
     * Guards load() so that a second call is ignored until reload or prepare clears it; isPending
     * and isActive read it too.
     */
    private boolean loadRequested;
    private boolean timedOut;
    private boolean shown;
    private boolean closed;
    private boolean destroyed;
    /**
     * Starts true; only setValid and cancel change it, and it gates isLoadable and isValid.
     */
    private boolean valid = true;
    private boolean counted;
    private boolean riskPreload;
    private boolean cached;
    private boolean consumed;
    private boolean selected;
    private boolean shared;
    private boolean activeFlag;
    /**
     * Raised once per prepare() call and never lowered in this class.
     */
    private int retryCount;
    private boolean cachePreferred;
    private boolean fillPreferred;
    private String userId;
    private int shareCount;
    private int usageCount;
    /**
     * Stays -1 until setIndex or setCachePosition places the loader.
     */
    private int index = -1;
    private int bidState;
    private int status;
    /** The source's price (eCPM); null while unknown. */
    public Double ecpm;
    /**
     * Becomes true for a configured price above 0 or on any non-null setEcpm call; a configured
     * price of 0 leaves it false, which makes isRealtimeBidding treat a bidding source as
     * unpriced.
     */
    private boolean hasEcpm;
    /**
     * Defaults to 0, which means load() arms no timeout; set it before load(), since only load()
     * reads it.
     */
    private long timeoutMillis;
    /**
     * Taken from elapsedRealtime (time since boot), while loadTime and cacheTime use
     * currentTimeMillis (wall clock), so the two kinds must not be subtracted from each other.
     */
    private final long createdAt = SystemClock.elapsedRealtime();
    private long loadTime;
    private long cacheTime;
    private AdLoader next;
    private AdChain chain;
    private AdSlotManager owner;
    private AdEventHub.AdPlatform platform;
    private Catalog.Metric metric;
    private AdLoader prev;
    /**
     * One Runnable kept for the loader's whole life: removeCallbacks matches the instance, so the
     * cancel sites can remove the timeout only because load() posts this same object.
     */
    private final Runnable timeoutTask = this::markTimeout;
    private AdLoadListener loadHook;
    private String loadHookResult;
    private AdPosition position;
    private AdPosition parentPosition;
    private SlotConfig slotConfig;
    private SlotConfig overrideSlotConfig;

    /**
     * Derives every field from the arguments and tolerates a null context or config item, leaving
     * the aliases null then; the source name falls back to the initializer's app id when the item
     * has no platform. For example, an item with ad id "a1" and platform "p" sets all nine id
     * aliases to "a1" and all five name aliases to "p".
     */
    public AdLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NativeAdState nativeAdState, String cacheKey) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.initializer = initializer;
        this.positionItem = configItem;
        this.outerListener = adListener;
        // The adapters get a StateListener rather than the caller's listener, so every load result
        // updates this loader's state first; listener and loadListener point at that same object.
        this.adListener = new StateListener();
        this.listener = this.adListener;
        this.loadListener = this.adListener;
        this.nativeAdState = nativeAdState;
        this.adState = nativeAdState;
        this.adContainer = nativeAdState;
        this.cacheKey = cacheKey;
        String sourceAdId = configItem != null ? configItem.getAdId() : null;
        this.positionId = sourceAdId;
        this.adPositionId = sourceAdId;
        this.posId = sourceAdId;
        this.codeId = sourceAdId;
        this.placementId = sourceAdId;
        this.slotId = sourceAdId;
        this.adUnitId = sourceAdId;
        this.adCode = sourceAdId;
        this.adSlotId = sourceAdId;
        String sourceName = configItem != null && configItem.getAdPlatform() != null ? configItem.getAdPlatform()
                : initializer != null ? initializer.getAppId() : null;
        this.sourceId = sourceName;
        this.adSource = sourceName;
        this.adName = sourceName;
        this.posName = sourceName;
        this.slotName = sourceName;
        // The tags carry the concrete adapter's simple class name.
        this.logTag = getClass().getSimpleName();
        this.tag = logTag;
        this.adTag = logTag;
        if (configItem != null) {
            this.adType = configItem.getAdType();
            this.adStyle = configItem.getAdStyle();
            this.priority = configItem.getPriorityS();
            this.ecpm = configItem.getEcpmPrice();
            // hasEcpm needs a price above 0, but ecpm is stored even when it is 0, so getEcpm and
            // hasEcpm can disagree for such an item.
            this.hasEcpm = configItem.getEcpmPrice() > 0;
        }
        if (initializer != null) {
            this.appId = initializer.getAppId();
        }
        // The session record takes the same ad id, source name and cacheKey, and its timestamp is
        // the elapsedRealtime creation time.
        sessionRecord.setPositionId(sourceAdId);
        sessionRecord.setName(sourceName);
        sessionRecord.setSessionId(cacheKey);
        sessionRecord.setTimestamp(createdAt);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // what an adapter implements

    /** Requests the ad from the network; the adapter answers through {@link #adListener} or a failure call. */
    public abstract void loadAd();

    /** Shows the loaded ad; adapters override this or one of the show hooks under their other names below. */
    public void showAd(Activity activity) {
        // Each show hook only calls the next one, down to onActivityShown, so an adapter that
        // overrides any hook takes over from that point; the hooks after it run only if the
        // override calls super.
        show(activity);
    }

    public void show(Activity activity) {
        showSplash(activity);
    }

    public void showSplash(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        attachToContainer(activity);
    }

    public void attachToContainer(Activity activity) {
        attachFeedView(activity);
    }

    public void attachFeedView(Activity activity) {
        attachDrawView(activity);
    }

    public void attachDrawView(Activity activity) {
        render(activity);
    }

    public void render(Activity activity) {
        onAttachActivity(activity);
    }

    public void onAttachActivity(Activity activity) {
        attachActivityBase(activity);
    }

    public void attachActivityBase(Activity activity) {
        bindActivity(activity);
    }

    public void bindActivity(Activity activity) {
        show3(activity);
    }

    public void show3(Activity activity) {
        showWithActivity(activity);
    }

    public void showWithActivity(Activity activity) {
        onActivityShown(activity);
    }

    /** The last of the show hooks: an adapter that overrides none has its view shown already; it reports the show. */
    public void onActivityShown(Activity activity) {
        // Marking the ad shown here, without waiting for the network's own show callback, makes
        // available false at once, so findAvailable will not hand the ad out again.
        markShown();
    }

    /** Shows a native ad whose view the adapter put into the position's container: it only reports the show. */
    public void doShow(Activity activity) {
        // All the native show names end in showNativeItem, which draws with the loader's own
        // context rather than an activity passed in.
        showNativeItem();
    }

    public void performShow(Activity activity) {
        showNativeItem();
    }

    public void performShow() {
        showNativeItem();
    }

    public void showCachedAd() {
        showNativeItem();
    }

    public void dispatchShow() {
        showNativeItem();
    }

    public void startBidShow() {
        showNativeItem();
    }

    public void displayAd() {
        showNativeItem();
    }

    public void notifyAdShow() {
        showNativeItem();
    }

    public void onActivityAttached() {
        showNativeItem();
    }

    /**
     * Returns OTHER unless overridden; isSplashAd, isBannerAd and isInterstitialAd compare against
     * whatever the adapter returns here.
     */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /**
     * The network's raw data about the loaded ad (for reports). Adapters override it under one of the names below;
     * each name reads the next, so whichever an adapter overrides answers them all.
     */
    public Object getAdInfo() throws Throwable {
        // A call to any name in this chain falls through to getRawExtras, which returns null,
        // unless an adapter overrides a link on the way; names above an override reach it, names
        // below it do not.
        return getMediaExtraInfo();
    }

    public Object getMediaExtraInfo() throws Throwable {
        return getAdDataJson();
    }

    public Object getAdDataJson() throws Throwable {
        return fetchExtraInfo();
    }

    public Object fetchExtraInfo() throws Throwable {
        return getMediaExtra();
    }

    public Object getMediaExtra() throws Throwable {
        return getRawAdInfo();
    }

    public Object getRawAdInfo() throws Throwable {
        return getExtraInfo2();
    }

    public Object getExtraInfo2() throws Throwable {
        return getExtraInfo3();
    }

    public Object getExtraInfo3() throws Throwable {
        return getExtraInfo5();
    }

    public Object getExtraInfo5() throws Throwable {
        return getExtraInfo6();
    }

    public Object getExtraInfo6() throws Throwable {
        return getResponseData();
    }

    public Object getResponseData() throws Throwable {
        return getReportData();
    }

    public Object getReportData() throws Throwable {
        return getAdResponse();
    }

    public Object getAdResponse() throws Throwable {
        return getMediaExtras();
    }

    public Object getMediaExtras() throws Throwable {
        return getRawJson();
    }

    public Object getRawJson() throws Throwable {
        return getData();
    }

    public Object getData() throws Throwable {
        return getResponse();
    }

    public Object getResponse() throws Throwable {
        return getRawExtras();
    }

    public Object getRawExtras() throws Throwable {
        return null;
    }

    /**
     * getResponseJson and getBidData start at the top of the chain, so unless overridden
     * themselves they answer exactly as getAdInfo does.
     */
    public Object getResponseJson() throws Throwable {
        return getAdInfo();
    }

    public Object getBidData() throws Throwable {
        return getAdInfo();
    }

    /**
     * Afterwards isReady, isValid and isLoadable read false and isFinishedLoading reads true, so
     * any late network answer is dropped; the ad objects and chain links are left as they are.
     */
    public void destroy() {
        destroyed = true;
        MAIN.removeCallbacks(timeoutTask);
    }

    public void onDestroy() {
        destroy();
    }

    public void destroyAd() {
        destroy();
    }

    public void releaseAd() {
        destroy();
    }

    /** Let go by its chain (AdChain.removeLoader): the chain has unlinked it; its ad stays, to be cached or shown. */
    public void release() {
        // Only the chain links are cleared; the load state, price and native item stay, so the ad
        // can still be cached or shown elsewhere.
        prepareForSwap();
    }

    public void onResume() {
    }

    public void resume() {
        onResume();
    }

    /**
     * True only when the constructor or copyWith was given an Activity as the context.
     */
    public boolean hasActivity() {
        return context instanceof Activity;
    }

    // ---- readiness, as the adapters name it ----

    public boolean isReady() {
        // Needs only a successful load, so an ad that was already shown still counts as ready;
        // isUsable and isAvailable tell whether it can be shown again.
        return isLoaded() && !destroyed;
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean isAdAvailable() {
        return isReady();
    }

    public boolean isReady3() {
        return isReady();
    }

    public boolean isReady4() {
        return isReady();
    }

    public boolean isReady5() {
        return isReady();
    }

    public boolean isReady6() {
        return isReady();
    }

    public boolean isReady7() {
        return isReady();
    }

    /**
     * Reads false after cancel, setValid(false) or destroy.
     */
    public boolean isLoadable() {
        return valid && !destroyed;
    }

    public boolean isPreloadable() {
        return true;
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isCachingSupported() {
        return isCacheable();
    }

    /**
     * These are the base defaults; adapters override them to opt out of preloading or caching, or
     * to ask for a reload.
     */
    public boolean needsReload() {
        return false;
    }

    public void onPrepare() {
    }

    public void reportAdFields() {
    }

    // ---------------------------------------------------------------------------------------------------------------
    // loading

    /** Starts loading once: sets the loader's timeout and asks the adapter for its ad. */
    public void load() {
        // A second load() while LOADING, or after LOADED, does nothing until reload or prepare
        // clears loadRequested; a destroyed loader never starts.
        if (loadRequested || destroyed) {
            return;
        }
        loadRequested = true;
        loadState = STATE_LOADING;
        loadTime = System.currentTimeMillis();
        // A timeout of 0 or less arms nothing, so such a load waits on the adapter's answer alone.
        if (timeoutMillis > 0) {
            MAIN.postDelayed(timeoutTask, timeoutMillis);
        }
        // onPrepare runs before the adapter's loadAd, with the state already LOADING.
        onPrepare();
        loadAd();
    }

    public void startLoad() {
        load();
    }

    /**
     * loadRequested is cleared before load(), because the guard there would otherwise return at
     * once; the reset also puts loadState back to IDLE, dropping the earlier result.
     */
    public void reload() {
        loadRequested = false;
        resetLoading();
        load();
    }

    /**
     * Only removes a pending timeout; the state and loadRequested stay as they are.
     */
    public void prepareLoad() {
        MAIN.removeCallbacks(timeoutTask);
    }

    // ---- a load that succeeded ----

    /** The ad came in: the loader is ready to show; its chain takes it from here (a loader with no chain tells its listener). */
    protected void onLoadSucceeded() {
        // Returns at once once a result is settled or the loader is destroyed, so an answer after
        // markTimeout is dropped: with a 3000 ms timeout and an answer at 3500 ms, the loader
        // stays FAILED with the message timeout.
        if (isFinishedLoading()) {
            return;
        }
        MAIN.removeCallbacks(timeoutTask);
        setResult(true);
        // cacheTime starts the expiry clock that isExpired reads.
        cacheTime = System.currentTimeMillis();
        if (loadHook != null) {
            // The hook gets the loader and a callback; whatever it hands back is kept for
            // getLoadHookResult.
            loadHook.load(this, result -> loadHookResult = result);
        }
        // Unlike a failure, a success reaches the chain at once, on the thread the adapter called
        // from.
        if (chain != null) {
            chain.loadAsync(this);
        } else if (outerListener != null) {
            outerListener.onAdLoaded();
        }
    }

    // ---- a load that failed, under the names the adapters use ----

    /**
     * The network answered no ad (or an error): ends the load as failed and hands it to its chain, which goes on to
     * its next source (a loader with no chain tells its listener). The hand-over waits for the main loop's next turn:
     * the adapters record why after this step as often as before it.
     */
    public void loadNext() {
        // The same single-result guard as on success: once the load is settled, further failure
        // calls through the adapter's many failure names do nothing.
        if (isFinishedLoading()) {
            return;
        }
        MAIN.removeCallbacks(timeoutTask);
        // The state is settled synchronously, so isLoadFailed is already true before the posted
        // hand-over runs.
        setResult(false);
        // The posted task reads chain and errorMessage only when it runs, so both may still change
        // between this call and the hand-over.
        MAIN.post(() -> {
            if (chain != null) {
                chain.loadAsyncChain(this);
            } else if (outerListener != null) {
                outerListener.onAdFailed(errorMessage);
            }
        });
    }

    /**
     * The message-only names just store the text and leave the load running; the load ends only
     * through loadNext or a name that calls it, such as notifyError.
     */
    public void recordLoadError(String message) {
        errorMessage = message;
    }

    public void recordError(String message) {
        errorMessage = message;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public void setLoadErrorMessage(String message) {
        errorMessage = message;
    }

    public void setMessage(String message) {
        errorMessage = message;
    }

    public void setStatusMessage(String message) {
        errorMessage = message;
    }

    public void reportErrorMessage(String message) {
        errorMessage = message;
    }

    public void dispatchReport(String message) {
        errorMessage = message;
    }

    /**
     * Records the message, then ends the load; if the load was already settled, the message still
     * replaces the old one even though loadNext then returns without effect.
     */
    public void notifyError(String message) {
        errorMessage = message;
        loadNext();
    }

    public void notifyError(int code, String message) {
        // The code and message are joined by a space: code 3 with "no ad" becomes "3 no ad".
        notifyError(code + " " + message);
    }

    public void notifyLoadError(String message) {
        notifyError(message);
    }

    public void notifyLoadError(int code, String message) {
        notifyError(code, message);
    }

    public void notifyLoadFailed(String message) {
        notifyError(message);
    }

    public void notifyFailure(int code, String message) {
        notifyError(code, message);
    }

    public void failLoad(String message) {
        notifyError(message);
    }

    public void handleError(String message) {
        notifyError(message);
    }

    public void onError(String message) {
        notifyError(message);
    }

    public void onFailure(String message) {
        notifyError(message);
    }

    public void onLoadError(String message) {
        notifyError(message);
    }

    public void onLoadFailed(String message) {
        notifyError(message);
    }

    public void reportFailure(String message) {
        notifyError(message);
    }

    public void markFailed(String message) {
        notifyError(message);
    }

    /**
     * The no-argument failure names end the load and keep whatever errorMessage already held,
     * which may be null.
     */
    public void notifyLoadFailed() {
        loadNext();
    }

    public void notifyFailed() {
        loadNext();
    }

    public void notifyFailure() {
        loadNext();
    }

    public void notifyAdFailure() {
        loadNext();
    }

    public void notifyNoAd() {
        loadNext();
    }

    public void handleLoadFailed() {
        loadNext();
    }

    public void handleLoadFailure() {
        loadNext();
    }

    public void handleError() {
        loadNext();
    }

    public void onLoadFailed() {
        loadNext();
    }

    public void failLoad() {
        loadNext();
    }

    public void markFailed() {
        loadNext();
    }

    public void finishLoad() {
        loadNext();
    }

    public void finishLoading() {
        loadNext();
    }

    // the same failure steps under the names the network adapters (part sources) call them: a no-argument call
    // ends the load as failed, a call with the message records why
    public void triggerNextSource() {
        loadNext();
    }

    public void handleNoAd() {
        loadNext();
    }

    public void finishOnError() {
        loadNext();
    }

    public void finish() {
        loadNext();
    }

    public void resetOnLoadError() {
        loadNext();
    }

    /**
     * Like the setters above, these report names store the text only and do not end the load.
     */
    public void reportError(String message) {
        errorMessage = message;
    }

    public void reportLoadError(String message) {
        errorMessage = message;
    }

    public void reportLoadFail(String message) {
        errorMessage = message;
    }

    public void recordLoadFailure(String message) {
        errorMessage = message;
    }

    public void setFailMessage(String message) {
        errorMessage = message;
    }

    /** A reward video that could not play. */
    public void onPlayFailed(String message) {
        // Records the message without touching loadState, so a play failure after a successful
        // load leaves the loader loaded; only an outer listener that is an AdEventListener2 hears
        // it, with code -1.
        errorMessage = message;
        if (outerListener instanceof AdEventListener2) {
            ((AdEventListener2) outerListener).onAdError(new ItemInfo(-1, message));
        }
    }

    /** The ad could not be shown. */
    public void notifyShowError(String message) {
        markShowFailed(message);
    }

    public void markShowFailed(String message) {
        errorMessage = message;
        // available turns false, so isAvailable and findAvailable skip this loader from now on;
        // isLoaded is unchanged.
        available = false;
        if (outerListener instanceof AdEventListener2) {
            ((AdEventListener2) outerListener).onAdError(new ItemInfo(-1, message));
        }
    }

    /** Gives up a load that took longer than the loader's timeout. */
    public void markTimeout() {
        // load() posts this on the main handler; when it fires after a result, or after destroy,
        // it does nothing.
        if (isFinishedLoading()) {
            return;
        }
        // timedOut is set before loadNext, so the chain's later hand-over already sees isTimeout
        // true.
        timedOut = true;
        errorMessage = "timeout";
        loadNext();
    }

    // ---- resets before a new attempt ----

    public void resetLoading() {
        // Clears the result and its mirrors but keeps errorMessage, used, shown, closed, the price
        // and the chain links; loadRequested is left alone, so reload and prepare clear it
        // themselves before a new load.
        loadState = STATE_IDLE;
        finished = false;
        loadFinished = false;
        succeeded = false;
        loadSucceeded = false;
        loadSuccess = false;
        loaded = false;
        adLoaded = false;
        available = false;
        usable = false;
        failed = false;
        adStatus = 0;
        timedOut = false;
    }

    public void resetState() {
        resetLoading();
    }

    public void clearState() {
        resetLoading();
    }

    public void clearLoadState() {
        resetLoading();
    }

    private boolean isFinishedLoading() {
        // A destroyed loader counts as finished, so no result is taken after destroy.
        return destroyed || loadState == STATE_LOADED || loadState == STATE_FAILED;
    }

    private void setResult(boolean success) {
        loadState = success ? STATE_LOADED : STATE_FAILED;
        finished = true;
        loadFinished = true;
        succeeded = success;
        loadSucceeded = success;
        loadSuccess = success;
        // loaded is true on failure too: it means the load has ended, while adLoaded and the other
        // success flags carry the outcome.
        loaded = true;
        adLoaded = success;
        available = success;
        usable = success;
        failed = !success;
        adStatus = success ? 5 : 6;
    }

    private AbstractAdLoader<?> nativeItem() {
        // A fixed order, rebuilt on each call: with only displayer and adResult set, displayer is
        // used.
        AbstractAdLoader<?>[] items = {adDisplay, adWrapper, bidResult, showWrapper, displayer, adLoader, adResult};
        for (AbstractAdLoader<?> item : items) {
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Draws the native ad item into the position's container in the layout its factory makes (filled by setNativeDate); reports the show. */
    private void showNativeItem() {
        AbstractAdLoader<?> item = nativeItem();
        ViewGroup container = nativeAdState != null ? nativeAdState.getContainer() : null;
        AdEventListener3 layoutFactory = nativeAdState != null ? nativeAdState.getListener() : null;
        // The view is built only when there is an item, a container and a layout factory from
        // nativeAdState; otherwise nothing is added.
        if (item != null && container != null && layoutFactory != null) {
            NativeAdLayout layout = layoutFactory.create(adStyle, context, container, item);
            // An AdTextHolder layout goes through wrapAdListener and any other layout through
            // wrapLoaderCallback, so an adapter overrides the one that matches what its factory
            // makes; either may return null to add nothing.
            layout = layout instanceof AdTextHolder ? wrapAdListener((AdTextHolder) layout)
                    : layout != null ? wrapLoaderCallback(layout) : null;
            if (layout != null) {
                // The media container is added before setNativeDate fills it with the item.
                container.addView(layout.getMediaContainer());
                layout.setNativeDate(item);
            }
        }
        // Reached whether or not a view was added, so the loader counts as shown either way.
        markShown();
    }

    /** Lets an adapter wrap the layout its native item is shown in (the GDT adapters wrap it in their own). */
    public NativeAdLayout wrapLoaderCallback(NativeAdLayout layout) {
        // Returns the layout unchanged unless an adapter overrides it.
        return layout;
    }

    public AdTextHolder wrapAdListener(AdTextHolder holder) {
        return holder;
    }

    /**
     * shown and used are never reset in this class, so isInUse and isConsumed keep reading them;
     * StateListener.onAdShown calls this too.
     */
    private void markShown() {
        shown = true;
        used = true;
        available = false;
        showStatus = 2;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // showing

    /** Shows the loaded ad on the activity (index: the place in the chain it was shown from). */
    public void show(Activity activity, int index) {
        if (!isLoaded() || destroyed) { // not isReady(): the bidding loaders answer it by their bidding mode
            markShowFailed("not ready");
            return;
        }
        // used is set before the adapter's show hooks run, so even a show that then fails inside
        // the adapter leaves the loader consumed.
        used = true;
        available = false;
        showAd(activity);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // state the chains and caches read

    public int getLoadState() {
        return loadState;
    }

    /**
     * A timed-out loader reads "failed: timeout"; IDLE and LOADING both read "loading".
     */
    public String getLoadResult() {
        return loadState == STATE_LOADED ? "loaded" : loadState == STATE_FAILED ? "failed: " + errorMessage : "loading";
    }

    public boolean isLoaded() {
        return loadState == STATE_LOADED;
    }

    public boolean isLoadSuccess() {
        return isLoaded();
    }

    public boolean isLoadFailed() {
        return loadState == STATE_FAILED;
    }

    public boolean isFailed() {
        return isLoadFailed();
    }

    /**
     * finished stays true after a failure too, so this tells an ended load, not a filled one.
     */
    public boolean hasLoadResult() {
        return finished;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    /**
     * True once a load was requested, or setActive(true) was called, and until destroy; it stays
     * true after the load ends.
     */
    public boolean isActive() {
        return (activeFlag || loadRequested) && !destroyed;
    }

    public boolean isProcessing() {
        return isLoading();
    }

    /**
     * True before the first load and again after reload or prepare clears loadRequested.
     */
    public boolean isPending() {
        return !loadRequested;
    }

    public boolean isTimeout() {
        return timedOut;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        used = true;
        available = false;
    }

    /**
     * consumed comes from markTaken and used from any show; either one is enough.
     */
    public boolean isConsumed() {
        return consumed || used;
    }

    public void markTaken() {
        consumed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDisabled() {
        return !valid;
    }

    public boolean isValid() {
        return valid && !destroyed;
    }

    public boolean isStillValid() {
        return isValid();
    }

    /**
     * A loaded ad after show() is still isReady but no longer isUsable.
     */
    public boolean isUsable() {
        return isReady() && !isConsumed();
    }

    /**
     * available is set on success and cleared by any show, markUsed or markShowFailed;
     * findAvailable uses this test.
     */
    public boolean isAvailable() {
        return available && !destroyed;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isCounted() {
        return counted;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public void setRiskPreload(boolean riskPreload) {
        this.riskPreload = riskPreload;
    }

    public boolean isRiskPreload() {
        return riskPreload;
    }

    public boolean isCached() {
        return cached;
    }

    public void onCached() {
        cached = true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void markSelected() {
        selected = true;
    }

    public void markShared() {
        shared = true;
    }

    public boolean isSharedCache() {
        return shared;
    }

    /**
     * shareCount only grows; getHolderCount returns it.
     */
    public void addShareCount() {
        shareCount++;
    }

    public int getHolderCount() {
        return shareCount;
    }

    public int getUsageCount() {
        return usageCount;
    }

    /**
     * True between a show and the close callback; StateListener.onAdClosed sets closed.
     */
    public boolean isInUse() {
        return shown && !closed;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getTimestamp() {
        return createdAt;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Only load() reads it, so a change after the load has started applies to the next load.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Shares the field with setCachePosition; the last call wins.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    // ---- the next and previous loaders of its chain ----

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    /**
     * Links are plain references set by the chain; nothing here keeps the next and prev of two
     * loaders consistent with each other.
     */
    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    // ---- the chain holding it, the slot it is bound to, the strategy entry it was matched to ----

    public AdChain getChain() {
        return chain;
    }

    /**
     * With a chain set, load results go to the chain instead of outerListener; it must be set
     * before the result arrives, since onLoadSucceeded and the posted failure hand-over read it
     * only then.
     */
    public void setChain(AdChain chain) {
        this.chain = chain;
    }

    /** Binds it to the position worker it loads for, under the position's ad key. */
    public void bindSlot(AdSlotManager slot, String adKey) {
        // adKey also feeds getExtraData, getTaskInfo and getUniqueKey, so binding changes what
        // those return.
        this.owner = slot;
        this.adKey = adKey;
    }

    /** The strategy entry (platform group) bindPlatform matched it to. */
    public AdEventHub.AdPlatform getAdPlatformData() {
        return platform;
    }

    public AdSlotManager getSlotManager() {
        return owner;
    }

    /** The position worker it was bound to. */
    public AdSlotManager getOwner() {
        return owner;
    }

    public Catalog.Metric getMetric() {
        return metric;
    }

    /**
     * Both are stored as given and read back through getAdPlatformData and getMetric.
     */
    public void bindPlatform(AdEventHub.AdPlatform platform, Catalog.Metric metric) {
        this.platform = platform;
        this.metric = metric;
    }

    /** Hands its loaded ad to another position for showing: that position's context, worker, state, key and listener. */
    public AdLoader copyWith(Context context, AdSlotManager slot, NativeAdState state, String adKey, AdEventListener2 listener) {
        // Re-points this same object rather than copying it: the old position's context, state,
        // key and listener are replaced, and the method returns this.
        this.context = context;
        bindSlot(slot, adKey);
        this.nativeAdState = state;
        this.adState = state;
        this.adContainer = state;
        this.outerListener = listener;
        return this;
    }

    /** This loader or the first one after it in the chain that has an ad ready. */
    public AdLoader findAvailable() {
        // Starts with this loader and follows the next links: for A (shown), then B (loaded), then
        // C, it returns B, and null when none is available.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isAvailable()) {
                return loader;
            }
        }
        return null;
    }

    // ---- price ----

    public double getEcpm() {
        // An unknown (null) price reads as 0.
        return ecpm != null ? ecpm : 0;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getCurrentPrice() {
        return getEcpm();
    }

    public double getWeight() {
        return getEcpm();
    }

    public boolean hasEcpm() {
        return hasEcpm;
    }

    /**
     * A null price is ignored and keeps the previous one; any non-null price, 0 included, sets
     * hasEcpm and priceReady.
     */
    public void setEcpm(Double ecpm) {
        if (ecpm != null) {
            this.ecpm = ecpm;
            this.hasEcpm = true;
            this.priceReady = true;
        }
    }

    public void applyEcpm(Double ecpm) {
        setEcpm(ecpm);
    }

    /**
     * The primitive overloads box the price, so they always set it.
     */
    public void setEcpmPrice(double price) {
        setEcpm(price);
    }

    public void setBiddingPrice(double price) {
        setEcpm(price);
    }

    public void applyPrice(Double price) {
        setEcpm(price);
    }

    public void applyPrice(double price) {
        setEcpm(price);
    }

    public void applyBidPrice(Double price) {
        setEcpm(price);
    }

    public void updatePrice(Double price) {
        setEcpm(price);
    }

    public void reportEcpmValue(Double price) {
        setEcpm(price);
    }

    public void sendEcpm(Double price) {
        setEcpm(price);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Always reads the config item's value, while priority starts from the same value but follows
     * setPriority.
     */
    public int getSubPriority() {
        return positionItem != null ? positionItem.getPriorityS() : 0;
    }

    // ---- bidding ----

    public boolean supportsBidding() {
        // Base loaders do not bid; every bidding check below derives from this, so an adapter
        // turns bidding on by overriding it.
        return false;
    }

    public boolean isBiddingEnabled() {
        return supportsBidding();
    }

    public boolean isBidEnabled() {
        return isBiddingEnabled();
    }

    public boolean isBidAllowed() {
        return isBidEnabled();
    }

    public boolean isBidding() {
        return isBidEnabled();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    /**
     * The token decides the kind: with bidding on, a non-empty biddingToken means server bidding
     * and an empty or null one client bidding; with bidding off both read false.
     */
    public boolean isServerBidding() {
        return isBidding() && !TextUtils.isEmpty(biddingToken);
    }

    public boolean isClientBidding() {
        return isBidding() && TextUtils.isEmpty(biddingToken);
    }

    public boolean isMixedBidding() {
        return false;
    }

    public boolean isMediationAd() {
        return false;
    }

    public void markBidding() {
        bidState = 1;
    }

    /**
     * Clears priceReady but keeps the last ecpm and hasEcpm.
     */
    public void markNoBid() {
        bidState = 0;
        priceReady = false;
    }

    public int getBidState() {
        return bidState;
    }

    public void setBidState(int bidState) {
        this.bidState = bidState;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * startBidding, loadBid and requestBid all end in load(), so they share its once-only guard.
     */
    public void startBidding() {
        loadBid();
    }

    public void loadBid() {
        requestBid();
    }

    public void requestBid() {
        load();
    }

    public void parseResponse() {
    }

    public void applyAdInfo() {
    }

    public void reportTrackingParams() {
    }

    public void sendImpressionUrls() {
    }

    /** Told which loader won a bidding round this one took part in. */
    public void onBidWin(AdLoader winner) {
    }

    /**
     * A loss runs down the report chain to onBiddingFail, which does nothing unless the adapter
     * overrides one of the steps.
     */
    public void onBidLose(AdLoader winner) {
        reportBiddingFail(winner);
    }

    /**
     * The test is object identity: only this exact instance counts as the winner.
     */
    public void notifyWinner(AdLoader winner) {
        if (winner == this) {
            onBidWin(winner);
        } else {
            onBidLose(winner);
        }
    }

    // the loss report, under the names the adapters override
    public void reportBiddingFail(AdLoader winner) {
        reportBiddingFailure(winner);
    }

    public void reportBiddingFailure(AdLoader winner) {
        reportBiddingLoss(winner);
    }

    public void reportBiddingLoss(AdLoader winner) {
        reportBidFailure(winner);
    }

    public void reportBidFailure(AdLoader winner) {
        onBiddingFail(winner);
    }

    public void onBiddingFail(AdLoader winner) {
    }

    /**
     * Only stores the reason; the load and bid state stay as they are.
     */
    public void reportLoss(String reason) {
        errorMessage = reason;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // ids

    public BaseInitializer getInitializer() {
        // All these names return the one initializer given to the constructor, which may be null.
        return initializer;
    }

    public BaseInitializer getSource() {
        return initializer;
    }

    public BaseInitializer getAdSource() {
        return initializer;
    }

    public BaseInitializer getSourceInfo() {
        return initializer;
    }

    public BaseInitializer getLoaderConfig() {
        return initializer;
    }

    public BaseInitializer getAdConfig() {
        return initializer;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionItem;
    }

    public PositionConfigBean.PositionConfigItem getAdItem() {
        return positionItem;
    }

    /**
     * Does nothing in the base class.
     */
    public void applyConfig(PositionConfigBean config) {
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return positionId;
    }

    public String getPosId() {
        return positionId;
    }

    public String getPlacementId() {
        return positionId;
    }

    public String getLoaderId() {
        return positionId;
    }

    public String getSourceAdId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceId;
    }

    public String getLoaderName() {
        return sourceId;
    }

    public String getName() {
        return sourceId;
    }

    public String getLabel() {
        return sourceId;
    }

    public String getNetwork() {
        return sourceId;
    }

    public String getMediaId() {
        return appId;
    }

    public String getUnitId() {
        return cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdPosition() {
        return adKey;
    }

    public void setAdPositionId(String adKey) {
        this.adKey = adKey;
    }

    /**
     * Joins ad key, ad id and creation time: adKey "home", id "123" and createdAt 5000 give
     * "home_123_5000"; before an ad key is bound, the first part is the text null.
     */
    public String getUniqueKey() {
        return adKey + "_" + positionId + "_" + createdAt;
    }

    /**
     * Source name, ad id and getLoadResult separated by spaces, for example "p a1 loaded".
     */
    public String getDescription() {
        return sourceId + " " + positionId + " " + getLoadResult();
    }

    public String getLogTag() {
        return logTag;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Returns -1 when the loader has no config item.
     */
    public int getAdPositionType() {
        return positionItem != null ? positionItem.getAdPositionType() : -1;
    }

    public int getPositionType() {
        return getAdPositionType();
    }

    public int getSourceCode() {
        return adType;
    }

    public boolean isSplashAd() {
        return getSourceType() == AdSourceType.SPLASH;
    }

    public boolean isBannerAd() {
        return getSourceType() == AdSourceType.BANNER;
    }

    public boolean isBannerStyle() {
        return isBannerAd();
    }

    public boolean isInterstitialAd() {
        return getSourceType() == AdSourceType.INTERACTION;
    }

    /**
     * Thirty minutes unless an adapter overrides it; isExpired turns it into milliseconds.
     */
    public int getCacheExpireMinutes() {
        return 30;
    }


    // ---- steps the adapters share ----

    /** Whether the adapter may request now (a valid, not destroyed loader). */
    public boolean checkLoadable() {
        return isLoadable();
    }

    /**
     * Only sets dispatched; ensureSdkReady does the same.
     */
    public void prepareDispatch() {
        dispatched = true;
    }

    public void ensureSdkReady() {
        prepareDispatch();
    }

    /**
     * Stores the message as errorMessage through dispatchReport; the load keeps running.
     */
    public void enqueueEvent(String message) {
        dispatchReport(message);
    }

    public void sendMessage(String message) {
        errorMessage = message;
    }

    /**
     * closeSession, dispatchCallback and refreshAd each end the load as failed through loadNext.
     */
    public void closeSession() {
        loadNext();
    }

    public void dispatchCallback() {
        loadNext();
    }

    /** The draw feed's failure step (its no-ad and error answers call it before they record why). */
    public void refreshAd() {
        loadNext();
    }

    public void refreshView() {
    }

    /** Starts a bidding load with the bid's token and price. */
    public void handleBidResponse(String token, Double price, String winUrl, String lossUrl) {
        // The token makes isServerBidding true if the adapter bids, and setEcpm ignores a null
        // price; startLoad keeps load()'s once-only guard, so a loader already loading ignores the
        // bid.
        biddingToken = token;
        setEcpm(price);
        startLoad();
    }

    /** Extra data a reward video hands back to the server with its reward callback. */
    public String buildExtraInfo(boolean withUser) {
        // With withUser, the user id and the ad key are joined by an underscore: user "u1" and key
        // "home" give "u1_home"; without it the result is just "home".
        return withUser ? getUserId() + "_" + getExtraData() : getExtraData();
    }

    public String getExtraData() {
        return adKey;
    }

    public String getCustomData() {
        return getExtraData();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserKey() {
        return getUserId();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // ---- cache and chain marks ----

    public boolean isExpired() {
        // Never expired while cacheTime is 0, before any load has succeeded. Example: cached at
        // wall time t, the default 30 minutes is 1,800,000 ms, so the ad counts as expired from t
        // + 1,800,001 ms.
        return cacheTime > 0 && System.currentTimeMillis() - cacheTime > getCacheExpireMinutes() * 60_000L;
    }

    public void markCachePreferred() {
        cachePreferred = true;
    }

    public void markFillPreferred() {
        fillPreferred = true;
    }

    /** Kept in the cache over fresh loads. */
    public boolean isPrimary() {
        // isPrimary, isPreferred, isPersistent and isPreferredLoader all read cachePreferred,
        // which only markCachePreferred sets and nothing clears.
        return cachePreferred;
    }

    public boolean isPreferred() {
        return cachePreferred;
    }

    public boolean isPersistent() {
        return cachePreferred;
    }

    /**
     * Reads bidding support, not cachePreferred.
     */
    public boolean isPrimaryKind() {
        return isBidding();
    }

    public boolean isSecondaryKind() {
        return fillPreferred;
    }

    /** Its daily show count is limited (and counted). */
    public boolean isLimited() {
        // Reads the counted flag that setCounted sets.
        return counted;
    }

    public boolean isPoolLimited() {
        return counted;
    }

    public boolean isApplying() {
        return isLoading();
    }

    public void setCachePosition(int position) {
        this.index = position;
    }

    /** Detaches it from its chain before it moves to another. */
    public void prepareForSwap() {
        // Clears only this loader's own links; neighbours that still point at it keep their
        // references.
        next = null;
        prev = null;
    }

    /** Stops a load the chain no longer waits for. */
    public void cancel() {
        // Removes the timeout and marks the loader invalid, so isLoadable and isValid read false;
        // loadState is left as it is.
        MAIN.removeCallbacks(timeoutTask);
        valid = false;
    }

    /**
     * The raw state constant, from STATE_IDLE (0) to STATE_FAILED (3).
     */
    public int getResultCode() {
        return loadState;
    }

    public String getRightsType() {
        return positionItem != null ? positionItem.getAdTypeName() : null;
    }

    /** The group (ad type) whose cache list this loader's cache entry belongs to. */
    public int getParentId() {
        // The ad type doubles as the group id.
        return adType;
    }


    // ---- the records and strategy places the chains and caches read ----

    public SessionRecord getSessionRecord() {
        // All these names return the same sessionRecord.
        return sessionRecord;
    }

    public SessionRecord getEventInfo() {
        return sessionRecord;
    }

    public SessionRecord getReportEvent() {
        return sessionRecord;
    }

    public SessionRecord getReportId() {
        return sessionRecord;
    }

    public SessionRecord getStatEvent() {
        return sessionRecord;
    }

    /** A stat hook told of every load that succeeds. */
    public void setLoadListener(AdLoadListener loadHook) {
        // Set it before the load ends, since onLoadSucceeded reads it only at that moment.
        this.loadHook = loadHook;
    }

    public String getLoadHookResult() {
        return loadHookResult;
    }

    public AdPosition getPosition() {
        return position;
    }

    public AdPosition getParentPosition() {
        return parentPosition;
    }

    public SlotConfig getSlotConfig() {
        return slotConfig;
    }

    public SlotConfig getOverrideSlotConfig() {
        return overrideSlotConfig;
    }

    /** The loader whose ad a cache keeps and shows: this one. */
    public AdLoader getCacheLoader() {
        // Returns this loader itself, as getActualLoader does.
        return this;
    }

    public AdLoader getActualLoader() {
        return this;
    }

    /** The next loader of its chain, when it has one. */
    public AdLoader getLinkedLoader() {
        // Same as getNext: null for the last loader or for one released from its chain.
        return next;
    }

    /** The position request this loader serves (to load that position again). */
    public TextWrapper getTaskInfo() {
        // A new wrapper is made on every call; the result is null until an ad key is bound.
        return adKey != null ? new TextWrapper(adKey) : null;
    }


    // ---- what the load managers read, under their names ----

    public String getAdNetwork() {
        return sourceId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    /**
     * The cacheKey given to the constructor, as stored in the session record.
     */
    public String getSessionId() {
        return sessionRecord.getSessionId();
    }

    public String getChannel() {
        return initializer != null ? initializer.getChannel() : null;
    }

    public String getDebugName() {
        return sourceId + "_" + positionId;
    }

    public SessionRecord getStatistics() {
        return sessionRecord;
    }

    public SessionRecord getAdEvent() {
        return sessionRecord;
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public void setBidPrice(double price) {
        setEcpm(price);
    }

    public double getScore() {
        return getEcpm();
    }

    /**
     * Counts prepare() calls.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public boolean hasAd() {
        return isLoaded();
    }

    public boolean hasLoaded() {
        return isLoaded();
    }

    /**
     * Same as hasLoadResult.
     */
    public boolean isLoadEnded() {
        return finished;
    }

    public boolean isLoadPending() {
        return isLoading();
    }

    /**
     * Reads the flag that onCached sets.
     */
    public boolean isCacheLoader() {
        return cached;
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isPreferredLoader() {
        return cachePreferred;
    }

    /** Bids in real time (its price is known only after loading). */
    public boolean isRealtimeBidding() {
        // A bidding source with no known price, for instance one whose configured price is 0 and
        // which has had no setEcpm call.
        return isBidding() && !hasEcpm;
    }

    public void setBidStatus(int status) {
        setBidState(status);
    }

    /** Tells this loader the result of the bidding round it took part in. */
    public void notifyBidResult(AdLoader winner) {
        // biddingDone is set before the win or loss call, so an adapter that reads it from
        // onBidWin or onBiddingFail already sees true.
        biddingDone = true;
        notifyWinner(winner);
    }

    /** Makes it ready for a new load. */
    public void prepare() {
        // Raises the retry count and reopens load() before resetting the state.
        retryCount++;
        loadRequested = false;
        boolean wasLoaded = loaded; // the chain reads, right after preparing it, whether it loaded before
        resetLoading();
        // After a failed load, prepare leaves loadState IDLE and failed false, yet loaded stays
        // true until setResult runs again.
        loaded = wasLoaded;
    }

    /** Stops waiting for the network's answer. */
    public void stopLoad() {
        // The state stays LOADING; the load still ends when the adapter answers.
        MAIN.removeCallbacks(timeoutTask);
    }

    /**
     * Only isActive reads this flag.
     */
    public void setActive(boolean active) {
        this.activeFlag = active;
    }

    // ---------------------------------------------------------------------------------------------------------------

    /**
     * The listener the adapters call: a load result updates the loader's state (and reaches the chain); every
     * other event goes on to the position's listener.
     */
    private class StateListener implements AdEventListener2 {

        /**
         * A success is not forwarded here; onLoadSucceeded tells outerListener only when the
         * loader has no chain.
         */
        @Override
        public void onAdLoaded() {
            onLoadSucceeded();
        }

        @Override
        public void onAdFailed(String reason) {
            // Records the reason, then ends the load; if the load was already settled, only the
            // message changes.
            errorMessage = reason;
            loadNext();
        }

        @Override
        public void onAdLoadFailed(ItemInfo errorInfo) {
            // A null errorInfo is passed on as a null reason.
            onAdFailed(errorInfo != null ? errorInfo.getLabel() : null);
        }

        /**
         * Playback events pass through unchanged and leave the load state alone; with no outer
         * listener they are dropped.
         */
        @Override
        public void onAdRewarded() {
            if (outerListener != null) {
                outerListener.onAdRewarded();
            }
        }

        @Override
        public void onAdPaused() {
            if (outerListener != null) {
                outerListener.onAdPaused();
            }
        }

        @Override
        public void onAdStarted() {
            if (outerListener != null) {
                outerListener.onAdStarted();
            }
        }

        @Override
        public void onAdEnded() {
            if (outerListener != null) {
                outerListener.onAdEnded();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (outerListener != null) {
                outerListener.onSkippedVideo();
            }
        }

        @Override
        public void onAdShown() {
            // markShown runs before the outer listener hears of the show, so the listener already
            // sees the loader as shown and no longer available.
            markShown();
            if (outerListener != null) {
                outerListener.onAdShown();
            }
        }

        @Override
        public void onAdClicked() {
            if (outerListener != null) {
                outerListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // closed is set first, so isInUse already reads false inside the listener's
            // onAdClosed.
            closed = true;
            if (outerListener != null) {
                outerListener.onAdClosed();
            }
        }

        /**
         * These richer events reach only an outer listener that implements AdEventListener2; a
         * plain AdListener does not get them.
         */
        @Override
        public void onAdError(ItemInfo errorInfo) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdError(errorInfo);
            }
        }

        @Override
        public void onAdLoadError(ItemInfo errorInfo) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdLoadError(errorInfo);
            }
        }

        @Override
        public void onAdEvent(ItemInfo eventInfo) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdEvent(eventInfo);
            }
        }

        @Override
        public void onAdRewardInfo(AdRewardInfo rewardInfo) {
            if (outerListener instanceof AdEventListener2) {
                ((AdEventListener2) outerListener).onAdRewardInfo(rewardInfo);
            }
        }
    }
}
