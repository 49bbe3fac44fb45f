/*
 * Drives an ad waterfall for one slot, leaving the preload and refresh policy to subclasses.
 * onInit resets and tags adManager and adScheduler, leaves early if shouldSkipLoad or
 * shouldPreload says so, and otherwise asks adScheduler for ads. The callback onAdsLoaded stores
 * the list, gives it to adManager as its queue and calls prepareLoad, which starts loading from
 * the chain head. The waterfall hooks pass most per-loader decisions (readiness, priority,
 * counting) to adManager. adScheduler is not assigned in this class, so it must be set before
 * onInit or refreshState runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdController extends AdWaterfallLoader {
    /**
     * Returned by getTag, and used as the log tag in onEmpty and in the tags passed to adManager
     * and adScheduler.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Created once in the constructor with this controller and destroyed in release; most
     * waterfall hooks below delegate to it.
     */
    public final AdManager2 adManager;
    
    public String adId;
    /**
     * Null until onAdsLoaded runs and null again after release; isEmpty treats null and an empty
     * list alike.
     */
    public List<AdCandidate> loadedAds;
    public ProductListRepository adScheduler;
    
    public AbstractAdController(CacheConfig2 config, PositionConfigBean bean) {
        super(config);
        // The bean parameter is not read; only the config reaches the superclass.
        quickLoad = true;
        adManager = new AdLoadManager(this);
    }
    
    /**
     * Runs as the adScheduler callback from onInit. loadedAds must be set before prepareLoad,
     * because prepareLoad calls isEmpty, which reads it; an empty list therefore ends in onRelease
     * instead of a load.
     */
    private void onAdsLoaded(List ads) {
        long startTime = System.currentTimeMillis();
        this.loadedAds = ads;
        adManager.setLoadQueue(ads);
        prepareLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public abstract boolean shouldPreload();
    
    public abstract boolean isRefreshable();
    
    @Override
    public boolean canUse(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The superclass check runs first and short-circuits, so loader.isAvailable is only
        // consulted when the superclass rejects the loader.
        boolean _ret_java_bool_ = super.canUse(loader) || loader.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    /**
     * Nothing runs between the two clock reads, so the measured time is close to zero and the
     * print is effectively never reached.
     */
    public void reportElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void doLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The manager is notified before the superclass load and the loader is enqueued after it;
        // the false flag separates this path from onLoadBegin, which passes true.
        adManager.onLoadFinished(loader, false);
        super.doLoad(loader);
        adManager.enqueue(loader, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onLoadBegin(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adManager.onLoadFinished(loader, true);
        super.onLoadBegin(loader);
        adManager.enqueue(loader, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // The null check must precede size() to avoid a NullPointerException, for example before
        // the first onAdsLoaded or after release.
        boolean _ret_java_bool_ = super.isEmpty() || loadedAds == null || loadedAds.size() == 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness here only mirrors whether AppLogger is enabled; onEmpty uses it to gate its
        // diagnostic dump.
        boolean _ret_java_bool_ = AppLogger.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The manager and scheduler are reset and tagged before any exit, so even skipped or
        // preload paths leave them initialised.
        refreshState();
        if (shouldSkipLoad()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When a subclass requests preload, no ads are fetched; the slot is released straight
        // away.
        if (shouldPreload()) {
            AppLogger.logWarn(logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportElapsed();
            onRelease();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loading is asynchronous; the rest of the pipeline continues in onAdsLoaded when the
        // scheduler delivers its list.
        adScheduler.loadAds(list -> onAdsLoaded(list));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The default never skips; subclasses can override to stop onInit after refreshState.
     */
    public boolean shouldSkipLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    public void prepareLoad() {
        long startTime = System.currentTimeMillis();
        // After destruction this is a no-op, so a late scheduler callback cannot restart loading.
        if (destroyed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Pending loaders are cleared before the emptiness check, so stale entries are dropped
        // even when the slot is then released.
        pendingLoaders.clear();
        if (isEmpty()) {
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRelease();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuilder.append(adId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adManager.startLoad();
        // Selection starts at the chain head once the manager has started.
        selection.selectedLoader = head;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isReadyUpTo(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by adManager.tryLoad.
        boolean _ret_java_bool_ = adManager.tryLoad(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void checkThreshold(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Example: count 1 and loadCount 3 with a valid chain takes this branch and passes 1 to
        // adManager; count 3 with loadCount 3 only logs below; loadCount 1 with count 1 fails the
        // first two tests and reaches the last branch. With an invalid chain nothing is logged or
        // reported.
        if (config.getCurrentCount() < loadCount && isChainValid()) {
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adManager.onLoaderEvent(loader, config.getCurrentCount());
        } else if (isChainValid() && loadCount > 1 && config.getCurrentCount() >= loadCount) {
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && loadCount <= 1) {
            AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // Always the same static tag, whatever the subclass or slot.
        String _ret_java_lang_String_ = AbstractAdController.logTag2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_lang_String_;
    }
    
    @Override
    public boolean isCountChanged() {
        long startTime = System.currentTimeMillis();
        // Reports a change only when the manager is cancelled and more than one load is
        // configured; with loadCount 1 it is false even after cancel.
        boolean _ret_java_bool_ = adManager.isCancelled() && loadCount > 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    public void refreshState() {
        long startTime = System.currentTimeMillis();
        // reset comes before init so the manager starts fresh before it gets the new tags.
        adManager.reset();
        adManager.init(logTag, slotId, getTag());
        adScheduler.setLogTags(getTag(), slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void clear(boolean force) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (isReady()) {
            AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain from head through getNextLoader until null, logging each loader's
            // source, position and adManager status.
            for (AdLoader loader = head; loader != null; loader = loader.getNextLoader()) {
                String status = adManager.getStatusText(loader);
                AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            if (currentLoader != null) {
                AppLogger.logInfoSimple(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The superclass handling runs whether or not the diagnostic dump was written.
        super.onEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The superclass releases first; nulling loadedAds afterwards makes isEmpty return true
        // from here on.
        super.release();
        adManager.destroy();
        loadedAds = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader target) {
        long startTime = System.currentTimeMillis();
        // Priority between two loaders is decided by adManager, not by chain order.
        boolean _ret_java_bool_ = adManager.isHigherPriority(loader, target);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void clearPending() {
        long startTime = System.currentTimeMillis();
        // Pending work is cancelled through the manager; isCountChanged reads the manager's
        // cancelled state.
        adManager.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
