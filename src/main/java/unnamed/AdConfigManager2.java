/*
 * Keeps the ad configuration in memory and answers per-ad questions: whether an ad is shown, which
 * position ID a product maps to, and which pricing and bidding values apply. Data arrives by three
 * remote paths. refreshConfig fetches an AdConfig4 that applyConfigInternal copies into the fields
 * and that is also saved to AdConfigCache. requestConfig fetches a strategy catalog, guarded by
 * the loading flag and tracked through lastLoadMs. fetchRemoteConfig pulls a product-to-position
 * list into overridePositions. The two position maps are read and written under cacheLock, while
 * several flag getters re-read the persisted AdConfig4 snapshot on every call instead of the
 * applied fields. Until init fills productToPosition, position lookups return the product ID
 * unchanged.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 * 负责拉取/缓存/解析广告配置，并提供基于当前配置的广告展示决策与策略参数。
 */
public class AdConfigManager2 {

    // ===== 内部常量与缓存 =====
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L; // 12小时
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000L;         // 5分钟
    /**
     * Product IDs that have already triggered requestConfig through requestProductConfig. Entries
     * are never removed, so each ID can start at most one request for the life of the process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();      // 已请求过配置的标识

    // ===== 配置快照字段 =====
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();     // 并发读写锁
    /**
     * Filled only by the success path of fetchRemoteConfig and never cleared. Once it is non-empty
     * it fully replaces productToPosition in getPositionId and hasPosition.
     */
    private final Map<String, String> overridePositions = new HashMap<>();    // 远程返回的产品到广告位映射
    /**
     * Seeded by loadProductMap from the AdConfigCache map or the bundled assets. It is emptied
     * when a non-empty remote list lands in overridePositions.
     */
    private final Map<String, String> productToPosition = new HashMap<>();    // 产品到广告位映射
    /**
     * Keyed by PositionAdTypeConfig.id. applyConfigInternal adds or replaces entries but never
     * removes them, so a slot missing from a newer config keeps its older settings.
     */
    private final Map<Integer, AdConfig4.PositionAdTypeConfig> slotConfigs = new HashMap<>(); // 广告位类型配置

    /**
     * Taken from unusedSharePoolPositionList. A null or empty list makes isAllowed return false
     * for every ID.
     */
    private List<String> allowedIds;      // 允许的广告ID列表
    /**
     * IDs in this list pass shouldShowAd without the random draw. It is null until a config is
     * applied and becomes an empty list when a null config is applied.
     */
    public List<String> exclusions;       // 直接放行的广告ID列表
    /**
     * Parsed from wiPrice in applyConfigInternal. A failed parse keeps the previous value, and
     * getCoefficient stores 1 while it is null.
     */
    private BigDecimal coefficient;       // 价格系数wi
    /**
     * Parsed from faPrice right after the coefficient. getMultiplier stores 1 while it is null.
     */
    private BigDecimal multiplier;        // 价格倍率fa
    private String channel;               // 项目标识

    /**
     * Set only by enableOverride and never set back to false in this class. After that call,
     * isOverrideEnabled ignores the cached bidCacheStatus.
     */
    private boolean overrideEnabled;      // 是否启用高价覆盖
    /**
     * Copied from clientBid. It keeps its previous value when a config has no adReqFreqConfigDto.
     */
    private boolean autoLoad;             // 客户端竞价开关
    /**
     * Boxed so that null means not yet loaded. getBidType retries loadBidType while it is null and
     * falls back to 1.
     */
    private Integer bidType;              // 竞价类型

    /**
     * A value of -1 disables the age check in shouldShowAd. A value of 0, written after
     * refreshConfig fails, makes that check compare against the device's whole elapsedRealtime.
     * Any other value is the time the last remote or fresh cached config was applied.
     */
    private long lastRemoteSyncMs = -1L;  // 最近一次远程配置同步时间（elapsedRealtime）
    /**
     * A value of -1 means refreshIfExpired never fires. A value of 0, set by onLoadError, fires on
     * the next check. A positive value fires once it is more than twelve hours old.
     */
    private long lastLoadMs = -1L;        // 最近一次配置加载时间（elapsedRealtime）

    /**
     * Compared against a draw from 0 to 98 in shouldShowAd. A value of 0 blocks every non-excluded
     * ad, and 99 or more lets every ad through.
     */
    public int showPercent = 100;              // 展示百分比（0-100）
    /**
     * Copied from the config without checking. getRetryCount turns values below 1 into 3.
     */
    public int retryCount = 3;            // 重试次数
    /**
     * Set by init when the remote mapping fetch may not start yet. flushPendingLoad consumes it
     * once.
     */
    private boolean pendingLoad = false;       // 是否存在待刷新任务
    /**
     * True from the compareAndSet in requestConfig until onRemoteConfigReceived or onLoadError
     * clears it, so only one strategy request is in flight at a time. requestProductConfig also
     * backs off while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);  // 拉取中状态
    private final AtomicBoolean initializing = new AtomicBoolean(false); // 初始化阶段状态

    /**
     * Private so that the instance held by InstanceHolder is the only one.
     */
    private AdConfigManager2() {

    }

    /**
     * 获取缓存锁
     */
    public static ReadWriteLock getCacheLock(AdConfigManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Hands out the instance's own lock, not a new one, so the anonymous callback in
        // fetchRemoteConfig locks the same object that getPositionId and hasPosition read under.
        ReadWriteLock result = manager.cacheLock;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 后台从 assets 读取 productID→positionId 映射并写入缓存。
     */
    private void loadProductMapFromAssets() {
        long startTime = System.currentTimeMillis();
        // A null result from readAssets2String skips the load. A JSON parse failure is printed and
        // leaves the map untouched.
        String jsonStr = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonStr != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(jsonStr, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (beans != null) {
                try {
                    // The write lock is held across the whole loop so readers never see a
                    // half-filled map. Duplicate productIDs keep the positionId of the last entry.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = beans.get(i);
                        productToPosition.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    /**
     * 初始化 productToPosition：优先缓存，缺失则后台加载。
     */
    private void loadProductMap() {
        long startTime = System.currentTimeMillis();
        // A non-empty cached map is copied at once on the calling thread. Only when it is missing
        // or empty is the assets JSON parsed on BackgroundExecutor, so lookups made right after
        // init can still return the raw product ID until that task finishes.
        Map<String, String> cachedMap = AdConfigCache.loadSourceIdMap();
        if (cachedMap != null && !cachedMap.isEmpty()) {
            productToPosition.putAll(cachedMap);
        } else {
            BackgroundExecutor.execute(this::loadProductMapFromAssets);
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    /**
     * 从缓存快照读取 shareEcpm。
     */
    public static Double getShareEcpm() {
        long startTime = System.currentTimeMillis();
        // Reads the persisted snapshot on every call, so the value follows the last saveAdStats
        // rather than applyConfigInternal. It returns null when there is no snapshot or no
        // adReqFreqConfigDto.
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        if (snapshot != null && snapshot.adReqFreqConfigDto != null) {
            Double result = snapshot.adReqFreqConfigDto.shareEcpm;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * 设置远程配置同步时间。
     */
    public static long setLastRemoteSync(AdConfigManager2 manager, long timeRealtime) {
        long startTime = System.currentTimeMillis();
        // Returns the stored value. refreshConfig's anonymous callbacks use this static bridge to
        // write the private field.
        manager.lastRemoteSyncMs = timeRealtime;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return timeRealtime;
    }

    /**
     * 检查是否应刷新配置。
     */
    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        boolean isExpired = false;
        // The initial -1 matches neither branch, so nothing is requested until a load or a failure
        // has set lastLoadMs.
        if (lastLoadMs == 0) {
            isExpired = true;
        } else if (lastLoadMs > 0) {
            // Measured on elapsedRealtime, so wall-clock changes do not move it. For example, a
            // load at 1,000,000 ms checked at 44,300,000 ms gives 43,300,000 ms, which is above
            // the 43,200,000 ms limit, so a request starts.
            long diff = SystemClock.elapsedRealtime() - lastLoadMs;
            isExpired = diff > REFRESH_INTERVAL_MS;
        }
        if (isExpired) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requestConfig ignores the call while a request is already loading, so repeated
            // checks from shouldShowAd do not stack requests.
            requestConfig();
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 触发后台远程配置拉取任务。
     */
    public static void runFetchRemote(AdConfigManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Static bridge that lets the Runnable in flushPendingLoad reach the private
        // fetchRemoteConfig.
        manager.fetchRemoteConfig();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static Map getOverridePositions(AdConfigManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Returns the live map, not a copy. Anyone writing to it must hold the write lock of
        // cacheLock, as handleProductList does.
        Map result = manager.overridePositions;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder class, so the instance is created the first time this is called.
        AdConfigManager2 result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 配置应用回调
     */
    public static void applyConfig(AdConfigManager2 page, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        // Static bridge that lets refreshConfig's callbacks call the private applyConfigInternal.
        // A null config passes through and takes the default branch.
        page.applyConfigInternal(config);
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 从 AdSourceConfigStore 读取广告源 ID 的 bidType。
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager store = AdSourceConfigManager.getInstance();
        AdSourceIDConfig sourceConfig = store.getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When no source config is found, bidType is left as it was, so getBidType keeps retrying
        // on later calls.
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 从缓存快照读取 shareStatus。
     */
    public static boolean isShareEnabled() {
        long startTime = System.currentTimeMillis();
        // Like getShareEcpm, this re-reads the persisted snapshot each time. It returns false when
        // the snapshot or its adReqFreqConfigDto is missing.
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        if (snapshot != null && snapshot.adReqFreqConfigDto != null) {
            boolean result = snapshot.adReqFreqConfigDto.shareStatus;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    /**
     * 拉取配置失败：记录日志并重置状态。
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        // Clearing loading lets the next requestConfig go out. Setting lastLoadMs to 0 makes the
        // next refreshIfExpired, reached from shouldShowAd, retry at once instead of waiting
        // twelve hours.
        loading.set(false);
        lastLoadMs = 0L;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static Map getProductToPosition(AdConfigManager2 manager) {
        long startTime = System.currentTimeMillis();
        // Returns the live map. handleProductList clears it through this accessor while it holds
        // the write lock.
        Map result = manager.productToPosition;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 配置快照的应用逻辑
     */
    private void applyConfigInternal(AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        // Used both for a missing uploadRate and for the null-config branch, so absent
        // configuration means every ad may show.
        int defaultPercent = 100;
        if (config != null) {
            // Replaced outright, including with null when the config carries no list.
            exclusions = config.uploadMissPosition;
            // For example, an uploadRate of null gives 100, and 30 gives 30.
            showPercent = config.uploadRate != null ? config.uploadRate : defaultPercent;
            AdConfig4.AdReqFreqConfig freqCfg = config.adReqFreqConfigDto;
            // Without adReqFreqConfigDto, allowedIds and autoLoad keep the values of the previous
            // config.
            if (freqCfg != null) {
                allowedIds = freqCfg.unusedSharePoolPositionList;
                autoLoad = freqCfg.clientBid;
            }
            try {
                // Both parses share one try. If wiPrice fails, the multiplier is not updated
                // either. If only faPrice fails, the new coefficient is kept alongside the old
                // multiplier. Errors are swallowed.
                coefficient = new BigDecimal(config.wiPrice);
                multiplier = new BigDecimal(config.faPrice);
            } catch (Exception ignore) {
            }

            String adIdListJson = config.appSourceConfig;
            channel = config.projectId;
            // An empty source JSON skips the whole reload, keeping the previous source config and
            // bidType.
            if (!TextUtils.isEmpty(adIdListJson)) {
                AdConfigCache.saveSourceIdConfigJson(adIdListJson);
                AdSourceConfigManager.reloadTimed();
                try {
                    // If loadConfigs throws, loadBidType is skipped. Either failure is swallowed
                    // so the rest of the config is still applied.
                    AdLoaderManager.getInstance().loadConfigs();
                    loadBidType();
                } catch (Exception ignore) {
                }
            }

            List<AdConfig4.PositionAdTypeConfig> listAdPositionConfig = config.positionAdTypeConfigs;
            if (listAdPositionConfig != null && !listAdPositionConfig.isEmpty()) {
                // Entries are upserted by id, and a later duplicate id in the same list wins.
                for (AdConfig4.PositionAdTypeConfig positionTypeConfig : config.positionAdTypeConfigs) {
                    slotConfigs.put(positionTypeConfig.id, positionTypeConfig);
                }
            }
            AdCacheManager3.updateCache(config);
            // Assigned even when it is 0 or negative. getRetryCount handles those values.
            retryCount = config.retryCount;
        } else {
            // Only exclusions and showPercent are reset here. Every other field keeps the values
            // of the last applied config.
            exclusions = new ArrayList<>();
            showPercent = 100;
        }
        // Posted for null as well as real configs, so subscribers hear about both outcomes.
        EventBus.getDefault().post(new AdSessionGuard(config));
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 远程拉取产品到广告位映射。
     */
    private void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();
        // The session records uptime when the fetch starts. Each callback stamps the end time and
        // a page number, -1 on error and 0 on success, before passing it to
        // EventReporter.printElapsed.
        SessionRecord session = new SessionRecord();
        session.setTimestamp(SystemClock.uptimeMillis());
        // The result arrives asynchronously through the callback. This method returns before
        // either map changes.
        AdConfigLoader.getInstance(AppSdk.getApp()).loadProdIdMapping(new ResultCallback4() {
            @Override
            public void onError(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                session.setPageNumber(-1);
                session.setExpiresAt(SystemClock.uptimeMillis());
                EventReporter.printElapsed(session);
                long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                handleProductList((List<AdProdID2PosAdIDBean>) result);
                long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            private void handleProductList(List<AdProdID2PosAdIDBean> list) {
                long callbackStart = System.currentTimeMillis();
                // An empty list leaves both maps untouched and reports no timing.
                if (list.isEmpty()) {
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1705386683337L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                session.setExpiresAt(SystemClock.uptimeMillis());
                session.setPageNumber(0);
                EventReporter.printElapsed(session);
                try {
                    // Reached through the static accessors because this code runs inside the
                    // anonymous class. The lock is released in finally even if a put fails.
                    getCacheLock(AdConfigManager2.this).writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = list.get(i);
                        // Entries are merged into what overridePositions already holds, so IDs
                        // missing from a later list keep their old positions.
                        getOverridePositions(AdConfigManager2.this).put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                    // Once overrides exist, lookups no longer consult productToPosition, so it is
                    // emptied. The overrides are saved as the map that loadProductMap restores on
                    // the next start.
                    if (!getOverridePositions(AdConfigManager2.this).isEmpty()) {
                        getProductToPosition(AdConfigManager2.this).clear();
                        AdConfigCache.saveSourceIdMap(getOverridePositions(AdConfigManager2.this));
                    }
                } finally {
                    getCacheLock(AdConfigManager2.this).writeLock().unlock();
                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1705386683337L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 远程拉取配置成功回调：落盘并更新状态。
     */
    private void onRemoteConfigReceived(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        // The catalog is serialized only when logging is enabled, which avoids that cost
        // otherwise.
        if (AppLogger.isEnabled()) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyMapper.serialize(catalog));
        }
        // Clearing loading allows the next requestConfig. Storing the success time in lastLoadMs
        // restarts the twelve-hour window that refreshIfExpired checks.
        loading.set(false);
        AdConfigCache.saveCacheEntry(catalog);
        lastLoadMs = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 触发远程配置拉取，拉取中时不重复发起。
     */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips loading from false to true issues the request. Concurrent
        // callers see false and do nothing.
        boolean canLoad = loading.compareAndSet(false, true);
        if (canLoad) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Exactly one of these handlers is expected to clear loading. Until one runs, every
            // later requestConfig call is ignored.
            AdTaskManager.getInstance().loadStrategy(
                    response -> onRemoteConfigReceived(response),
                    error -> onLoadError(error)
            );
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 读取配置中的定位标识（ip）。
     */
    public String getPositionTag() {
        long startTime = System.currentTimeMillis();
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        // Returns an empty string when nothing is cached. A cached snapshot whose ip is null still
        // yields null.
        String result = (snapshot != null) ? snapshot.ip : "";
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 根据广告类型ID获取广告位配置，不存在返回默认配置。
     */
    public AdConfig4.PositionAdTypeConfig getSlotConfig(int adSlotId) {
        long startTime = System.currentTimeMillis();
        AdConfig4.PositionAdTypeConfig resultConfig;
        // Returns the stored config for a known slot id.
        if (slotConfigs.containsKey(adSlotId)) {
            resultConfig = slotConfigs.get(adSlotId);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultConfig;
        }
        resultConfig = ((AdConfig4.PositionAdTypeConfig) null).createDefault();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultConfig;
    }

    /**
     * 初始化映射，并按条件延迟拉取远程映射。
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        // The source config store is set up before the product map is loaded.
        AdSourceConfigManager.init(AppSdk.getApp());
        loadProductMap();
        // With splash disabled, neither the remote mapping fetch nor pendingLoad is touched here.
        if (AppSdk.getConfig().isSplashEnabled()) {
            boolean canRequest = AppSdk.isPendingInit() && !AppSdk.getConfig().isSessionComplete();
            if (canRequest) {
                // The fetch waits 3000 ms on the main thread. Lookups in the meantime use
                // productToPosition.
                BackgroundExecutor.postMainDelayed(() -> {
                    fetchRemoteConfig();
                }, 3000L);
            } else {
                // Deferred until flushPendingLoad is called.
                pendingLoad = true;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取配置中的渠道标识。
     */
    public String getChannelTag() {
        long startTime = System.currentTimeMillis();
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        // Returns an empty string when nothing is cached, but passes through a null channelTag.
        String result = (snapshot != null) ? snapshot.channelTag : "";
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 判断给定广告ID当前是否允许展示。
     * 在 exclusions 中的ID直接放行，其余按展示百分比随机决定。
     */
    public boolean shouldShowAd(String adId) {
        long startTime = System.currentTimeMillis();
        // Re-fetches the AdConfig4 once the last remote sync is more than twelve hours old. Until
        // refreshConfig succeeds and records a new time, every call that meets this condition
        // starts another fetch.
        if (lastRemoteSyncMs >= 0 && SystemClock.elapsedRealtime() - lastRemoteSyncMs > REFRESH_INTERVAL_MS) {
            refreshConfig();
        }
        // A separate check for the strategy catalog, based on lastLoadMs.
        refreshIfExpired();

        // Excluded IDs bypass the percentage entirely, even when showPercent is 0.
        if (exclusions != null && exclusions.contains(adId)) {
            AppLogger.logDebug(EventReporter.TAG, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // nextInt(99) yields 0 to 98. With showPercent at 50, draws 0 to 49 pass, which is 50 of
        // the 99 possible values.
        int randomValue = new Random().nextInt(99);
        System.out.println(randomValue);
        AppLogger.logDebug(EventReporter.TAG, adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showPercent);
        if (randomValue < showPercent) {
            AppLogger.logDebug(EventReporter.TAG, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683338L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            AppLogger.logDebug(EventReporter.TAG, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683338L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 读取项目标识（channel）。
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // Null until a config with projectId has been applied.
        String result = channel;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 判断广告ID是否在允许列表中（列表为空时为 false）。
     */
    public boolean isAllowed(String adId) {
        long startTime = System.currentTimeMillis();
        // Rejects null and empty IDs before consulting the list.
        if (TextUtils.isEmpty(adId)) {
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        boolean result = false;
        if (allowedIds != null && allowedIds.size() > 0) {
            result = allowedIds.contains(adId);
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 再次触发远程配置拉取。
     */
    public void refreshConfig() {
        long startTime = System.currentTimeMillis();
        // No in-flight guard is kept here, so each call starts its own fetch through AdManager3.
        AdManager3 prefetchManager = AdManager3.getInstance(AppSdk.getApp());
        prefetchManager.fetchConfigWithCallback(new ResultCallback4() {
            @Override
            public void onError(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                // On failure the cached snapshot is applied instead, or the null-config defaults
                // if nothing is cached. The sync time is then set to 0, which re-arms the age
                // check in shouldShowAd.
                AdConfig4 cachedConfig = AdConfigCache.loadAdStats();
                AdConfigManager2.applyConfig(AdConfigManager2.this, cachedConfig);
                AdConfigManager2.setLastRemoteSync(AdConfigManager2.this, 0L);
                long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                handleConfig((AdConfig4) result);
                long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            private void handleConfig(AdConfig4 config) {
                long callbackStart = System.currentTimeMillis();
                // The config is applied before it is saved, so getters that re-read the snapshot
                // see the new values only after saveAdStats. The new sync time keeps shouldShowAd
                // from refreshing again for twelve hours.
                AdConfigManager2.applyConfig(AdConfigManager2.this, config);
                AdConfigCache.saveAdStats(config);
                AdConfigManager2.setLastRemoteSync(AdConfigManager2.this, SystemClock.elapsedRealtime());
                AdConfig4.AdReqFreqConfig freqCfg = config.adReqFreqConfigDto;
                if (freqCfg != null) {
                    // Frequency limits are passed on only when the config carries them.
                    FreqRecorder.record(freqCfg.freqTime, freqCfg.freqAdIdCeil, freqCfg.fillSkipRate, freqCfg.fillAudience);
                }
                long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 读取重试次数（小于1时返回默认值 3）。
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result;
        // Values of 0 or below, such as a config that omitted retryCount, become 3.
        if (retryCount < 1) {
            result = 3;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        result = retryCount;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 满足缓存条件时跳过拉取并记录加载时间；否则触发拉取。
     */
    public void tryLoadFromCache() {
        long startTime = System.currentTimeMillis();
        // In debug mode, or when the cache is not ready, both skip rules are bypassed and a
        // request is always made.
        boolean canUseCache = AdConfigCache.isCacheReady() && !AppSdk.isDebugMode();
        if (canUseCache) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // On a matched device during the first ten minutes after midnight, for example at
            // 00:07, the fetch is skipped. Marking lastLoadMs as loaded also keeps
            // refreshIfExpired quiet for twelve hours.
            boolean isMatchMidnight = DeviceInfo.isManufacturerMatched() && hour == 0 && minute >= 0 && minute <= 10;
            if (isMatchMidnight) {
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoadMs = SystemClock.elapsedRealtime();
                long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
            MMKV prefs = KeyValueStore.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lastShowTime = prefs.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long twoHoursMs = 2 * 60 * 60 * 1000L;
            // A stored time that is zero or negative fails the first test. A time 90 minutes old
            // falls inside the two-hour window and skips the fetch, while one 150 minutes old
            // falls through to requestConfig.
            if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) < twoHoursMs) {
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Treated as a fresh load so refreshIfExpired waits twelve hours from now.
                lastLoadMs = SystemClock.elapsedRealtime();
                long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
        }
        // Reached when caching is not allowed or neither skip rule matched.
        requestConfig();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 尝试应用未过期的缓存配置，否则触发刷新。
     */
    public void restoreOrRefresh() {
        long startTime = System.currentTimeMillis();
        // Set back to false on both exits, so it is true only while this method runs.
        initializing.set(true);
        AdConfig4 cachedConfig = AdConfigCache.loadAdStats();
        if (cachedConfig != null && !AppSdk.isDebugMode()) {
            long lastShowTime = AdConfigCache.loadLastShowTime();
            long cacheExpiryMs = 30 * 60 * 1000L;
            // For example, a last show 20 minutes ago reuses the cache, while one 40 minutes ago
            // falls through to refreshConfig.
            if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) < cacheExpiryMs) {
                initializing.set(false);
                applyConfigInternal(cachedConfig);
                // Counted as a remote sync, so shouldShowAd does not call refreshConfig for twelve
                // hours.
                lastRemoteSyncMs = SystemClock.elapsedRealtime();
                AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
        }
        initializing.set(false);
        // If this fetch fails, its onError still applies the cached snapshot.
        refreshConfig();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /** 获取风险展示ECPM配置 */
    public AdConfig4.RiskEcpmConfig getDisplayConfig() {
        long startTime = System.currentTimeMillis();
        // Returns null when nothing is cached or the snapshot has no riskShowEcpm.
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        AdConfig4.RiskEcpmConfig result = null;
        if (snapshot != null) {
            result = snapshot.riskShowEcpm;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /** 从缓存快照读取 mergeStatus。 */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        // Re-reads the snapshot each call. It is false without a snapshot or an
        // adReqFreqConfigDto.
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        if (snapshot != null && snapshot.adReqFreqConfigDto != null) {
            boolean result = snapshot.adReqFreqConfigDto.mergeStatus;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    public BigDecimal getMultiplier() {
        long startTime = System.currentTimeMillis();
        // The fallback of 1 is stored in the field, so later calls reuse it until
        // applyConfigInternal parses a new faPrice.
        if (multiplier == null) {
            multiplier = BigDecimal.valueOf(1);
        }
        BigDecimal result = multiplier;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /** 启用覆盖。 */
    public void enableOverride() {
        long startTime = System.currentTimeMillis();
        overrideEnabled = true;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 基于产品ID触发配置拉取（每个ID一次 + 联网检查 + 并发保护）。
     */
    public synchronized void requestProductConfig(String productId) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        // The checks run in order: the decoded-constant comparison, already requested, request in
        // flight, then connectivity. Only an ID that passes all of them is recorded, so an ID
        // turned away while offline or while loading can trigger a request later.
        if (requestedKeys.contains(productId)) {
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (loading.get()) {
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        if (!DeviceInfo.isNetworkConnected(AppSdk.getApp())) {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + productId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ID is recorded before requestConfig runs. If loading was set by another thread in
        // between, requestConfig ignores the call and the ID still counts as used.
        requestedKeys.add(productId);
        requestConfig();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 若存在覆盖位置则优先使用，否则返回原始 productId。
     */
    public String getPositionId(String productId) {
        long startTime = System.currentTimeMillis();
        // The product ID itself is the fallback for unknown IDs, empty maps and empty mapped
        // values.
        String resultPositionId = productId;
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = productToPosition;
            // When overrides exist, productToPosition is ignored entirely. With overrides {p1:
            // pos9}, "p1" gives "pos9", and "p2" gives "p2" even if productToPosition maps it.
            if (overridePositions != null && !overridePositions.isEmpty()) {
                map = overridePositions;
            }
            if (map != null && map.containsKey(productId)) {
                String mapped = map.get(productId);
                // A key mapped to an empty string also falls back to the product ID.
                if (!TextUtils.isEmpty(mapped)) {
                    resultPositionId = mapped;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultPositionId;
    }

    public BigDecimal getCoefficient() {
        long startTime = System.currentTimeMillis();
        // The fallback of 1 is stored in the field, so later calls reuse it until
        // applyConfigInternal parses a new wiPrice.
        if (coefficient == null) {
            coefficient = BigDecimal.valueOf(1);
        }
        BigDecimal result = coefficient;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public int getBidType() {
        long startTime = System.currentTimeMillis();
        // Retries the lookup on each call while nothing has been found. With no source config, the
        // result is 1.
        if (bidType == null) {
            loadBidType();
        }
        int result = bidType != null ? bidType : 1;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /** Whether the CSJ S2S bid goes with the SDK token and the device ip (bid type 1, server bidding). */
    public boolean isTokenBidEnabled() {
        // Also true when no bid type could be loaded, because getBidType falls back to 1.
        return getBidType() == 1;
    }

    public void warmUp() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 是否启用覆盖策略；未启用时从统计配置读取竞价缓存开关。
     */
    public boolean isOverrideEnabled() {
        long startTime = System.currentTimeMillis();
        // Once enableOverride has run, the cached bidCacheStatus is never consulted again.
        if (overrideEnabled) {
            AppLogger.logInfoSimple(EventReporter.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        AdConfig4 snapshot = AdConfigCache.loadAdStats();
        if (snapshot != null && snapshot.adReqFreqConfigDto != null) {
            // Without enableOverride, the answer follows the persisted snapshot. It is false when
            // the snapshot or its adReqFreqConfigDto is missing.
            boolean result = snapshot.adReqFreqConfigDto.bidCacheStatus;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        // False until a config with adReqFreqConfigDto has been applied.
        boolean result = autoLoad;
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * 处理挂起的拉取动作：投递远程拉取任务。
     */
    public void flushPendingLoad() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before posting, so one deferral from init leads to at most one
        // posted fetch.
        if (pendingLoad) {
            pendingLoad = false;
            BackgroundExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long callbackStart = System.currentTimeMillis();
                    AdConfigManager2.runFetchRemote(AdConfigManager2.this);
                    long callbackEnd = System.currentTimeMillis(); long callbackElapsed = callbackEnd - callbackStart; if (callbackElapsed > 1705386683337L) { System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                }
            });
        }
        long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean hasPosition(String adId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // Picks the map the same way getPositionId does, so once overrides exist this reports
            // only override keys.
            Map<String, String> map = productToPosition;
            if (overridePositions != null && !overridePositions.isEmpty()) {
                map = overridePositions;
            }
            if (map == null) {
                return false;
            }
            // Unlike getPositionId, a key mapped to an empty string still counts as present. The
            // read lock is released in finally on every return.
            return map.containsKey(adId);
        } finally {
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683338L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }

    /**
     * 延迟加载单例持有器。
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized. JVM class initialization makes that
         * happen once, even when threads race.
         */
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {}

        /**
         * Returns the same instance on every call.
         */
        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 result = instance;
            long endTime = System.currentTimeMillis(); long elapsed = endTime - startTime; if (elapsed > 1705386683337L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
    }
}
