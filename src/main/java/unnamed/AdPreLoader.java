/*
 * Preloads ad positions in a bounded number of parallel slots and starts the shared position pool
 * once that work drains. requestPreLoadConfig fetches a PreLoadBean and handlePreLoad starts up to
 * queueSize loads from the head of its positionList. Each started config moves from that list into
 * preLoadQueue. Each load or fail callback then removes it from preLoadQueue, pulls the next list
 * entry through loadFirst, and calls tryStartPreload. Position keys and channel names share one
 * pendingIds set under pendingLock, so an in-flight key is never loaded twice through this class.
 * The atomic flags make the config request, the pool start and init each run at most once per
 * instance until reset.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as a process-wide single instance reached through getInstance; every flag and queue below
 * is state held by that one object.
 */
public class AdPreLoader {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys with a load in flight: position keys from loadPosition and channel names from loadAd. A
     * HashSet gives no thread safety, so it is only touched while holding pendingLock.
     */
    private final Set<String> pendingIds = new HashSet<>();

    /**
     * Static bridge the listener callbacks use to reach the live preLoadQueue; it returns the list
     * itself, so removals through it change the queue.
     */
    public static List getPreLoadQueue(AdPreLoader preLoader) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> result = preLoader.preLoadQueue;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Starts the position pool with the current queueSize; compareAndSet lets only the first
     * caller through, and later calls only do the timing check.
     */
    private void startCacheLoad() {
        long startTime = System.currentTimeMillis();
        if (cacheStarted.compareAndSet(false, true)) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes queueSize as set by the last handlePreLoad, or 3 if no config has arrived
            // yet.
            PositionPoolManager.getShared().startPreload(queueSize);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a fetched preload config: stores its queue size, then starts that many
     * position loads in parallel. Each later load is started one by one from the callbacks in
     * loadPosition.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        // Nothing is loaded before the SDK is ready. requestStarted stays true on this path, so
        // requestPreLoadConfig will not fetch again for this instance.
        if (!AppSdk.isReady()) {
            AppLogger.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683307L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int loadCount = preLoadBean.adLoadQueueSize;
        // The config value replaces the default of 3 and is later passed to the pool in
        // startCacheLoad.
        queueSize = loadCount;
        AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionList.toString());
        // With no positions there is nothing to wait for, so it goes straight to tryStartPreload.
        // The pool starts here only if autoStartCache is set and preLoadQueue is already empty.
        if (positionList.isEmpty()) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tryStartPreload(autoStartCache);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683307L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int listSize = positionList.size();
        // loadCount becomes min(queueSize, list size). Example: queue size 3 and 5 positions
        // starts 3 loads, and the other 2 start from callbacks as loads finish. A queue size of
        // zero or less starts nothing and does not reach tryStartPreload.
        if (listSize < queueSize) {
            loadCount = listSize;
        }
        for (int i = 0; i < loadCount; i++) {
            // Skipped entries are removed and the next one is tried inside the same call, so the
            // list can run out before loadCount turns; this check ends the loop then.
            if (positionList.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1705386683307L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Always passes the head, because every loadPosition path removes the config it was
            // given from positionList, moving the next entry to index 0.
            loadPosition(positionList, positionList.get(0), autoStartCache);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read-locked lookup in pendingIds. The lock is released in finally even though the result is
     * returned from inside the try.
     */
    private boolean isPending(String positionId) {
        long startTime = System.currentTimeMillis();
        try {
            pendingLock.readLock().lock();
            return pendingIds.contains(positionId);
        } finally {
            pendingLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683308L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge the listener callbacks use to clear a pending key on this instance.
     */
    public static void accessRemovePending(AdPreLoader preLoader, String positionId) {
        long startTime = System.currentTimeMillis();
        preLoader.removePending(positionId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the instance created once by SingletonHolder.
     */
    public static AdPreLoader getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreLoader result = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Write-locked removal; removing a key that is not present leaves the set unchanged.
     */
    private void removePending(String positionId) {
        long startTime = System.currentTimeMillis();
        pendingLock.writeLock().lock();
        try {
            pendingIds.remove(positionId);
        } finally {
            pendingLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683308L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the config-request callback to run handlePreLoad on this instance.
     */
    public static void accessHandlePreLoad(AdPreLoader preLoader, PreLoadBean preLoadBean, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        preLoader.handlePreLoad(preLoadBean, autoStartCache);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the load callbacks to pull the next entry from the same positionList
     * they were started from.
     */
    public static void accessLoadFirst(AdPreLoader preLoader, List configList, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        preLoader.loadFirst(configList, autoStartCache);
        long finishTime = System.currentTimeMillis();
        long timeConsumed = finishTime - startTime;
        if (timeConsumed > 1705386683308L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one config, or skips it. Both paths remove it from configList. A skip immediately
     * tries the next head through loadFirst, so each consecutive skipped entry adds one nested
     * call. A started load takes the next entry later, from its callback.
     */
    private void loadPosition(List<PreLoadBean.AdConfigBean> configList, PreLoadBean.AdConfigBean config, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        String adPositionId = config.adPosId;
        String vAdPositionId = config.vAdPosId;
        // 优先使用封装的广告位 ID
        String positionKey = TextUtils.isEmpty(vAdPositionId) ? adPositionId : vAdPositionId;
        // 检查是否已经存在
        if (AdLoaderFactory4.registry().hasLoader(positionKey)) {
            // The key already has a registered loader, so the entry is dropped instead of loaded
            // again.
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPositionId);
            configList.remove(config);
            loadFirst(configList, autoStartCache);
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683307L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Another load for the same key is still in flight; the entry is dropped and not queued
        // for retry.
        if (isPending(positionKey)) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPositionId);
            // 跳过当前项，继续加载下一项
            configList.remove(config);
            loadFirst(configList, autoStartCache);
        } else {
            // Marked before the load is created, so a second config with the same key seen during
            // this load is skipped by the check above.
            markPending(positionKey);
            String pendingKey = positionKey;
            // The slot is built with adPositionId even when the key above came from vAdPositionId;
            // the key is only used for the registry and pending checks.
            AdSlotManager slotManager = new AdSlotManager(AppSdk.getApp(), new TextWrapper(adPositionId), new NativeAdState(), new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Clears the key captured as pendingKey, which is the vAdPosId when present,
                    // matching what markPending stored.
                    accessRemovePending(AdPreLoader.this, pendingKey);
                    PreLoadBean.AdConfigBean finishedConfig = config;
                    // Takes this config out of the in-flight queue, so tryStartPreload below sees
                    // an empty queue once every started load has reported back.
                    getPreLoadQueue(AdPreLoader.this).remove(finishedConfig);
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPositionId);
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPreLoadQueue(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPreLoadQueue(AdPreLoader.this).toString());
                    // Refills the freed slot with the next head of the same positionList, keeping
                    // at most the initial loadCount loads in flight.
                    accessLoadFirst(AdPreLoader.this, configList, autoStartCache);
                    // Starts the pool only when autoStartCache is true and this was the last
                    // in-flight load.
                    accessTryStartPreload(AdPreLoader.this, autoStartCache);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683307L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String failMsg) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(failMsg);
                    String key = pendingKey;
                    // The failure path clears the same state as success, so a failed position
                    // neither blocks its key nor holds a slot.
                    accessRemovePending(AdPreLoader.this, key);
                    PreLoadBean.AdConfigBean failedConfig = config;
                    getPreLoadQueue(AdPreLoader.this).remove(failedConfig);
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPositionId);
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPreLoadQueue(AdPreLoader.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPreLoadQueue(AdPreLoader.this).toString());
                    // A failure also advances to the next entry, so one bad position does not stop
                    // the rest of the list.
                    accessLoadFirst(AdPreLoader.this, configList, autoStartCache);
                    accessTryStartPreload(AdPreLoader.this, autoStartCache);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683307L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The config leaves positionList and joins preLoadQueue before the load is started. A
            // callback that runs during the start call can then find and remove it, and loadFirst
            // will not pick this entry again.
            configList.remove(config);
            preLoadQueue.add(config);
            // The start call depends on whether a vAdPosId was given: resetStateSmall when it is
            // non-empty, reset2 otherwise.
            if (!TextUtils.isEmpty(vAdPositionId)) slotManager.resetStateSmall(); else slotManager.reset2();
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPositionId);
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + preLoadQueue.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + preLoadQueue.toString());
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the current head of configList if there is one. An empty list ends the chain quietly,
     * without touching the pool.
     */
    private void loadFirst(List<PreLoadBean.AdConfigBean> configList, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        if (!configList.isEmpty()) {
            loadPosition(configList, configList.get(0), autoStartCache);
        }
        long finishTime = System.currentTimeMillis();
        long timeConsumed = finishTime - startTime;
        if (timeConsumed > 1705386683307L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Write-locked insert into pendingIds; adding a key that is already present leaves the set
     * unchanged.
     */
    private void markPending(String positionId) {
        long startTime = System.currentTimeMillis();
        pendingLock.writeLock().lock();
        try {
            pendingIds.add(positionId);
        } finally {
            pendingLock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683308L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live flag, not a copy, so the error callback can reset it to allow another
     * request.
     */
    public static AtomicBoolean accessRequestStarted(AdPreLoader preLoader) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean started = preLoader.requestStarted;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Gate for the pool start: with autoStartCache set it waits until preLoadQueue is empty.
     * Without it the pool is left for an explicit startPreload call.
     */
    private void tryStartPreload(boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        // Example: with three loads started, the first two callbacks find one or two entries still
        // queued and only log; the third finds the queue empty and starts the pool.
        if (autoStartCache && preLoadQueue.isEmpty()) {
            startCacheLoad();
        } else if (!autoStartCache) {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long finishTime = System.currentTimeMillis();
        long timeConsumed = finishTime - startTime;
        if (timeConsumed > 1705386683307L) {
            System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge the load callbacks use to run tryStartPreload after each load finishes.
     */
    public static void accessTryStartPreload(AdPreLoader preLoader, boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        preLoader.tryStartPreload(autoStartCache);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as requestPreLoadConfig with autoStartCache set, so the pool starts by itself after the
     * preloads drain.
     */
    public void requestPreLoad() {
        long startTime = System.currentTimeMillis();
        requestPreLoadConfig(true);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads one ad for an AdChain from a clone of its slot, keyed by channel name so that only one
     * load per channel runs at a time. preLoad adds the position-config gate below and picks which
     * start call is made.
     */
    public void loadAd(AdChain chain, boolean preLoad) {
        long startTime = System.currentTimeMillis();
        // A null chain is logged and ignored.
        if (chain == null) {
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683308L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String group = chain.getGroupName();
        String islandName = chain.channelName;
        if (preLoad) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The config is looked up by the chain's group name, not its channel name.
            PositionConfigBean config = AdConfigCache.getPositionConfig(group);
            if (config != null) {
                // A preload goes ahead only if the config allows auto-push when the cache is empty
                // and the chain reports itself valid; either failing check returns without
                // loading.
                if (config.isCacheEmptyAutoPush()) {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!chain.isChainValid()) {
                        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1705386683308L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683308L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // No config for the group is not treated as a refusal: the load continues below.
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A direct, non-preload request skips the config gate entirely.
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The channel name shares pendingIds with the position keys, so a channel name equal to an
        // in-flight position key is skipped too.
        if (isPending(islandName)) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            markPending(islandName);
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + islandName, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdSlotManager baseLoader = chain.getAdSlot();
            // Works on a clone, so the chain's own slot is not the one that is started.
            AdSlotManager adSlot = AdSlotManager.cloneLoader(baseLoader);
            // The listener is attached before any start call below, and both outcomes clear the
            // channel's pending mark.
            adSlot.loadAd(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    super.onAdLoaded();
                    accessRemovePending(AdPreLoader.this, islandName);
                    long finishTime = System.currentTimeMillis();
                    long timeConsumed = finishTime - startTime;
                    if (timeConsumed > 1705386683307L) {
                        System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    accessRemovePending(AdPreLoader.this, islandName);
                    long finishTime = System.currentTimeMillis();
                    long timeConsumed = finishTime - startTime;
                    if (timeConsumed > 1705386683307L) {
                        System.out.println(timeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Four start paths come from two conditions: the base slot's hasFlag8 and whether this
            // is a preload. For example hasFlag8 false with preLoad true calls reset, while with
            // preLoad false it calls release.
            if (baseLoader.hasFlag8()) {
                if (preLoad) {
                    adSlot.resetState();
                } else {
                    adSlot.resetState2();
                }
            } else {
                if (preLoad) {
                    adSlot.reset();
                } else {
                    adSlot.release();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool directly, without waiting for the preload queue. Because of cacheStarted it
     * has no further effect once the pool was started, by this or by tryStartPreload.
     */
    public void startPreload() {
        long startTime = System.currentTimeMillis();
        startCacheLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If the position config allows auto-bidding when the cache is not empty, it finds an existing
     * loaded ad for this slot and starts a clone of the slot carrying that ad's network, source
     * type, eCPM, placement and creation time. A null slot or a missing config returns without
     * doing anything.
     */
    public void loadBidding(AdSlotManager adSlotManager) {
        long startTime = System.currentTimeMillis();
        if (adSlotManager == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683308L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The unit id serves both as the config key here and as a cache lookup key below.
        String positionId = adSlotManager.getUnitId();
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        if (config != null) {
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader baseLoader = null;
                // The ad cache is tried first, matched by count text, unit id and source name; the
                // registry, keyed by display name, is only the fallback.
                AdLoader findLoader = AdLoaderFactory4.cache().getCachedAd(adSlotManager.getCountText(), adSlotManager.getUnitId(), adSlotManager.getSourceName(), false);
                if (null != findLoader) {
                    baseLoader = findLoader;
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader byId = AdLoaderFactory4.registry().getLoader(adSlotManager.getDisplayName());
                    if (byId != null) {
                        baseLoader = byId;
                        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Neither source had a loader, so there is no price to carry over and nothing is
                // started.
                if (baseLoader == null) {
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683308L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getAdNetwork() + StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getEcpm());
                // 创建副本，并设置值
                AdSlotManager slotCopy = AdSlotManager.cloneLoader(adSlotManager);
                // Every field is copied from the loader that was found; example: a cached loader
                // with eCPM 12.5 gives the clone a weight of 12.5.
                RecordInfo recordInfo = new RecordInfo();
                recordInfo.setLabel(baseLoader.getAdNetwork());
                recordInfo.setUrl(baseLoader.getAdSource().getSourceType());
                recordInfo.setWeight(baseLoader.getEcpm());
                recordInfo.setCode(baseLoader.getPlacementId());
                recordInfo.setTimestamp(baseLoader.getCreatedAt());
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseLoader.getEcpm());
                // The record goes on the clone only; the caller's adSlotManager is left unchanged.
                slotCopy.setAdConfig(recordInfo);
                slotCopy.reset();
            } else {
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the preload config once and hands it to handlePreLoad. compareAndSet blocks
     * overlapping or repeat requests. Only the error callback clears the flag, so after a success
     * later calls only log a warning.
     */
    public void requestPreLoadConfig(boolean autoStartCache) {
        long startTime = System.currentTimeMillis();
        if (requestStarted.compareAndSet(false, true)) {
            // The hook runs only on the call that wins the flag, right before the fetch.
            PreLoadRequestHook.beforeRequest();
            AdConfigLoader.getInstance(AppSdk.getApp()).loadPreLoad(new ResultCallback4<PreLoadBean>() {
                @Override
                public void onError(String msg) {
                    long startTime = System.currentTimeMillis();
                    // Resetting the flag on error is what allows requestPreLoadConfig to fetch
                    // again.
                    accessRequestStarted(AdPreLoader.this).set(false);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683306L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Not part of the callback interface; onSuccess delegates here, and it forwards
                // the bean with the autoStartCache value captured from the request.
                public void handleSuccess(PreLoadBean preLoadBean) {
                    long startTime = System.currentTimeMillis();
                    accessHandlePreLoad(AdPreLoader.this, preLoadBean, autoStartCache);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683306L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(PreLoadBean result) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess(result);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1705386683306L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // A request is already running or has already succeeded, so this call does nothing
            // more.
            AppLogger.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Preload form of loadAd, so the position-config gate applies.
     */
    public void preLoadAd(AdChain chain) {
        long startTime = System.currentTimeMillis();
        loadAd(chain, true);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder for the single instance. The JVM initialises INSTANCE when this class is first used,
     * which gives one instance without explicit locking.
     */
    public static class SingletonHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        private SingletonHolder() {
        }

        public static AdPreLoader getInstance() {
            long startTime = System.currentTimeMillis();
            AdPreLoader result = SingletonHolder.INSTANCE;
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1705386683307L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * In-flight preload configs: added in loadPosition, removed by the load callbacks, and checked
     * for emptiness by tryStartPreload. CopyOnWriteArrayList lets callbacks remove entries while
     * the logging calls iterate it through toString.
     */
    private final List<PreLoadBean.AdConfigBean> preLoadQueue = new CopyOnWriteArrayList<>();
    /**
     * Maximum number of parallel position loads and the size passed to the pool. It starts at 3
     * and is replaced by each handlePreLoad.
     */
    private int queueSize = 3;
    /**
     * Guards every read and write of pendingIds: read lock for lookups, write lock for add and
     * remove.
     */
    private final ReadWriteLock pendingLock = new ReentrantReadWriteLock();
    /**
     * Set by the first startCacheLoad and never cleared, so the pool starts at most once per
     * instance.
     */
    private final AtomicBoolean cacheStarted = new AtomicBoolean(false);
    /**
     * True while a config request is running or after one succeeded; only the error callback sets
     * it back to false.
     */
    private final AtomicBoolean requestStarted = new AtomicBoolean(false);

    /**
     * Reports the request flag, so it stays true after a successful fetch and is false again after
     * an error.
     */
    public boolean isRequestStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = requestStarted.get();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Reports whether the pool start has been triggered, by startPreload or by the automatic path.
     */
    public boolean isCacheStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = cacheStarted.get();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683307L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Makes init run its pool loading at most once.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Loads the ad pools on the first call only; later calls fall through to the timing check.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        if (initialized.compareAndSet(false, true)) {
            AppLogger.logInfoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().loadPools();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1705386683308L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
