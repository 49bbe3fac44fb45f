/*
 * Finishes an ad-loading round for one slot. onFinish, reached directly or through isReady,
 * onError or the Runnable from createTask, collects the best price per source type from the loader
 * chain. An AtomicBoolean lets only the first call that wins it continue. The round then waits on
 * AdConfigCache or AdTaskManager before postLoadTask hands the prices to dispatchPrices through
 * ThreadHelper. dispatchPrices reports availability, updates the price map, resumes slot actions
 * and posts onStop to the main thread, which either starts otherSlot or reschedules this slot.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求管理类
 */
public class AdRequestManager implements LifecycleCallback {
    /**
     * Shared load manager; every method reads or changes its fields rather than keeping state
     * here.
     */
    private final AbstractAdLoadManager context;
    /**
     * Set by the first onFinish call that gets past compareAndSet, and nothing in this class
     * clears it, so later onFinish calls only recompute prices and return.
     */
    private final AtomicBoolean loading;
    private final String tag;
    private final String logPrefix;

    public AdRequestManager(AbstractAdLoadManager context) {
        this.context = context;
        this.loading = new AtomicBoolean(false);
        this.tag = context.logTag;
        this.logPrefix = context.slotId;
    }

    /**
     * Runs when the consumer built in onFinish receives a result; the result itself is not used,
     * only the captured price map is passed on through ThreadHelper.execute.
     */
    private void postLoadTask(Map map, Boolean result) {
        long startTime = System.currentTimeMillis();
        AppLogger.logInfoSimple(tag, logPrefix + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
        ));
        
        ThreadHelper.execute(() -> dispatchPrices(map));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 启动广告加载
    private void startLoading() {
        // Sets biddingEnabled before going through onFinish, so the price walk and the loading
        // guard apply to this path as well.
        long startTime = System.currentTimeMillis();
        context.biddingEnabled = true;
        AppLogger.logInfoSimple(tag, logPrefix + StringDecoder.decode(
                new byte[]{}, 
                new byte[]{}
        ));
        onFinish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the linked loaders from head via getNextLoader. Only loaders that have succeeded or
     * failed count, and for each source type the highest price is kept; a loader's price stays -1
     * unless it is a bidding ad or priceReady is set. Example: a non-bidding loader of type "a"
     * without a ready price gives -1, and a bidding "a" loader with ecpm 3.5 replaces it, giving
     * {"a": 3.5} whatever the order.
     */
    private Map<String, Double> collectPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader loader = context.head;
        while (loader != null) {
            if (loader.isLoadSuccess() || loader.isLoadFailed()) {
                double price = -1.0;
                String sourceKey = loader.getAdSource().getSourceType();
                if (loader.isBiddingAd() || loader.priceReady) {
                    price = loader.getEcpm();
                }
                
                if (!map.containsKey(sourceKey)) {
                    map.put(sourceKey, price);
                } else {
                    Double aDouble = map.get(sourceKey);
                    // Stored values come from the primitive price, so they are not null; the
                    // fallback only keeps unboxing from throwing.
                    double d = aDouble != null ? aDouble : -1.0;
                    if (price > d) {
                        map.put(sourceKey, price);
                    }
                }
            }
            loader = loader.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    private void notifyLoadResult(boolean result) {
        long startTime = System.currentTimeMillis();
        // Reporting is skipped when there is no ad slot.
        if (context.getAdSlot() != null) {
            context.getAdSlot().reportResult(context.adKey, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters: availability is reported first, the price map is updated with otherSlot, slot
     * actions resume, and only then is onStop queued on the main thread.
     */
    private void dispatchPrices(Map map) {
        long startTime = System.currentTimeMillis();
        AdChain chain = context;
        boolean shouldReport = AdEventHub.isAvailable(chain.adType, chain.placementName, chain.getMode());
        notifyLoadResult(shouldReport);
        
        context.updatePriceMap(map, context.otherSlot);
        new AdSlotManager.SlotActions(context.adSlot).resumeAll();
        ThreadHelper.postToMainThread(this::onStop);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = context.findBestLoader();
        AdChain chain = context;
        // filled records whether any best loader was found; when none was, the chain is cleared
        // with true before the next load is scheduled.
        chain.filled = loader != null;
        
        if (!chain.filled) {
            chain.clear(true);
        }
        context.scheduleLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加载完成后回调
    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // With another slot present, control passes to its onInit; otherwise this slot is marked
        // unfilled and reloads when caching is enabled, or schedules a show when it is not.
        if (context.otherSlot != null) {
            context.otherSlot.onInit();
        } else {
            AppLogger.logInfoSimple(tag, logPrefix + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
            ));
            context.filled = false;
            if (context.cacheEnabled) {
                context.scheduleLoad();
            } else {
                context.scheduleShow();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Without another slot, enabled and delegateFallback are set before the finished check.
        if (context.otherSlot == null) {
            context.enabled = true;
            context.delegateFallback = true;
        } else {
            AppLogger.logDebug(tag, logPrefix + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
            ));
        }
        
        // A finished load triggers onFinish and returns false; an unfinished one returns true.
        if (context.isLoadFinished()) {
            AppLogger.logInfoSimple(tag, logPrefix + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
            ));
            onFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // 广告加载完成的最终处理
    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        // Prices are collected before the guard, so calls that lose compareAndSet still walk the
        // chain.
        Map map = collectPrices();
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683313L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        AdLoadCallback2<Boolean> callback = result -> postLoadTask(map, result);
        SingleShotConsumer consumer = new SingleShotConsumer<>(callback);
        
        // The timeout task wraps the single-shot consumer with 60 and a FALSE value; TRUE is
        // delivered directly when the config cache is ready.
        AdTimeoutTask timeoutTask = new AdTimeoutTask(consumer, 60, Boolean.FALSE);
        if (AdConfigCache.isCacheReady()) {
            timeoutTask.complete(Boolean.TRUE);
        } else {
            // When the cache is not ready, the task is registered with AdTaskManager, and its
            // timeout action removes it from the pending tasks there.
            timeoutTask.setTimeoutAction(() -> {
                long taskStartTime = System.currentTimeMillis();
                AdTaskManager.getInstance().removePending(timeoutTask);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1705386683313L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdTaskManager.getInstance().whenReady(timeoutTask);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();
        // The blocked flag lets only the first error reach onFinish; later errors do nothing.
        if (!context.blocked) {
            context.blocked = true;
            AppLogger.logDebug(tag, logPrefix + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
            ));
            onFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTask() {
        // Only wraps startLoading in a Runnable; nothing loads until the caller runs it.
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> startLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }
}
