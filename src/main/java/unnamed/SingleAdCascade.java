/*
 * Holds a single ad loader as both head and tail of the inherited loader chain, loads it, reports
 * the outcome to a listener on the main thread, and decides which loader to show. create builds an
 * instance and attaches the loader. onInit then queues loadStoredLoader on the main thread, which
 * goes through onLoadBegin to dispatchLoad; dispatchLoad sets the shared filled flag and notifies
 * the listener. createNextLoader and showAd both read filled first: while it is false,
 * createNextLoader returns null and showAd dispatches error -500. showAd and canRequest replace a
 * limited or expired loader with one taken through the base class, then call themselves again with
 * the new current loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 单广告源的级联广告实现类
 * 用于处理广告源的加载、展示逻辑，包含过期检测、次数限制判断等功能
 */
public class SingleAdCascade extends AdCascade {

    /**
     * 构造函数
     * @param constants 广告常量配置
     */
    public SingleAdCascade(CacheConfig2 constants) {
        // The base constructor runs first, and slotId is built after it from the inherited adKey
        // and groupName plus the config path. slotId becomes the prefix of every log line this
        // class writes.
        super(constants);
        String devicePrefix = StringCipher.decode(new byte[]{}, new byte[]{});
        // The device segment of slotId depends on DeviceUtils.checkDevice(): it is one decoded
        // fragment when that returns true and devicePrefix otherwise.
        String deviceInfo = DeviceUtils.checkDevice()
                ? StringCipher.decode(new byte[]{}, new byte[]{}) : devicePrefix;
        slotId = StringCipher.decode(new byte[]{}, new byte[]{}) + adKey
                + StringCipher.decode(new byte[]{}, new byte[]{}) + constants.getPath()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + groupName
                + StringCipher.decode(new byte[]{}, new byte[]{})
                + deviceInfo + StringCipher.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 通知广告加载成功
     */
    private void notifyAdLoaded() {
        // Called only through ThreadHelper.postToMainThread from dispatchLoad after a successful
        // load, so the listener's onAdLoaded runs on the main thread.
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
        // The listener is read into a local once, so the null check and the call use the same
        // reference even if eventListener is reassigned in between.
        AdListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告加载失败
     */
    private void notifyAdFailed() {
        // Same pattern as notifyAdLoaded, posted from dispatchLoad when the load failed. It passes
        // a fixed decoded message to onAdFailed.
        long startTime = System.currentTimeMillis();
        AdListener listener = this.eventListener;
        if (listener != null) {
            listener.onAdFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发广告加载结果
     * @param adLoader 广告加载器
     */
    private void dispatchLoad(AdLoader adLoader) {
        // Shared by doLoad and onLoadBegin. If the chain is empty it returns at once, leaving
        // filled unchanged and notifying no one. Otherwise the loader's loadSuccess field decides
        // both the new value of filled and which notifier is posted to the main thread.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683303L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.loadSuccess) {
            // Setting filled to true is what lets createNextLoader and showAd get past their first
            // checks.
            this.filled = true;
            // countInfo describes the loader getLoaderNow reports as current, which need not be
            // adLoader. It becomes an empty string when there is no current loader, so the log
            // line below still builds.
            AdLoader loader = getLoaderNow();
            String countInfo = loader != null
                    ? StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    : "";
            AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadTime()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName(), hasPriority);
            AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + countInfo, hasPriority);
            // The callback is posted instead of called directly, so the listener runs on the main
            // thread whatever thread delivered the load result.
            ThreadHelper.postToMainThread(this::notifyAdLoaded);
        } else {
            // A failed load clears filled, so a later showAd reports -500 and does not try to show
            // anything.
            this.filled = false;
            ThreadHelper.postToMainThread(this::notifyAdFailed);
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关联广告加载器
     * @param adLoader 广告加载器
     */
    private void attachLoader(AdLoader adLoader) {
        // Makes adLoader both head and tail. If the loader's chain is already a SingleAdCascade,
        // it returns straight after that, leaving the loader's chain pointer as it was.
        long startTime = System.currentTimeMillis();
        head = adLoader;
        tail = adLoader;
        if (adLoader.getChain() != null && adLoader.getChain() instanceof SingleAdCascade) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        // Otherwise the loader is passed to removeLoader, and head and tail are assigned again
        // afterwards so they hold adLoader whatever removeLoader did to them. Finally the loader's
        // chain is pointed at this cascade.
        removeLoader(adLoader);
        this.head = adLoader;
        this.tail = adLoader;
        adLoader.setChain(this);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载头节点广告加载器
     */
    private void loadStoredLoader() {
        // Run on the main thread from onInit. It hands the current head to onLoadBegin, which
        // returns without work if head is null.
        long startTime = System.currentTimeMillis();
        onLoadBegin(this.head);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建级联广告实例
     * @param constants 广告常量配置
     * @param adLoader 广告加载器
     * @return 级联广告实例
     */
    public static SingleAdCascade create(CacheConfig2 constants, AdLoader adLoader) {
        // Factory for this class. It is the only caller of attachLoader shown here, so an instance
        // made with the constructor alone has no loader attached by this class.
        long startTime = System.currentTimeMillis();
        SingleAdCascade cascade = new SingleAdCascade(constants);
        cascade.attachLoader(adLoader);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return cascade;
    }

    /**
     * 创建下一个广告加载器
     * @param throwOnFail 头节点为空时是否取下一个可用广告源
     * @return 广告加载器或null
     */
    @Override
    public AdLoader createNextLoader(boolean throwOnFail) {
        // Checks in this order. When not filled it returns null. When head is set it returns
        // head.getNextLoader(), which may itself be null. When head is null and throwOnFail is
        // false it returns null. Otherwise it fetches a loader with getFirstLoader(false),
        // prepends it and returns the current loader. Despite the parameter name, nothing here
        // throws.
        long startTime = System.currentTimeMillis();
        if (!this.filled) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader currentAdLoader = this.head;
        if (currentAdLoader != null) {
            // With a head present, the result comes from the head's own link and the base class
            // pool is not consulted.
            AdLoader nextLoader = currentAdLoader.getNextLoader();
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }

        if (!throwOnFail) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The fallback only runs when throwOnFail is true and head is null. It returns
        // getLoaderNow() after prependLoader instead of firstLoader itself, so the caller gets
        // whatever the base class treats as current after the insert.
        AdLoader firstLoader = getFirstLoader(false);
        if (firstLoader != null) {
            AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName(), hasPriority);
            prependLoader(firstLoader);
            AdLoader loaderNow = getLoaderNow();
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return loaderNow;
        }

        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 展示广告
     * @param activity 活动上下文
     * @param timeout 超时时间
     */
    @Override
    public void showAd(Activity activity, int timeout) {
        // Gates in order: filled, then a current loader, then the limit and expiry checks. After
        // that it picks loaderToShow along the path chosen by cacheEnabled. Last, it shows a copy
        // of that loader bound to this cascade, or only reports the load when the ad slot
        // intercepts.
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);

        // Nothing loaded successfully, so the show fails with code -500 and no loader is touched.
        if (!this.filled) {
            AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
            dispatchEvent(new ItemInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683303L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loaderNow = getLoaderNow();
        // With no current loader, a set slot flag plus a listener sends error 506 straight to the
        // listener. If the flag is set but the listener is null, control falls through to
        // dispatchEvent with 509, the same as when the flag is clear.
        if (loaderNow == null) {
            if (getAdSlot() != null && getAdSlot().checkFlag()) {
                AdEventListener2 listener = this.eventListener;
                if (listener != null) {
                    listener.onAdError(new ItemInfo(506, StringCipher.decode(new byte[]{}, new byte[]{})));
                    long methodEndTime = System.currentTimeMillis();
                    long methodDuration = methodEndTime - startTime;
                    if (methodDuration > 1705386683302L) {
                        System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
            dispatchEvent(new ItemInfo(509, StringCipher.decode(new byte[]{}, new byte[]{})));
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Points the current loader's chain at this cascade before any check, so it is linked here
        // on every later path through this method.
        loaderNow.setChain(this);
        AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
        boolean hasTLimited = loaderNow.isLimited();
        boolean isExpired = CachedAd.checkExpired(loaderNow);
        // A loader that is limited (isLimited) or expired (CachedAd.checkExpired) is never shown;
        // it is removed and a replacement is looked for. errorMessage records which of the two
        // applied, and limited takes precedence when both are true.
        if (hasTLimited || isExpired) {
            String errorMessage = hasTLimited
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : StringCipher.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfo(logTag, slotId + errorMessage + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderNow.getSourceName(), hasPriority);
            removeLoader(loaderNow);
            // pollLoader gets the preferred state of the rejected loader. If it hands back that
            // same loader, the result is treated as no replacement, so the recursive showAd below
            // cannot retry a loader that was just rejected.
            AdLoader firstLoader = pollLoader(loaderNow.isPreferred(), true);
            if (firstLoader == loaderNow) {
                firstLoader = null;
            }
            if (firstLoader != null) {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName(), hasPriority);
                this.logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                detachLoader(loaderNow, false);
                prependLoader(firstLoader);
                // Retries the whole show with the replacement as current loader. Each pass calls
                // removeLoader and detachLoader on the loader it rejected before recursing.
                showAd(activity, timeout);
            } else {
                AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
                // With no replacement, a set slot flag and a listener, the loader is marked failed
                // and error 506 goes to the listener. Otherwise it is marked failed with
                // errorMessage appended, and 503 carrying that message is dispatched.
                if (getAdSlot() != null && getAdSlot().checkFlag() && this.eventListener != null) {
                    loaderNow.markShowFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
                    this.eventListener.onAdError(new ItemInfo(506, StringCipher.decode(new byte[]{}, new byte[]{})));
                    long methodEndTime = System.currentTimeMillis();
                    long methodDuration = methodEndTime - startTime;
                    if (methodDuration > 1705386683303L) {
                        System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loaderNow.markShowFailed(StringCipher.decode(new byte[]{}, new byte[]{}) + errorMessage);
                dispatchEvent(new ItemInfo(503, errorMessage));
            }
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683303L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderNow.getSourceName());
            AdLoader loaderToShow = null;
            // isCached is computed once and passed to whichever lookup runs, findLoader or
            // getLoaders.
            boolean isCacheValid = AdCacheManager3.isCached(loaderNow);
            // Without cacheEnabled, findLoader may offer a different loader. If it does, that
            // loader takes loaderNow's place at the front of the chain and becomes the one shown.
            if (!this.cacheEnabled) {
                AdLoader futureLoader = findLoader(loaderNow, isCacheValid);
                if (futureLoader != null) {
                    this.logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loaderNow);
                    prependLoader(futureLoader);
                    // A replaced loader that has not been consumed is put back under channelName,
                    // and the slot dispatches that channel's pool, so the replaced ad remains in
                    // the pool.
                    if (!loaderNow.isConsumed()) {
                        putLoader(this.channelName, loaderNow);
                        getAdSlot().dispatchToPool(this.channelName);
                    }
                    AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + futureLoader.getDescription()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderNow.getDescription()
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                    loaderToShow = futureLoader;
                } else {
                    // With no replacement, a loader whose cache check passes ends the show. It is
                    // released if consumed, event code 1 is reported for its position, filled is
                    // cleared, and the listener gets -500. If the check fails, loaderNow itself is
                    // shown.
                    if (AdCacheManager3.isCacheValid(loaderNow)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AppLogger.logWarn(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (loaderNow.isConsumed()) {
                            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                            loaderNow.release();
                        }
                        EventReporter.reportEventWithCode(loaderNow.getPositionId(), 1);
                        this.filled = false;
                        AdEventListener2 listener = this.eventListener;
                        if (listener != null) {
                            listener.onAdError(new ItemInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long methodEndTime = System.currentTimeMillis();
                        long methodDuration = methodEndTime - startTime;
                        if (methodDuration > 1705386683303L) {
                            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                    loaderToShow = loaderNow;
                }
            } else {
                // getLoaders returns a pair: index 0 is the loader to show and may be null, index
                // 1 is a further loader passed to AdLoaderMerger.merge below.
                AdLoader[] loaders = getLoaders(loaderNow, isCacheValid);
                loaderToShow = loaders[0];
                AdLoader futureLoader = loaders[1];
                if (loaderToShow != null) {
                    // In this branch a consumed loaderNow is released before it is replaced, and
                    // an unconsumed one is returned to the channel pool as in the other branch.
                    if (loaderNow.isConsumed()) {
                        loaderNow.release();
                    }
                    this.logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loaderNow);
                    prependLoader(loaderToShow);
                    if (!loaderNow.isConsumed()) {
                        putLoader(this.channelName, loaderNow);
                        getAdSlot().dispatchToPool(this.channelName);
                    }
                    // Event code 1 is reported here when loaderNow's cache check passes, as on the
                    // abort paths, but the show still goes ahead with the replacement.
                    if (AdCacheManager3.isCacheValid(loaderNow)) {
                        EventReporter.reportEventWithCode(loaderNow.getPositionId(), 1);
                    }
                    AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderToShow.getDescription()
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderNow.getDescription()
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same abort rule as the branch without cacheEnabled: a cache-valid loaderNow
                    // with no replacement ends the show with -500 and clears filled.
                    if (AdCacheManager3.isCacheValid(loaderNow)) {
                        StringCipher.decode(new byte[]{}, new byte[]{});
                        AppLogger.logWarn(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (loaderNow.isConsumed()) {
                            AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                            loaderNow.release();
                        }
                        EventReporter.reportEventWithCode(loaderNow.getPositionId(), 1);
                        this.filled = false;
                        AdEventListener2 listener = this.eventListener;
                        if (listener != null) {
                            listener.onAdError(new ItemInfo(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                        }
                        long methodEndTime = System.currentTimeMillis();
                        long methodDuration = methodEndTime - startTime;
                        if (methodDuration > 1705386683303L) {
                            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger.logDebug(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}));
                    loaderToShow = loaderNow;
                }
                AdSlotManager adSlot = this.adSlot;
                // The three loaders are merged only when a slot exists and does not intercept
                // loaderToShow. futureLoader may be null, and loaderToShow may be loaderNow
                // itself.
                if (adSlot != null && !adSlot.shouldIntercept(null, loaderToShow)) {
                    AdLoaderMerger.merge(loaderToShow, loaderNow, futureLoader);
                }
            }
            AdSlotManager adSlot2 = this.adSlot;
            // A missing slot or an intercepting one leads to reportLoad instead of a show.
            // Otherwise the loader is copied with this cascade's context, slot, reporter, key and
            // listener, linked back to this cascade and shown with the caller's activity and
            // timeout.
            if (adSlot2 != null && !adSlot2.shouldIntercept(null, loaderToShow)) {
                loaderToShow = loaderToShow.copyWith(this.context, getAdSlot(), this.reporter, this.adKey, this.eventListener);
                loaderToShow.setChain(this);
                loaderToShow.show(activity, timeout);
            } else {
                reportLoad(loaderToShow);
            }
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放资源（此处无操作）
     */
    @Override
    public void onRelease() {
        // Does no work, so head, tail and filled keep their values after release.
        long startTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化，在主线程加载头节点广告
     */
    @Override
    public void onInit() {
        // An empty chain ends the call at once. Otherwise it logs the head's source name and runs
        // loadStoredLoader through ThreadHelper.runOnMainThread, so loading begins on the main
        // thread.
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + this.head.getSourceName());
        ThreadHelper.runOnMainThread(this::loadStoredLoader, false);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否可以请求广告
     * @return 是否可以请求
     */
    @Override
    public boolean canRequest() {
        // Returns false in two cases: there is no current loader, or a consumed, pending or
        // preferred loader is limited or expired and no replacement exists. A loader that is none
        // of consumed, pending or preferred returns true without the limit and expiry checks.
        long startTime = System.currentTimeMillis();
        AdLoader loaderNow = getLoaderNow();
        if (loaderNow == null) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderNow.isConsumed() || loaderNow.isPending() || loaderNow.isPreferred()) {
            if (loaderNow.isLimited() || CachedAd.checkExpired(loaderNow)) {
                // The replacement is requested with the rejected loader's preferred state. It is
                // prepended, and the answer comes from calling canRequest again on the new current
                // loader.
                AdLoader firstLoader = getFirstLoader(loaderNow.isPreferred());
                if (firstLoader != null) {
                    AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName(), hasPriority);
                    this.logBuilder.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loaderNow);
                    prependLoader(firstLoader);
                    boolean hasCanRequest = canRequest();
                    long methodEndTime = System.currentTimeMillis();
                    long methodDuration = methodEndTime - startTime;
                    if (methodDuration > 1705386683302L) {
                        System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return hasCanRequest;
                }
                long methodEndTime = System.currentTimeMillis();
                long methodDuration = methodEndTime - startTime;
                if (methodDuration > 1705386683302L) {
                    System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683302L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683302L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 实际加载广告
     * @param adLoader 广告加载器
     */
    @Override
    public void doLoad(AdLoader adLoader) {
        // Logs the load and delegates to dispatchLoad. Unlike onLoadBegin it has no null guard, so
        // adLoader must be non-null or the getLoadTime call throws a NullPointerException.
        long startTime = System.currentTimeMillis();

        AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadTime()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);

        dispatchLoad(adLoader);

        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现
     */
    @Override
    public void onEmpty() {
        // Takes no action when the base class reports the chain as empty.
        long startTime = System.currentTimeMillis();
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载广告
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoadBegin(AdLoader adLoader) {
        // A null loader is ignored, which covers loadStoredLoader running while head is unset.
        // Otherwise it logs and forwards to dispatchLoad, the same as doLoad.
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - startTime;
            if (methodDuration > 1705386683303L) {
                System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfo(logTag, slotId + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadTime()
                + StringCipher.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName()
                + StringCipher.decode(new byte[]{}, new byte[]{}), hasPriority);
        dispatchLoad(adLoader);
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - startTime;
        if (methodDuration > 1705386683303L) {
            System.out.println(methodDuration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
