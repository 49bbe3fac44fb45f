/*
 * Builds ad loaders for one ad position from its PositionConfigBean and links them into load
 * chains. createAdLoader picks a concrete loader by trying AdLoaderFactory3, then AdSourceLoader,
 * then a PositionAdLoader3 fallback. createLoader wraps that choice with listener, timeout, slot
 * and priority setup, and returns null when the platform has no initializer or only the fallback
 * was built. loadAd runs one waterfall item through filter, eCPM, validity, platform and
 * show-count checks and reports the outcome in a LoadResult. loadAdPositions puts bid items under
 * one bidding or waterfall manager and groups waterfall items into AdChain nodes by consecutive
 * priority. It returns the manager, with the node chain as its delegate, or the chain head when no
 * manager was made.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载器工厂类
 */
public class AdLoaderFactory2 {

    /**
     * 创建单个广告源的 AdLoader
     */
    private static AdLoader createLoader(String adPositionId, Context context, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener, NativeAdState contentSource, AdLoadListener logListener, long timeoutMillis, String unitId, AdSlotManager adSlotManager, int priority)

    {
        // Every return in this file is preceded by the same timing print, which only fires when
        // the elapsed milliseconds exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        // The initializer is looked up by the item's platform string; a null result means the
        // platform has no registered initializer.
        BaseInitializer initializer = AdLoaderManager.getInstance().getLoader(adPlatform);
        if (initializer == null) {
            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // No real loader can be built without an initializer, so a PositionAdLoader3 is made
            // around a TimedValueProvider only to supply event info for the 501 report.
            TimedValueProvider timedValueProvider = new TimedValueProvider(adPlatform);
            EventReporter.reportEvent(new PositionAdLoader3(context, timedValueProvider, positionConfigItem, adEventListener, contentSource, unitId).getEventInfo(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // createAdLoader never returns null, because its last step always constructs a fallback,
        // so the setters below run without a null check.
        AdLoader adLoader = createAdLoader(context, initializer, positionConfigItem, adEventListener, contentSource, unitId);
        adLoader.setLoadListener(logListener);
        adLoader.setTimeoutMillis(timeoutMillis);
        adLoader.bindSlot(adSlotManager, adPositionId);
        adLoader.setAdPositionId(adPositionId);
        // Both callers in this file pass the type config's expireTime as this priority.
        adLoader.setPriority(priority);

        // The slot key is set before the fallback check so the 502 report below carries the
        // position id.
        adLoader.getEventInfo().setSlotKey(adPositionId);
        // 兜底加载器表示该平台不可用
        if (adLoader instanceof PositionAdLoader3) {
            EventReporter.reportEvent(adLoader.getEventInfo(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 为单个广告配置项创建并校验 AdLoader
     */
    public static LoadResult loadAd(LoadRequest loadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdConfig4.PositionAdTypeConfig positionAdTypeConfig, @Nullable AdItemFilter adItemFilter) {
        // The checks run in a fixed order, and each rejection returns at once. LoadResult.loader
        // is set only when every check passes, skipped is set only by the item filter, and
        // errorMessage is filled on the other rejections.
        long startTime = System.currentTimeMillis();
        LoadResult loadResult = new LoadResult();
        String adPositionId = loadRequest.adPositionId;

        boolean useBidding = loadRequest.useBidding;
        Context context = loadRequest.context;
        PositionConfigBean positionConfigBean = loadRequest.config;
        AdSlotManager adSlotManager = loadRequest.adSlot;
        String unitId = adSlotManager.getUnitId();
        AdEventListener2 adEventListener = adSlotManager.getResultSink();
        NativeAdState contentSource = adSlotManager.getAdCallback();
        AdLoadListener logListener = loadRequest.listener;
        long timeoutMillis = loadRequest.timeoutMillis;
        // expireTime becomes the loader priority through createLoader, and overTime becomes the
        // event chain id just before a successful return.
        int expireTime = positionAdTypeConfig.expireTime;
        int overTime = positionAdTypeConfig.overTime;
        // loadAdPositions passes a non-null filter only in debug mode; a filtered item is the only
        // case that sets skipped, which later drives the toast.
        if (adItemFilter != null && adItemFilter.shouldSkip(positionConfigItem)) {
            loadResult.skipped = true;
            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        Double thirdEcpm = positionConfigItem.getThirdEcpm();
        // The item is rejected before any loader is created when the slot already holds an eCPM at
        // least as high as the item's third-party eCPM. For example, a current eCPM of 5.0 against
        // an item value of 4.0 rejects it, while 3.0 against 4.0 lets it continue; a null on
        // either side skips this check.
        if (adSlotManager.hasEcpm() && adSlotManager.getCurrentEcpm() != null && thirdEcpm != null && adSlotManager.getCurrentEcpm() >= thirdEcpm) {
            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotManager.getCurrentEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        AdLoader adLoader = createLoader(adPositionId, context, positionConfigItem, adEventListener, contentSource, logListener, timeoutMillis, unitId, adSlotManager, expireTime);
        if (adLoader == null) {
            // The assignment inside the call stores the message in the result and logs the same
            // text in one step.
            AppLogger.logErrorSimple(null, loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        // The position config is applied before the validity check and before the platform checks
        // read the loader's event info.
        adLoader.applyConfig(positionConfigBean);

        // Validity is only checked in bidding mode. An invalid loader is marked with
        // setValid(false) and reported as event 508, and the result carries no loader.
        if (useBidding && !adLoader.isStillValid()) {
            adLoader.setValid(false);
            EventReporter.reportEvent(adLoader.getEventInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logErrorSimple(null, loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());

        // Each platform check that rejects the item tags the event info with its own counter code:
        // 1 for blocked, 2 for skipped by ad type, 3 for skipped. The show-count cap below uses 4.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.checkPlatformBlocked(positionConfigItem)) {
            EventReporter.setCounterCode(adLoader.getEventInfo(), 1);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        if (platformFilter.checkSkippedByAdType(positionConfigItem)) {
            EventReporter.setCounterCode(adLoader.getEventInfo(), 2);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        if (platformFilter.checkSkipped(positionConfigItem)) {
            EventReporter.setCounterCode(adLoader.getEventInfo(), 3);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        // counted is reset here and set true only when the show-count cap below actually applies
        // to this item.
        adLoader.setCounted(false);

        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        // An item with no show-count key bypasses the whole eCPM cap block and goes straight to
        // success.
        if (recordShowCountKey == null) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) ,StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);

            int integerLimit = positionConfigBean.getEcpmLimit();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + integerLimit);

            // An eCPM limit of Integer.MAX_VALUE is treated as no limit, so no show count is read.
            if (integerLimit == Integer.MAX_VALUE) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);

                Double ecpm = thirdEcpm;
                // A null third-party eCPM also skips the cap; only an eCPM at or above the limit
                // is capped.
                if (ecpm != null) {
                    if (ecpm >= integerLimit) {
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Example: with a limit of 10, an item eCPM of 12.5 and a max show count
                        // of 3, a recorded count of 3 rejects the item with code 4, while a count
                        // of 2 keeps it as a counted loader.
                        int showCount = positionConfigItem.getMaxShowCount();
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

                        int stringCount = AdStatsRecorder.getInstance().getStringCount(recordShowCountKey);
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + stringCount);

                        // counted is set before the comparison, so a rejected loader is marked
                        // too, but it is dropped with the result.
                        adLoader.setCounted(true);

                        if (stringCount >= showCount) {
                            EventReporter.setCounterCode(adLoader.getEventInfo(), 4);
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loadResult.errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683304L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return loadResult;
                        }
                    } else {
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Waterfall loaders from this method get overTime as their chain id, whereas bid loaders
        // in loadAdPositions get the manager's priority.
        adLoader.getEventInfo().setChainId(overTime);

        // Only this path sets loader, so a non-null loader in the result means every check passed.
        loadResult.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * Tries AdLoaderFactory3 first, then AdSourceLoader, and returns the first non-null loader.
     * When both return null it constructs a PositionAdLoader3, which createLoader treats as the
     * platform being unavailable.
     */
    public static AdLoader createAdLoader(Context context, BaseInitializer initializer, PositionConfigBean.PositionConfigItem item, AdListener delegateListener, NativeAdState callback, String logCacheKey) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, initializer, item, delegateListener, callback, logCacheKey);
        if (adLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        AdLoader sourceLoader = AdSourceLoader.createLoader(context, initializer, item, delegateListener, callback, logCacheKey);
        if (sourceLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sourceLoader;
        }

        PositionAdLoader3 fallbackLoader = new PositionAdLoader3(context, initializer, item, delegateListener, callback, logCacheKey);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705386683304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackLoader;
    }

    /**
     * Chooses the strategy that is attached to a bidding or waterfall manager.
     */
    private static LifecycleCallback createStrategy(AbstractAdLoadManager viewModel, boolean isAutoStrategy, boolean isDirectedStrategy){

        long startTime = System.currentTimeMillis();

        // The auto flag takes precedence: AdRequestManager when it is set, otherwise
        // AdRequestHandler when the directed flag is set, otherwise AdLoadTask.
        LifecycleCallback strategy = isAutoStrategy ? new AdRequestManager(viewModel) : isDirectedStrategy ? new AdRequestHandler(viewModel) : new AdLoadTask(viewModel);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Runs in two passes. The first turns bid items into loaders under one bidding manager or one
     * waterfall chain, chosen by useBidding. The second turns the waterfall list into linked
     * AdChain nodes, and each node observes that manager when it exists.
     */
    public static AdChain loadAdPositions(LoadRequest voLoadRequest) {
        long startTime = System.currentTimeMillis();
        String adPositionId = voLoadRequest.adPositionId;
        boolean useBidding = voLoadRequest.useBidding;
        Context context = voLoadRequest.context;
        PositionConfigBean configBean = voLoadRequest.config;
        AdSlotManager adSlotManager = voLoadRequest.adSlot;
        String unitId = adSlotManager.getUnitId();

        String tagKey = voLoadRequest.tagKey;
        AdEventListener2 adEventListener = adSlotManager.getResultSink();
        NativeAdState contentSource = adSlotManager.getAdCallback();
        AdLoadListener logListener = voLoadRequest.listener;
        long timeoutMillis = voLoadRequest.timeoutMillis;

        int autoStrategyType = configBean.getAutoStrategyType();
        boolean isAutoStrategy = configBean.isAutoStrategy();
        boolean isDirectedStrategy = configBean.isBidStrategy();
        // Bid configs count only under the bid strategy, when the list is non-empty and the config
        // did not come from cache. For example, a bid strategy with three bid items loaded from
        // cache gives false.
        boolean hasBidConfigs = isDirectedStrategy && configBean.getBidConfigs() != null && configBean.getBidConfigs().size() > 0 && !configBean.isConfigFromCache();
        // These warnings appear only with logging enabled, when a bid strategy has no usable bid
        // configs; the two branches separate the cached case from the empty or null one.
        if (AppLogger.isEnabled() && isDirectedStrategy && !hasBidConfigs) {
            if (configBean.isConfigFromCache()) {
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        String autoStrategyId = configBean.getAutoStrategyId();
        AdResultCollector collector = new AdResultCollector(unitId);
        int adPositionType = configBean.getAdPositionType();

        // The slot config for the position type supplies expireTime, used as loader priority, and
        // overTime, used as the timeout of managers and nodes.
        AdConfig4.PositionAdTypeConfig slotConfig = AdConfigManager2.getInstance().getSlotConfig(adPositionType);
        int expireTime = slotConfig.expireTime;
        int overTime = slotConfig.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> fill_ad_config = configBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> list = configBean.getAdConfig();
        // 有竞价配置时，瀑布流只保留一个占位配置项
        if (hasBidConfigs) {
            list = new ArrayList<>();
            // The placeholder is a blank item that only gives the second loop one pass. Because
            // isFromStgItem is false when bid configs exist, loadAd is never called on it, and the
            // result is exactly one empty node.
            list.add(new PositionConfigBean.PositionConfigItem());
        }

        // Item filtering is active only in debug mode; otherwise every item reaches loader
        // creation.
        AdItemFilter adItemFilter = AppSdk.isDebugMode() ? new DefaultItemFilter() : null;

        // A single Revision carrying the listener and timeout is shared by every CacheConfig2
        // built in both loops.
        CacheConfig2.Revision revision = new CacheConfig2.Revision();
        revision.setSource(logListener);
        revision.setTimestamp(timeoutMillis);

        WaterfallAdChain waterfallChain = null;
        AdLoaderReporter biddingManager = null;

        // Set by either loop whenever the debug filter drops an item, and checked once after both
        // loops.
        boolean hasFilter = false;
        for (PositionConfigBean.PositionConfigItem positionConfigItem : fill_ad_config) {
            if (adItemFilter != null && adItemFilter.shouldSkip(positionConfigItem)) {
                hasFilter = true;
                continue;
            }
            // A null loader here means no initializer or only the fallback loader, so the item is
            // logged and skipped without affecting other items.
            AdLoader adLoader = createLoader(adPositionId, context, positionConfigItem, adEventListener, contentSource, logListener, timeoutMillis, unitId, adSlotManager, expireTime);
            if (adLoader == null) {
                String adPlatform = positionConfigItem.getAdPlatform();
                AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                AppLogger.logErrorSimple(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.applyConfig(configBean);

            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), positionConfigItem.getAdId());

            PlatformFilter platformFilter = new PlatformFilter();
            // An item rejected by a platform check only gets its counter code and is never
            // appended to a manager.
            if (platformFilter.checkPlatformBlocked(positionConfigItem)) {
                EventReporter.setCounterCode(adLoader.getEventInfo(), 1);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),  StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (platformFilter.checkSkippedByAdType(positionConfigItem)) {
                EventReporter.setCounterCode(adLoader.getEventInfo(), 2);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (platformFilter.checkSkipped(positionConfigItem)) {
                EventReporter.setCounterCode(adLoader.getEventInfo(), 3);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only loaders reporting isAvailable join a manager; the others are dropped
                // without a log.
                if (adLoader.isAvailable()) {
                    // A new config is built for each available loader, but only the one built when
                    // the manager is first created is kept by it.
                    CacheConfig2 cacheConfig = new CacheConfig2();
                    cacheConfig.setPage(adSlotManager);
                    // Version 0 separates the manager's config from node configs, which use the
                    // item priority as version.
                    cacheConfig.setVersion(0);
                    cacheConfig.setCacheKey(unitId);
                    cacheConfig.setUrl(tagKey);
                    cacheConfig.setPageKey(adEventListener);
                    cacheConfig.setContext(context);
                    cacheConfig.setObserver(contentSource);
                    cacheConfig.setPath(configBean.getStgId());
                    cacheConfig.setCount(adPositionType);
                    cacheConfig.setTitle(adPositionId);
                    cacheConfig.setFillTargetNum(configBean.getFillAdTargetNum());
                    cacheConfig.setStamp(revision);

                    cacheConfig.setLocked(isAutoStrategy);
                    cacheConfig.setOffset(autoStrategyType);
                    cacheConfig.setToken(autoStrategyId);
                    cacheConfig.setDirty(isDirectedStrategy);
                    // useBidding decides which of the two managers is created, so at most one of
                    // biddingManager and waterfallChain is non-null after this loop.
                    if (useBidding) {
                        // Bidding loaders need a validity check here too. An invalid one is
                        // marked, reported as event 508 and skipped before it can create or join
                        // the manager.
                        if (!adLoader.isStillValid()) {
                            adLoader.setValid(false);
                            EventReporter.reportEvent(adLoader.getEventInfo(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.logErrorSimple(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform());
                            continue;
                        }

                        if (biddingManager == null) {
                            biddingManager = new AdLoaderReporter(cacheConfig);
                            biddingManager.setTimeoutMillis(overTime);
                            // hasBidConfigs, not isDirectedStrategy, is passed as the directed
                            // flag, so a bid strategy whose bid configs are empty or cached gets
                            // AdLoadTask unless it is auto.
                            biddingManager.setAdConfig(createStrategy(biddingManager, isAutoStrategy, hasBidConfigs));
                        }

                        biddingManager.appendLoader(adLoader);
                        // Bid loaders record the owning manager's priority as their chain id.
                        adLoader.getEventInfo().setChainId(biddingManager.priority);
                    } else {
                        if (waterfallChain == null) {
                            waterfallChain = new WaterfallAdChain(cacheConfig);
                            waterfallChain.setTimeoutMillis(overTime);
                            waterfallChain.setAdConfig(createStrategy(waterfallChain, isAutoStrategy, hasBidConfigs));
                        }

                        waterfallChain.appendLoader(adLoader);
                        adLoader.getEventInfo().setChainId(waterfallChain.priority);
                    }
                }
            }
        }

        AdChain adStrategyNode = null;
        AdChain lastNode = null;

        // Starts at -1 so the first item opens a node unless its own priority is also -1.
        int lastStrategyType = -1;

        for (PositionConfigBean.PositionConfigItem item : list) {
            AdLoader adLoader = null;
            // Only a plain waterfall, neither auto nor with bid configs, loads real loaders
            // through loadAd; the other modes create nodes without loaders.
            boolean isFromStgItem = !isAutoStrategy && !hasBidConfigs;

            if (isFromStgItem) {
                // Items rejected by loadAd are skipped before any node is created, so they do not
                // change lastStrategyType or the grouping.
                LoadResult loadResult = loadAd(voLoadRequest, item, slotConfig, adItemFilter);
                hasFilter |= loadResult.skipped;
                adLoader = loadResult.loader;
                if (adLoader == null) {
                    continue;
                }
                collector.record(adLoader);
            }


            // All items share priority 1 outside the plain waterfall, giving one node. Example: in
            // the plain waterfall, priorities 1, 1, 2, 1 give nodes A holding two loaders, B
            // holding one, and C holding one, linked A to B to C, because only the previous item's
            // priority is compared.
            int priority = item.getPriorityS();
            priority = isFromStgItem ? priority : 1;
            AdChain strategyNode;
            // 相同优先级的配置项归入同一节点
            if (lastStrategyType != priority) {
                CacheConfig2 cacheConfig = new CacheConfig2();
                cacheConfig.setPage(adSlotManager);
                cacheConfig.setVersion(priority);
                cacheConfig.setCacheKey(unitId);
                cacheConfig.setUrl(tagKey);
                cacheConfig.setPageKey(adEventListener);
                cacheConfig.setContext(context);
                cacheConfig.setObserver(contentSource);
                cacheConfig.setPath(configBean.getStgId());
                cacheConfig.setTitle(adPositionId);
                cacheConfig.setStamp(revision);
                cacheConfig.setCount(adPositionType);
                cacheConfig.setFillTargetNum(configBean.getFillAdTargetNum());
                cacheConfig.setStamp(revision);

                cacheConfig.setLocked(isAutoStrategy);
                cacheConfig.setOffset(autoStrategyType);
                cacheConfig.setToken(autoStrategyId);
                cacheConfig.setDirty(isDirectedStrategy);

                // Node type depends on strategy and bidding. Auto uses PositionAdLoader2 or
                // PositionAdLoader4, bid configs use PositionAdLoader2 or AdPositionLoader, and a
                // plain waterfall uses AdLoadHandler or WaterfallAdShower, the first of each pair
                // when useBidding is set.
                if (isAutoStrategy) {
                    strategyNode = useBidding ? new PositionAdLoader2(cacheConfig, configBean) : new PositionAdLoader4(cacheConfig, configBean);

                }else if(hasBidConfigs){
                    strategyNode = useBidding ? new PositionAdLoader2(cacheConfig, configBean) : new AdPositionLoader(cacheConfig, configBean);
                }else {
                    strategyNode = useBidding ? new AdLoadHandler(cacheConfig) : new WaterfallAdShower(cacheConfig);
                }

                // Each new node observes whichever manager the first loop created; nodes are built
                // without an observer when that loop produced none.
                AbstractAdLoadManager loadManager = useBidding ? biddingManager : waterfallChain;
                if (loadManager != null) {
                    strategyNode.addObserver(loadManager);
                }
                strategyNode.setTimeoutMillis(overTime);

                // The first node becomes the chain head, and each later new node is linked after
                // the previous one.
                if (adStrategyNode == null) {
                    adStrategyNode = strategyNode;
                } else {
                    lastNode.setNextChain(strategyNode);
                }

                lastStrategyType = priority;
            } else {
                // A repeated priority reuses the previous node, so its loader is appended there.
                strategyNode = lastNode;
            }
            // Only loaders that passed loadAd are appended, so nodes in the auto and bid-config
            // modes stay empty here.
            if (isFromStgItem && adLoader != null) {
                strategyNode.appendLoader(adLoader);
            }
            lastNode = strategyNode;
        }

        if (hasFilter) {
            // One toast is shown if either loop dropped any item through the debug filter.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AbstractAdLoadManager loadManager = useBidding ? biddingManager : waterfallChain;
        // Outside the auto strategy, the collector receives the manager, which may be null, along
        // with the unit id after recording every loaded waterfall loader.
        if (!isAutoStrategy) {
            collector.finish(loadManager, unitId);
        }
        // When a manager exists it is returned with the node chain as its delegate, so callers
        // start from the manager rather than the nodes.
        if (loadManager != null) {
            if (adStrategyNode != null) {
                loadManager.setDelegate(adStrategyNode);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadManager;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The chain head is null when the list is empty or every plain waterfall item was
        // rejected.
        return adStrategyNode;
    }

    public static final class PlatformFilter {

        /**
         * The private constructor means instances come only from this file's code, and both loadAd
         * and loadAdPositions create a fresh one for each item checked.
         */
        private PlatformFilter() {
        }

        public boolean checkSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;

        }

        public boolean checkSkippedByAdType(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683304L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }


            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean checkPlatformBlocked(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683304L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683304L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 广告加载结果容器
     */
    public static final class LoadResult {
        /**
         * Non-null only when loadAd passed every check; callers in this file treat null as "skip
         * this item".
         */
        public AdLoader loader;
        /**
         * True only when the debug item filter dropped the item; other rejections leave it false
         * and set errorMessage instead.
         */
        public boolean skipped;
        /**
         * Holds the text of the last rejection; a successful result leaves it unset.
         */
        public String errorMessage;
    }

    /**
     * 广告加载请求模型
     */
    public static final class LoadRequest {
        /**
         * Passed on to every loader and copied into each cache config.
         */
        public Context context;
        /**
         * Supplies the unit id, result sink and ad callback used by every loader and node, and is
         * bound to each loader with the position id.
         */
        public AdSlotManager adSlot;
        public String adPositionId;
        public PositionConfigBean config;
        /**
         * Becomes each loader's load listener and the shared Revision's source.
         */
        public AdLoadListener listener;
        /**
         * Becomes each loader's timeout and the shared Revision's timestamp; managers and nodes
         * use overTime instead.
         */
        public long timeoutMillis;
        /**
         * Selects bidding managers and nodes over waterfall ones, and turns on the per-loader
         * validity check.
         */
        public boolean useBidding;
        /**
         * Read only by loadAdPositions, which stores it as the url of each cache config.
         */
        public String tagKey;
    }
}
