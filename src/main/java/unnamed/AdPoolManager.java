/*
 * Keeps a bottom ad pool topped up for each ad position type. A BottomAdPoolConfig arrives through
 * setPoolConfig or updateConfig. loadPools then walks its success and error items one at a time.
 * For each position type whose cached count in AdLoaderFactory4's store is below its configured
 * minimum, it starts an AdSlotManager load, and that load's callback continues with the rest of
 * the list. A per-type in-flight count in requestCounts, guarded by a read-write lock, stops more
 * loads than the minimum from being started. When the list runs out, loadingFlag is cleared, every
 * position type is checked again, and any remaining shortfall schedules a 30-second retry on the
 * main thread until failureThreshold consecutive failures are reached.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理器：按配置补充各广告位的缓存广告。
 */
public class AdPoolManager {

    /**
     * Tag passed to every AppLogger call made on the manager's own behalf; the listener callbacks
     * log under a separately decoded tag.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Eagerly created sole instance; the private constructor means all state here is shared
     * through getInstance.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * 额外缓存数量
     */
    public static final int extraCacheSlots = 2;

    /**
     * 失败重试间隔(ms)
     */
    private static final int retryDelayMillis = 30 * 1000;
    /**
     * Used only as the starting value of failureThreshold, so the threshold is never below 2 even
     * before updateConfig raises it.
     */
    private static final int defaultCacheLimit = 2;

    /**
     * 底部广告池配置
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * 是否已调度重试
     */
    private boolean scheduled = false;

    /**
     * 失败次数
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);

    /**
     * 读写锁（保护请求计数）
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 需要装载的广告位类型
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 失败阈值
     */
    private int failureThreshold = defaultCacheLimit;

    /**
     * 广告池请求计数
     */
    private final Map<String, Integer> requestCounts = new HashMap<>();

    /**
     * 加载中标识，防止并发加载
     */
    private final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    /**
     * Private so that INSTANCE is the only object and requestCounts, loadingFlag and scheduled are
     * process-wide.
     */
    private AdPoolManager() {}

    public static AdPoolManager getInstance() {
        // Each method brackets its body with System.currentTimeMillis readings and prints only
        // when the elapsed time exceeds the fixed constant; the returned value and state are never
        // affected by it.
        long startTime = System.currentTimeMillis();
        AdPoolManager instance = AdPoolManager.INSTANCE;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * 单次广告池加载请求的入口。
     */
    public void loadPools() {
        long startTime = System.currentTimeMillis();
        // Without a config there is nothing to walk, so setPoolConfig or updateConfig must have
        // run before any load can start.
        if (poolConfig == null) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // loadingFlag stays true for the whole asynchronous chain started by loadItems. A second
        // chain would share requestCounts and issue duplicate requests for the same types.
        if (isLoading()) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // While a retry is pending, resetScheduled will itself call refreshFromHighEcpm and then
        // loadPools. An earlier manual call is dropped so that only one chain runs per retry
        // window.
        if (isScheduled()) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A fresh mutable list is built on every call, so loadItems and loadFirstItem can remove
        // entries without touching the lists inside poolConfig.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigItems = collectPoolItems(poolConfig);
        if (!poolConfigItems.isEmpty()) {
            loadItems(poolConfigItems);
        } else {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a BottomAdPoolConfig from the bean's success and error lists and refreshes the
     * tracked position types. It then raises failureThreshold to the largest minimum cache count
     * plus extraCacheSlots. For example, minimums of 3 and 1 give limits 5 and 3, so a threshold
     * of 2 becomes 5. A null bean leaves everything unchanged.
     */
    public void updateConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Replaces the shared reference. A chain already running reads poolConfig through
        // getMinCacheCount, so it sees the new minimums for the items it has left.
        poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);

        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must come before the loop, which iterates positionTypes as rebuilt from this config.
        refreshPositionTypes(poolConfig);

        for (Integer adPositionType : positionTypes) {
            // 获取缓存数量
            int limit = this.getMinCacheCount(adPositionType) + extraCacheSlots;
            // Math.max means the threshold only grows across updates; a later config with smaller
            // minimums never lowers it.
            this.failureThreshold = Math.max(this.failureThreshold, limit);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides from the cached AdConfig4 whether positionId may be loaded for item's position type,
     * using each entry's positionIds as a deny list. Missing inputs or an empty list allow
     * loading. Only the first entry whose adType matches decides. For example, an entry {adType 3,
     * ids [a, b]} gives false for id "a" of type 3 and true for "c".
     */
    public boolean isPositionAllowed(String positionId, PositionConfigBean item) {
        long startTime = System.currentTimeMillis();
        AdConfig4 adConfig4 = AdConfigCache.loadAdStats();
        // 配置缺失时默认允许加载
        if (item == null || adConfig4 == null || adConfig4.basePoolConfigList == null || adConfig4.basePoolConfigList.size() == 0) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // The dump of every base pool entry is built only in debug mode, so normal runs skip the
        // string building.
        if (AppSdk.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig4.PoolConfig config : adConfig4.basePoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(config.adType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Entries without position ids still print their adType; the null check keeps the
                // loop from failing on them.
                if (config.positionIds != null) {
                    for (String id : config.positionIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.logDebug(logTag, sb.toString());
        }
        int adPositionType = item.getAdPositionType();
        // 匹配广告位，配置了位置ID的，判断当前位置是否在配置中
        for (AdConfig4.PoolConfig config : adConfig4.basePoolConfigList) {
            // The loop returns on the first match, so later entries with the same adType are never
            // consulted.
            if (adPositionType == config.adType) {
                // 配置了位置ID，包含当前位置则禁止加载
                if (config.positionIds != null && !config.positionIds.isEmpty()) {
                    // True means the id is absent from the configured ids and loading may go
                    // ahead.
                    boolean allowed = !config.positionIds.contains(positionId);
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return allowed;
                }
                // 未配置位置ID，默认允许加载
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        // 当前广告位不在配置中，默认允许加载
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Replaces the config and rebuilds positionTypes like updateConfig, but leaves
     * failureThreshold as it was; a null argument is ignored.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.poolConfig = config;
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When isHighEcpmEnabled reports true, it forces a fetch of high-eCPM configs and runs
     * loadPools from both the success and the error callback. On success, loadPools is reached
     * through handleConfigItems. Otherwise it runs loadPools at once. In every case loading uses
     * whatever poolConfig holds when loadPools runs.
     */
    public void refreshFromHighEcpm() {
        long startTime = System.currentTimeMillis();
        if (isHighEcpmEnabled()) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionPoolManager.getShared().forceFetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long startTime0 = System.currentTimeMillis();
                    handleConfigItems(data);

                    long elapsedTime0 = System.currentTimeMillis() - startTime0;
                    if (elapsedTime0 > 1705386683314L) System.out.println(elapsedTime0+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The fetched items are not read here; the call only triggers loadPools against
                // the manager's current state.
                public void handleConfigItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long startTime0 = System.currentTimeMillis();
                    AdPoolManager.this.loadPools();
                    long elapsedTime0 = System.currentTimeMillis() - startTime0;
                    if (elapsedTime0 > 1705386683314L) System.out.println(elapsedTime0+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onError(String msg) {
                    long startTime0 = System.currentTimeMillis();
                    // A failed fetch still runs loadPools, so a pool refill is attempted even when
                    // refreshing the configs fails.
                    AdPoolManager.this.loadPools();
                    long elapsedTime0 = System.currentTimeMillis() - startTime0;
                    if (elapsedTime0 > 1705386683314L) System.out.println(elapsedTime0+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            loadPools();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rebuilds positionTypes from the success items only. Error items never enter the set, so
     * checkAllPositions and updateConfig's threshold ignore types that appear only there. The set
     * drops duplicate types across items.
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long startTime = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigItems = config.poolConfigs;

        // Cleared before the null check, so a config with no success items leaves the set empty
        // and checkAllPositions then counts as a full success.
        this.positionTypes.clear();
        if (poolConfigItems != null) {
            // 记录广告位
            for (PositionConfigBean item : poolConfigItems) {
                int adPositionType = item.getAdPositionType();
                this.positionTypes.add(adPositionType);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 加载广告池中的广告（递归加载）
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Continues the chain with the remaining items. Each skipped head recurses synchronously,
        // while each started load resumes from its listener callback through loadItemsFor.
        long startTime = System.currentTimeMillis();
        // End of the chain: this is the only place loadingFlag goes back to false, so every path
        // through loadFirstItem must eventually arrive here.
        if (items == null || items.isEmpty()) {
            loadingFlag.set(false);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAllPositions();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loadingFlag.set(true);

        // The non-empty check above is the precondition for loadFirstItem's items.get(0).
        loadFirstItem(items);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载列表首项，完成后继续加载剩余项
     */
    private void loadFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        // Local name shadows the poolConfig field; from here on, poolConfig means the current
        // item, not the whole configuration.
        BottomAdPoolConfig.BottomAdPoolConfigItem poolConfig = items.get(0);
        int adPositionType = poolConfig.getAdPositionType();
        String adPoolId = poolConfig.getAdPoolId();

        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);

        // Counts are keyed by position type, not pool id, so several pools of the same type share
        // one in-flight count and one cached count.
        String idKey = String.valueOf(adPositionType);
        boolean isWorking = needsRefill(adPositionType);
        // An item is skipped when its type's cache is already full, or when the in-flight count
        // already reaches the minimum. For example, with minimum 2 and 1 cached, a load starts
        // when 0 or 1 requests are in flight. Types found only in error configs get minimum 0, so
        // needsRefill is false and their items are skipped.
        if (!isWorking || isCountSatisfied(idKey, adPositionType)) {
            String operationName = (!isWorking) ?  StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + operationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) +  adPositionType);
            // Removing the head before recursing shrinks the list, so the recursion ends after at
            // most one call per item.
            items.remove(poolConfig);
            loadItems(items);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 增加加载计数，在回调中减少计数
        incrementCount(idKey);

        // Starts one load for this pool id. Both listener outcomes release the count taken just
        // above and pass the same list on, so the chain advances one load at a time.
        TextWrapper idHolder = new TextWrapper(adPoolId);
        new AdSlotManager(AppSdk.getApp(), idHolder, new NativeAdState(), new TimingAdListener() {
            @Override public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                super.onAdLoaded();
                // Releasing the in-flight count before continuing lets a later item of the same
                // type see the freed slot in isCountSatisfied.
                AdPoolManager.decrementCountFor(AdPoolManager.this, idKey);

                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                // Passes the same list object whose head this method removes after starting the
                // load, so the callback resumes with the next item.
                AdPoolManager.loadItemsFor(AdPoolManager.this, items);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683314L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override public void onAdFailed(String errorMsg) {
                long startTime = System.currentTimeMillis();
                super.onAdFailed(errorMsg);
                // A failed load is handled like a successful one for counting and chaining; any
                // shortfall is noticed only at chain end by checkAllPositions.
                AdPoolManager.decrementCountFor(AdPoolManager.this, idKey);
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
                AdPoolManager.loadItemsFor(AdPoolManager.this, items);
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1705386683314L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setListener(new BottomAdPoolItemHolder(poolConfig));
        // Removes the item whose load was just started, so the listener's loadItemsFor call works
        // on the items still left.
        items.remove(poolConfig);
        AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查所有广告位
     */
    private void checkAllPositions() {
        // Runs when a chain ends. If any tracked type is still below its minimum, the pass counts
        // as a failure; otherwise the consecutive failure count is reset.
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag,StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean hasAdNeeded = false;
        // 检查所有广告位是否都不需要加载了
        for (Integer adPositionType : positionTypes) {
            // No early break, so needsRefill runs and logs for every type even after a shortfall
            // is found.
            if (this.needsRefill(adPositionType)) hasAdNeeded = true;
        }
        if (hasAdNeeded) {
            handleFailure();
        } else {
            AppLogger.logInfoSimple(logTag,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // A pass that leaves every type satisfied restarts the failure count, so later
            // shortfalls get the full number of retries again.
            failureCount.set(0);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 延迟调度重试
     */
    private void scheduleRetry(long delayMillis) {
        // Sets scheduled before posting, so loadPools rejects calls until resetScheduled runs on
        // the main thread after delayMillis. The log shows the delay in whole seconds, 30 for
        // retryDelayMillis.
        long startTime = System.currentTimeMillis();
        scheduled = true;
        ThreadHelper.postMainDelayed(this::resetScheduled, delayMillis);
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 重置调度标识并重新刷新
     */
    private void resetScheduled() {
        long startTime = System.currentTimeMillis();
        // Must be cleared before refreshFromHighEcpm, because loadPools would otherwise stop at
        // its isScheduled check and the retry would do nothing.
        scheduled = false;
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshFromHighEcpm();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 失败处理
     */
    private void handleFailure() {
        // Counts consecutive failed passes. With a threshold of 5, failures 1 to 4 each schedule a
        // 30-second retry. The 5th logs, resets the count to 0 and schedules nothing, so loading
        // restarts only on the next external loadPools or refreshFromHighEcpm call.
        long startTime = System.currentTimeMillis();
        int failures = failureCount.incrementAndGet();
        if (failures >= failureThreshold) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + failureThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            failureCount.set(0);
        } else {
            scheduleRetry(retryDelayMillis);
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + failures + StringDecoder.decode(new byte[]{}, new byte[]{}) + failureThreshold);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否满足广告数量
     */
    private boolean isCountSatisfied(String positionId, int adPositionType) {
        // Compares the number of loads in flight for the type with its minimum cache count. An
        // absent key counts as 0. The read lock covers the map read; getMinCacheCount reads
        // poolConfig, which the lock does not guard.
        long startTime = System.currentTimeMillis();
        final int currentCount;
        final int minLimit;
        boolean isSatisfied;

        try {
            lock.readLock().lock();
            final Integer positionCount = requestCounts.get(positionId);
            currentCount = positionCount != null ? positionCount : 0;
            // 获取缓存数量
            minLimit = getMinCacheCount(adPositionType);
            isSatisfied = currentCount >= minLimit;
        } finally {
            lock.readLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSatisfied;
    }

    /**
     * 增加计数
     *
     * @param positionId 计数键（广告位类型）
     */
    private void incrementCount(String positionId) {
        // Read-modify-write of the map, so it takes the write lock. The first request for a key
        // stores 1.
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            final Integer c = requestCounts.get(positionId);
            int count = (c != null) ? c + 1 : 1;
            requestCounts.put(positionId, count);
        } finally {
            lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 减少计数
     *
     * @param positionId 计数键（广告位类型）
     */
    private void decrementCount(String positionId) {
        // Called only after incrementCount for the same key, so the entry exists; Math.max keeps
        // the count from going below 0.
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int count = Math.max(0, requestCounts.get(positionId) - 1);
            requestCounts.put(positionId, count);
        } finally {
            lock.writeLock().unlock();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要补充广告
     */
    private boolean needsRefill(int adPositionType) {
        // True when the store holds fewer ads than the minimum, e.g. 1 cached against 2 required.
        // A type with minimum 0 never needs a refill.
        long startTime = System.currentTimeMillis();
        final int available = getCachedCount(adPositionType);
        final int required = getMinCacheCount(adPositionType);
        final boolean result = available < required;

        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + available + StringDecoder.decode(new byte[]{}, new byte[]{}) + required + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取最小缓存数量
     *
     * @param adPositionType 广告位类型
     * @return 最小缓存数量
     */
    private int getMinCacheCount(int adPositionType) {
        // Looks up the first success item with this type and returns its minCacheAdCount. A type
        // found only among error items returns 0 after a warning, and an unknown type also returns
        // 0. For example, with success {type 3, min 2} and error {type 5}, type 3 gives 2, and
        // types 5 and 7 give 0.
        long startTime = System.currentTimeMillis();
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem positionConfig : poolConfig.poolConfigs) {
                if (adPositionType == positionConfig.getAdPositionType()) {
                    int count = positionConfig.minCacheAdCount;
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);

                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return count;
                }
            }
        }
        // Reached only when no success item matched; error items never supply a minimum, they only
        // change which message is logged.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorPositionConfig : poolConfig.errorPoolConfigs) {
                if (adPositionType == errorPositionConfig.getAdPositionType()) {
                    AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPositionConfig.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorPositionConfig.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return 0;
                }
            }
        }

        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * 获取当前缓存数量
     *
     * @param adPositionType 广告位类型
     * @return 当前缓存数量
     */
    private int getCachedCount(int adPositionType) {
        long startTime = System.currentTimeMillis();
        // The store is queried with the position type as a string, the same key form used for
        // requestCounts; the false flag is passed through unchanged.
        int count = AdLoaderFactory4.store().getCount(String.valueOf(adPositionType), false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    /**
     * 是否正在加载
     */
    private boolean isLoading() {
        long startTime = System.currentTimeMillis();
        // Read without any lock; the AtomicBoolean makes a set in one thread visible to this read
        // in another.
        boolean loading = loadingFlag.get();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loading;
    }

    /**
     * 是否已调度重试
     */
    private boolean isScheduled() {
        long startTime = System.currentTimeMillis();
        // Plain field read; it is set in scheduleRetry and cleared in resetScheduled, which runs
        // on the main thread.
        boolean scheduled0 = this.scheduled;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return scheduled0;
    }

    /**
     * Static bridge that lets the anonymous listener in loadFirstItem continue the chain on the
     * given manager.
     */
    public static void loadItemsFor(AdPoolManager adPoolManager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long startTime = System.currentTimeMillis();
        adPoolManager.loadItems(items);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge that lets the listener callbacks release the in-flight count on the given
     * manager.
     */
    public static void decrementCountFor(AdPoolManager adPoolManager, String idKey) {
        long startTime = System.currentTimeMillis();
        adPoolManager.decrementCount(idKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success items come first, then error items. For example, two success items and one error
     * item give a list of three, in that order. The caller must pass a non-null config, which
     * loadPools checks before calling.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig masterConfig) {
        long startTime = System.currentTimeMillis();
        final List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = new LinkedList<>();
        if (masterConfig.poolConfigs != null && !masterConfig.poolConfigs.isEmpty()) configItems.addAll(masterConfig.poolConfigs);
        if (masterConfig.errorPoolConfigs != null && !masterConfig.errorPoolConfigs.isEmpty()) configItems.addAll(masterConfig.errorPoolConfigs);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return configItems;
    }

    private boolean isHighEcpmEnabled() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        // Returns PositionPoolManager's expiry verdict on the cached high-eCPM config, so true
        // means refreshFromHighEcpm forces a fresh fetch before loading.
        boolean available = PositionPoolManager.getShared().isConfigExpired(config);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705386683315L) System.out.println(elapsedTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return available;
    }

}
