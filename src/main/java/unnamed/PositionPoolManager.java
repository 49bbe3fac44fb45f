/*
 * Keeps ad caches for configured position types filled to a minimum count. Configs come from
 * AdConfigCache while the last network fetch is under 12 hours old, and from AdConfigLoader
 * otherwise, and each matching item is loaded through its own AdSlotManager. startPreload runs a
 * batch that drains pendingItems with at most count loads in flight: the loading flag marks the
 * batch and finishOrLoadNext chains the next item. preloadPosition, loadPosition and
 * requestPosition handle single types. After each load result, onLoadResult posts a delayed retry
 * while the store count is short, and activeKeys and inProgress block duplicate loads and retries.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Most private steps also have static wrappers that take the owning instance. The anonymous
 * callbacks call them with PositionPoolManager.this instead of calling the private members
 * directly.
 */
public final class PositionPoolManager {
    /**
     * Stores the time of the last successful network config fetch, which isConfigExpired measures
     * its 12-hour window from, and returns that same value. Only the network success paths call
     * it, so a fallback to a cached config leaves the older time in place and the next
     * fetchConfigs goes to the network again.
     */
    public static long setConfigTime(PositionPoolManager owner, long time) {
        long startTime = System.currentTimeMillis();
        owner.configTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Records when configs were last delivered, whether from the network, from a fresh cache or
     * from the cached fallback after an error. loadItem and requestAdForItem pass this value to
     * prepareLoad together with fetchStartTime.
     */
    public static long setLastLoadTime(PositionPoolManager owner, long time) {
        long startTime = System.currentTimeMillis();
        owner.lastLoadTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Turns a retry number into a delay in milliseconds that rises in equal steps from minDuration
     * to maxDuration, with both durations in seconds. callCount starts at 1 for the first retry,
     * because onLoadResult passes the stored count plus one.
     */
    public static int computeDelay(int callCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A stepCount of 0 or 1 still gives one interval, so the division below never divides by
        // zero. With one interval, the second call already reaches maxDuration.
        int intervals = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division drops the remainder. Example: min 5, max 30, stepCount 4 gives 3
        // intervals and a stepTime of 8, so calls 1 to 4 yield 5, 13, 21 and 29 seconds. Call 5
        // computes 37, which the cap below lowers to 30.
        int stepTime = (maxDuration - minDuration) / intervals;
        int currentTime = minDuration + (callCount - 1) * stepTime;
        // Calls beyond stepCount would keep growing without this cap, so every later retry waits
        // exactly maxDuration.
        if (currentTime > maxDuration) {
            currentTime = maxDuration;
        }
        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Converts seconds to the milliseconds that ThreadHelper.postMainDelayed takes, for
        // example 21 seconds becomes 21000.
        int delayMs = currentTime * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMs;
    }

    /**
     * Only inProgress is wrapped as a synchronized set. activeKeys relies on lock instead, while
     * cacheCounts, listeners and pendingItems are plain collections with no locking of their own.
     * pendingItems is later replaced as a whole by setPending.
     */
    public PositionPoolManager() {
        this.pendingItems = new ArrayList<>();
        this.activeKeys = new HashSet<>();
        this.cacheCounts = new HashMap<>();
        this.inProgress = Collections.synchronizedSet(new HashSet<>());
        this.lock = new ReentrantReadWriteLock();
        this.listeners = new ArrayList<>();
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Duplicates are kept in the list, so a listener added twice receives each load event twice.
     */
    public void addListener(ListenerHandle<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        this.listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes one occurrence of the listener and reports whether it was present.
     */
    public boolean removeListener(ListenerHandle<AdLoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        boolean removed = this.listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * Starts a batch. It marks loading, fetches configs, installs the items as pendingItems and
     * lets trimPending start up to count loads. When the cached config is still fresh, the success
     * callback runs before fetchConfigs returns, so the whole first step, including a possible
     * immediate end of the batch, happens inside this call.
     */
    public void startPreload(int count) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // compareAndSet leaves an already true flag unchanged, and the method carries on anyway. A
        // second call while a batch runs therefore replaces pendingItems with a new list.
        this.loading.compareAndSet(false, true);
        fetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String msg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // With neither network data nor a cached config, the batch cannot start. Clearing
                // the flag here lets requestPosition, which refuses to act while loading is true,
                // work again.
                PositionPoolManager.getRunningFlag(PositionPoolManager.this).compareAndSet(true, false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                long callbackStart = System.currentTimeMillis();
                // The list handed over by fetchConfigs is always a new ArrayList built by
                // collectConfigItems, so trimPending and loadItem can remove from it freely.
                PositionPoolManager.setPending(PositionPoolManager.this, data);
                // count becomes the cap on loads that run at the same time in this batch.
                PositionPoolManager.trimPendingFor(PositionPoolManager.this, count);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether a config must be fetched again. configTime starts at 0, so until the first
     * successful network fetch in this instance every check reports expired, even when a saved
     * config exists on disk. Example: a fetch 11 hours ago is fresh, one 13 hours ago is expired.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Cached config is considered stale after 12 hours
        boolean isExpired = System.currentTimeMillis() - this.configTime > 43200000L || config == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    /**
     * Returns false only when the first pool config whose adType equals the position's type lists
     * callerModule in its positionIds. Every other case returns true, including missing stats, a
     * missing position config or an empty pool list.
     */
    public boolean isAllowedForPosition(String callerModule, PositionConfigBean posConfig) {
        long startTime = System.currentTimeMillis();
        AdConfig4 stats = AdConfigCache.loadAdStats();
        if (posConfig != null && stats != null) {
            List<AdConfig4.PoolConfig> poolConfigs = stats.highPoolConfigList;
            if (poolConfigs != null && poolConfigs.size() != 0) {
                // In debug mode this builds a log line of every pool config's adType and position
                // ids. It has no effect on the result.
                if (AppSdk.isDebugMode()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdConfig4.PoolConfig cfg : stats.highPoolConfigList) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(cfg.adType);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> positionIds = cfg.positionIds;
                        if (positionIds != null) {
                            for (String id : positionIds) {
                                sb.append(id);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    AppLogger.logDebug(TAG, sb.toString());
                }
                int typeVal = posConfig.getAdPositionType();
                // Only the first entry with a matching adType decides, because both branches
                // inside return. Later entries with the same adType are never read.
                for (AdConfig4.PoolConfig cfg2 : stats.highPoolConfigList) {
                    if (typeVal == cfg2.adType) {
                        List<String> positionIds = cfg2.positionIds;
                        if (positionIds != null && !positionIds.isEmpty()) {
                            // Example: an entry for adType 3 with ids [a, b] gives false for
                            // callerModule "a" and true for "c".
                            boolean allowed = !cfg2.positionIds.contains(callerModule);
                            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callerModule
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeVal
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1705386683292L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return allowed;
                        }
                        // A matching entry with no position ids restricts nothing.
                        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeVal
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705386683292L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
                // No pool config exists for this position type, so nothing restricts it.
                AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeVal
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached when posConfig, stats or the pool list is null, or when the pool list is empty.
        AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * callerModule is the key that findConfigItem compares with
     * String.valueOf(getAdPositionType()) and that inProgress holds, so it must be the position
     * type as a decimal string. positionId appears only in the log.
     */
    public void requestPosition(String callerModule, String positionId) {
        long startTime = System.currentTimeMillis();
        // While a batch is running, this method does nothing.
        if (this.loading.get()) {
            AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // onLoadResult has already scheduled a delayed retry for this type. Starting another load
        // now would duplicate that retry.
        if (this.inProgress.contains(callerModule)) {
            AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callerModule
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returns null when the config is expired in memory or the type is absent. Both cases fall
        // through to preloadPosition, which always goes to the network.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(callerModule);
        if (item == null || !hasEnoughCache(item)) {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callerModule
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The call goes through the shared instance rather than this, so a separately
            // constructed manager hands the work to the singleton.
            getShared().preloadPosition(callerModule);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the single shared instance held by InstanceHolder.
     */
    public static PositionPoolManager getShared() {
        long startTime = System.currentTimeMillis();
        PositionPoolManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The JVM initialises this nested class once, on first use, so the shared instance is created
     * lazily and exactly once without explicit locking. The outer constructor is public, so other
     * instances can exist, but getShared only ever returns this one.
     */
    public static class InstanceHolder {
        private static final PositionPoolManager instance = new PositionPoolManager();

        public static PositionPoolManager getInstance() {
            long startTime = System.currentTimeMillis();
            PositionPoolManager positionPoolManager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionPoolManager;
        }
    }

    /**
     * Forces a network config fetch, then requests one load through requestAdForItem for the first
     * item whose type string equals positionLabel, but only if its cache is below minCacheCount.
     * Errors are only logged. The loading flag and pendingItems are never touched.
     */
    public void preloadPosition(String positionLabel) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel);
        forceFetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String errMsg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683290L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long callbackStart = System.currentTimeMillis();
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        // Only the first matching item is handled, because the return ends the
                        // scan.
                        if (positionLabel.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!PositionPoolManager.checkCacheSufficient(PositionPoolManager.this, item)) {
                                PositionPoolManager.requestItemAd(PositionPoolManager.this, item);
                            } else {
                                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683290L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    // The list had items, but none for this label.
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683290L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The config list was null or empty.
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683290L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches items the same way as preloadPosition, but through fetchConfigs, so a config fetched
     * within 12 hours is reused without a request. loadAfterDelay calls this to run a scheduled
     * retry.
     */
    public void loadPosition(String positionLabel) {
        long startTime = System.currentTimeMillis();
        // When AdPreLoader reports its cache as not started, nothing is fetched. The retry chain
        // for this label ends here, because loadAfterDelay has already removed it from inProgress.
        if (!AdPreLoader.getInstance().isCacheStarted()) {
            AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel);
        fetchConfigs(new ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String errMsg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long callbackStart = System.currentTimeMillis();
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                        if (positionLabel.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!PositionPoolManager.checkCacheSufficient(PositionPoolManager.this, item)) {
                                PositionPoolManager.requestItemAd(PositionPoolManager.this, item);
                            } else {
                                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1705386683289L) {
                                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683289L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLabel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filters pendingItems down to the items that still need loading and starts the first
     * min(size, count) of them. Each later item is started by finishOrLoadNext when an earlier
     * load completes.
     */
    private void trimPending(int count) {
        long startTime = System.currentTimeMillis();
        // With nothing to load, the batch ends at once: the loading flag is cleared and
        // AdPreLoader is initialised.
        if (this.pendingItems == null || this.pendingItems.isEmpty()) {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loading.compareAndSet(true, false);
            AdPreLoader.getInstance().init();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removable = new ArrayList<>();
        // Items whose store already holds minCacheCount are collected first and removed
        // afterwards, so the list is never modified while it is being iterated.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : this.pendingItems) {
            if (hasEnoughCache(item)) {
                removable.add(item);
            }
        }
        this.pendingItems.removeAll(removable);
        // Every item already had enough cache, so the batch ends the same way as with an empty
        // list.
        if (this.pendingItems.isEmpty()) {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreLoader.getInstance().init();
            this.loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: with 5 items left and count 2, two loads start now and the other 3 follow one
        // at a time as loads finish. A count of 0 or less starts no load and leaves loading true.
        int maxConcurrent = Math.min(this.pendingItems.size(), count);
        for (int i = 0; i < maxConcurrent; i++) {
            // loadItem on a type that is already active drops that item and calls
            // finishOrLoadNext, which may start further items. The list can therefore empty before
            // the loop reaches maxConcurrent.
            if (this.pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always index 0, because loadItem removes the item it handles from the list.
            loadItem(this.pendingItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the batch moving. When a load ends, the next pending item takes its place. The batch
     * ends only when no items are pending and no type key is active.
     */
    private void finishOrLoadNext() {
        long startTime = System.currentTimeMillis();
        if (!this.pendingItems.isEmpty()) {
            loadItem(this.pendingItems.get(0));
        } else if (!hasActiveKeys()) {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loading.compareAndSet(true, false);
            AdPreLoader.getInstance().init();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one batch load for an item and removes the item from pendingItems. A type already
     * being loaded is skipped instead, and the next pending item is taken.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String typeKey = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // Another load for this type is running, whether from the batch or from requestAdForItem,
        // so this item is dropped without a second load.
        if (this.isActiveKey(typeKey)) {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            this.pendingItems.remove(item);
            finishOrLoadNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each load gets its own AdSlotManager, bound to the item's pool id and given a new
        // NativeAdState.
        TextWrapper tagWrapper = new TextWrapper(poolId);
        NativeAdState state = new NativeAdState();
        final AdSlotManager manager = new AdSlotManager(AppSdk.getApp(), tagWrapper, state);
        manager.loadAd(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The key is removed before loadNext, so the hasActiveKeys check in
                // finishOrLoadNext no longer counts this finished load.
                PositionPoolManager.removeActiveKeyFor(PositionPoolManager.this, typeKey);
                PositionPoolManager.loadNext(PositionPoolManager.this);
                // Listeners receive the loader info only on success, and before onLoadResult
                // decides whether to schedule a retry.
                PositionPoolManager.notifyListeners(PositionPoolManager.this, manager.getLoaderInfo(), item.getAdPositionType());
                PositionPoolManager.updateAfterLoad(PositionPoolManager.this, true, typeKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                PositionPoolManager.removeActiveKeyFor(PositionPoolManager.this, typeKey);
                PositionPoolManager.loadNext(PositionPoolManager.this);
                List<PositionConfigBean.PositionConfigItem> adCfg = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidCfg = item.getBidConfigs();
                // A retry is scheduled only when the item has ad or bid configs. For an item with
                // neither, a failure ends the work for that type.
                if ((adCfg != null && !adCfg.isEmpty()) || (bidCfg != null && !bidCfg.isEmpty())) {
                    PositionPoolManager.updateAfterLoad(PositionPoolManager.this, false, typeKey, item);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683289L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        manager.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Both timestamps are passed: fetchStartTime is set when the config fetch began and
        // lastLoadTime when configs were delivered.
        manager.prepareLoad(item, this.fetchStartTime, this.lastLoadTime);
        // The item leaves pendingItems and its key becomes active only after prepareLoad.
        // trimPending relies on this removal so that get(0) moves on to the next item.
        this.pendingItems.remove(item);
        addActiveKey(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a single load for the preloadPosition and loadPosition paths, outside any batch.
     * Its callbacks never call loadNext, so pendingItems and the loading flag are untouched.
     * Unlike loadItem, it passes a null state, sets no tag, and schedules onLoadResult even after
     * a failure for an item without configs.
     */
    private void requestAdForItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        final String typeKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        TextWrapper tagWrapper = new TextWrapper(poolId);
        // activeKeys is shared with the batch, so a type already loading there is not requested a
        // second time.
        if (isActiveKey(typeKey)) {
            AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdSlotManager manager = new AdSlotManager(AppSdk.getApp(), tagWrapper, null);
        manager.loadAd(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // The key is released first, so a retry scheduled by onLoadResult can load this
                // type again.
                PositionPoolManager.removeActiveKeyFor(PositionPoolManager.this, typeKey);
                PositionPoolManager.notifyListeners(PositionPoolManager.this, manager.getLoaderInfo(), item.getAdPositionType());
                PositionPoolManager.updateAfterLoad(PositionPoolManager.this, true, typeKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683290L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Every failure feeds the retry chain, unlike loadItem, which checks for ad or bid
                // configs first.
                PositionPoolManager.removeActiveKeyFor(PositionPoolManager.this, typeKey);
                PositionPoolManager.updateAfterLoad(PositionPoolManager.this, false, typeKey, item);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683290L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        manager.prepareLoad(item, this.fetchStartTime, this.lastLoadTime);
        addActiveKey(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drives the retry chain after each load. It stops when the store has enough, and it also
     * stops when a retry is already scheduled. Otherwise it posts loadAfterDelay after the delay
     * from computeDelay, which grows with the number of retries without a success.
     */
    private void onLoadResult(boolean success, String typeKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (success) {
            // A success restarts the backoff: the next callCount is 1, which waits minDuration.
            resetCacheCount(typeKey);
        }
        // Enough cache means no retry. After a failure the count is kept as it is, so a later
        // failure continues from it.
        if (hasEnoughCache(item)) {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only one delayed retry per type can be outstanding at a time.
        if (this.inProgress.contains(typeKey)) {
            AppLogger.logWarn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: a stored count of 2 gives callCount 3. With min 5, max 30 and stepCount 4, that
        // means 21 seconds, or 21000 ms.
        int callCount = getCacheCount(typeKey) + 1;
        int delayMs = computeDelay(callCount, item);
        AppLogger.logInfoSimple(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + callCount);
        // callCount is saved to cacheCounts only when the retry runs, inside loadAfterDelay, and
        // only if the cache is still short.
        ThreadHelper.postMainDelayed(() -> loadAfterDelay(item, typeKey, callCount), delayMs);
        this.inProgress.add(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts the success pool configs first and the error pool configs after them into a new list,
     * and returns that list empty when both are null or empty. response itself must be non-null,
     * because its fields are read directly.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean response) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> positionConfigs = response.poolConfigs;
        if (positionConfigs != null && !positionConfigs.isEmpty()) {
            list.addAll(positionConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorConfigs = response.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            list.addAll(errorConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Exposes collectConfigItems to the anonymous fetch callbacks, returning a raw List.
     */
    public static List flattenConfigs(PositionPoolManager owner, HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = owner.collectConfigItems(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Mutations of activeKeys take the write lock. isActiveKey and hasActiveKeys share the read
     * lock.
     */
    private void addActiveKey(String typeKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.activeKeys.add(typeKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes the write lock. Removing a key that is absent changes nothing.
     */
    private void removeActiveKey(String typeKey) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.activeKeys.remove(typeKey);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes the read lock, so several checks can run at the same time while writes wait.
     */
    private boolean isActiveKey(String typeKey) {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.activeKeys.contains(typeKey);
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether any load is in flight. finishOrLoadNext uses it to decide when the batch is
     * over.
     */
    private boolean hasActiveKeys() {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.activeKeys.size() > 0;
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Exposes hasEnoughCache to the anonymous callbacks in preloadPosition and loadPosition.
     */
    public static boolean checkCacheSufficient(PositionPoolManager owner, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean hasEnoughCache = owner.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEnoughCache;
    }

    /**
     * Compares the number of ads the store holds for the item's type with minCacheCount. Example:
     * 1 held with a minimum of 2 gives false, and 2 held gives true. A minCacheCount of 0 or less
     * is always satisfied.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String typeKey = String.valueOf(item.getAdPositionType());
        int currentCount = AdLoaderFactory4.store().getCount(typeKey, true);
        boolean hasEnoughCache = currentCount >= item.minCacheCount;
        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEnoughCache;
    }

    /**
     * ensureCountEntry runs first, so the unboxing below never meets a null value, and an unseen
     * type reads as 0.
     */
    private int getCacheCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        ensureCountEntry(typeKey);
        int count = this.cacheCounts.get(typeKey).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Overwrites the retry count for the type. Only loadAfterDelay calls it, with the callCount of
     * the retry now running.
     */
    private void putCacheCount(String typeKey, int callCount) {
        long startTime = System.currentTimeMillis();
        this.cacheCounts.put(typeKey, Integer.valueOf(callCount));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called after a load success and when a delayed check finds enough cache, so the next retry
     * starts again at minDuration.
     */
    private void resetCacheCount(String typeKey) {
        long startTime = System.currentTimeMillis();
        this.cacheCounts.put(typeKey, 0);
        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles both a missing key and a key mapped to null, and stores 0 in either case.
     */
    private void ensureCountEntry(String typeKey) {
        long startTime = System.currentTimeMillis();
        if (!this.cacheCounts.containsKey(typeKey)) {
            this.cacheCounts.put(typeKey, 0);
        } else if (this.cacheCounts.get(typeKey) == null) {
            this.cacheCounts.put(typeKey, 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time of the last successful network fetch. It stays 0 until one succeeds, which keeps every
     * config expired until then.
     */
    private long configTime;
    /**
     * Retry count per type key, which computeDelay turns into a growing delay.
     */
    private final Map<String, Integer> cacheCounts;
    /**
     * Type keys with a load in flight, from the batch or from requestAdForItem. Guarded by lock.
     */
    private final Set<String> activeKeys;
    /**
     * Set at the start of every config fetch and passed to prepareLoad.
     */
    private long fetchStartTime;
    /**
     * Type keys with a delayed retry posted but not yet run.
     */
    private final Set<String> inProgress;
    private long lastLoadTime;
    /**
     * True while a startPreload batch runs. requestPosition does nothing while it is set.
     */
    private final AtomicBoolean loading;
    private final ReadWriteLock lock;
    /**
     * Receivers of successful load events. It is a plain list with no locking.
     */
    private final List<ListenerHandle<AdLoaderInfo>> listeners;
    /**
     * Items still waiting to be loaded in the current batch. It is not final, because setPending
     * replaces the whole list.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems;

    /**
     * Always requests the config from the network, even when the cached copy is fresh. On failure
     * it falls back to the saved copy if there is one, and calls cb.onError otherwise.
     */
    public void forceFetchConfigs(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        // This snapshot is read before the request starts. It is the fallback on error and is
        // delivered without any expiry check.
        final HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        AdConfigLoader.getInstance(AppSdk.getApp()).loadHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean response) {
                long callbackStart = System.currentTimeMillis();
                PositionPoolManager.setConfigTime(PositionPoolManager.this, System.currentTimeMillis());
                PositionPoolManager.setLastLoadTime(PositionPoolManager.this, System.currentTimeMillis());
                AdPoolManager.getInstance().updateConfig(response);
                cb.onSuccess(PositionPoolManager.flattenConfigs(PositionPoolManager.this, response));
                // The new config is saved only after cb has run, so code inside cb that reads
                // AdConfigCache still sees the previous copy.
                AdConfigCache.saveHighEcpmConfig(response);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683291L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errMsg) {
                long callbackStart = System.currentTimeMillis();
                // configTime is not updated on error, so the next fetchConfigs call tries the
                // network again.
                PositionPoolManager.setLastLoadTime(PositionPoolManager.this, System.currentTimeMillis());
                ErrorResponse errorReport = new ErrorResponse();
                errorReport.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorReport.resultInfo = errMsg;
                EventReporter.reportBean(errorReport);
                // Fallback path: the old config is applied and delivered as a success, so callers
                // cannot tell it apart from fresh data.
                if (cached != null) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdPoolManager.getInstance().updateConfig(cached);
                    cb.onSuccess(PositionPoolManager.flattenConfigs(PositionPoolManager.this, cached));
                } else {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cb.onError(errMsg);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683291L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reuses the saved config while isConfigExpired says it is fresh, and calls cb synchronously
     * in that case. Otherwise it fetches from the network with the same success and fallback
     * handling as forceFetchConfigs.
     */
    private void fetchConfigs(final ResultCallback4<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> cb) {
        long startTime = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        // A null cached config counts as expired, so the else branch always has a non-null config
        // to work with.
        if (isConfigExpired(cached)) {
            AdConfigLoader.getInstance(AppSdk.getApp()).loadHighEcpmConfig(new ResultCallback4<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean response) {
                    long callbackStart = System.currentTimeMillis();
                    PositionPoolManager.setConfigTime(PositionPoolManager.this, System.currentTimeMillis());
                    PositionPoolManager.setLastLoadTime(PositionPoolManager.this, System.currentTimeMillis());
                    AdPoolManager.getInstance().updateConfig(response);
                    cb.onSuccess(PositionPoolManager.flattenConfigs(PositionPoolManager.this, response));
                    AdConfigCache.saveHighEcpmConfig(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683290L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String errMsg) {
                    long callbackStart = System.currentTimeMillis();
                    PositionPoolManager.setLastLoadTime(PositionPoolManager.this, System.currentTimeMillis());
                    ErrorResponse errorReport = new ErrorResponse();
                    errorReport.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorReport.resultInfo = errMsg;
                    EventReporter.reportBean(errorReport);
                    if (cached != null) {
                        AdPoolManager.getInstance().updateConfig(cached);
                        cb.onSuccess(PositionPoolManager.flattenConfigs(PositionPoolManager.this, cached));
                    } else {
                        cb.onError(errMsg);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683290L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Cache hit: lastLoadTime moves forward, but configTime does not, so the 12-hour
            // window still runs from the last network fetch.
            this.lastLoadTime = System.currentTimeMillis();
            AdPoolManager.getInstance().updateConfig(cached);
            cb.onSuccess(collectConfigItems(cached));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the item for a type key in the saved config, but only while the in-memory expiry
     * check passes. Before the first network fetch, or 12 hours after the last one, it returns
     * null even when a saved config exists.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String callerModule) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cached = AdConfigCache.loadHighEcpmConfig();
        if (!isConfigExpired(cached)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectConfigItems(cached)) {
                // Returns the first item whose type, as a string, equals callerModule.
                if (String.valueOf(item.getAdPositionType()).equals(callerModule)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705386683292L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs on the main thread after the delay chosen by onLoadResult. It either ends the chain
     * because the cache filled in the meantime, or saves the retry count and loads the type again
     * through loadPosition.
     */
    private void loadAfterDelay(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String typeKey, int callCount) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache filled during the wait, so the backoff is reset and the chain ends.
        if (hasEnoughCache(item)) {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetCacheCount(typeKey);
            this.inProgress.remove(typeKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The count is saved so that a further failure continues from it. Example: this retry was
        // number 3, and the next one will be 4.
        putCacheCount(typeKey, callCount);
        // The type is removed from inProgress before loadPosition, so the load that follows can
        // schedule the next retry through onLoadResult.
        this.inProgress.remove(typeKey);
        loadPosition(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes requestAdForItem to the callbacks in preloadPosition and loadPosition.
     */
    public static void requestItemAd(PositionPoolManager owner, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        owner.requestAdForItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes removeActiveKey to the load listeners.
     */
    public static void removeActiveKeyFor(PositionPoolManager owner, String typeKey) {
        long startTime = System.currentTimeMillis();
        owner.removeActiveKey(typeKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends each listener a new AdLoaderInfo built from the loader info and the position type.
     * Listeners must not add or remove listeners from inside onEvent, because the for-each over
     * the ArrayList would then throw ConcurrentModificationException.
     */
    private void notifyAdLoaded(AdConfig5 loaderInfo, int positionType) {
        long startTime = System.currentTimeMillis();
        for (ListenerHandle<AdLoaderInfo> listener : this.listeners) {
            listener.onEvent(new AdLoaderInfo(loaderInfo, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes notifyAdLoaded to the success callbacks.
     */
    public static void notifyListeners(PositionPoolManager owner, AdConfig5 loaderInfo, int positionType) {
        long startTime = System.currentTimeMillis();
        owner.notifyAdLoaded(loaderInfo, positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live flag object itself, so compareAndSet on the result changes this manager's
     * state.
     */
    public static AtomicBoolean getRunningFlag(PositionPoolManager owner) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = owner.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * Exposes finishOrLoadNext to the batch load listeners.
     */
    public static void loadNext(PositionPoolManager owner) {
        long startTime = System.currentTimeMillis();
        owner.finishOrLoadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes onLoadResult to both load listeners.
     */
    public static void updateAfterLoad(PositionPoolManager owner, boolean success, String typeKey,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        owner.onLoadResult(success, typeKey, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given list itself as pendingItems, so later removals change the caller's list. It
     * returns the same list.
     */
    public static List setPending(PositionPoolManager owner, List items) {
        long startTime = System.currentTimeMillis();
        owner.pendingItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Exposes trimPending to the startPreload success callback.
     */
    public static void trimPendingFor(PositionPoolManager owner, int count) {
        long startTime = System.currentTimeMillis();
        owner.trimPending(count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
