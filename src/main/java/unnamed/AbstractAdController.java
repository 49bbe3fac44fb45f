package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdController extends AdWaterfallLoader {
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public final AdManager2 adManager;
    
    public String adId;
    public List<AdCandidate> loadedAds;
    public ProductListRepository adScheduler;
    
    public AbstractAdController(CacheConfig2 config, PositionConfigBean bean) {
        super(config);
        quickLoad = true;
        adManager = new AdLoadManager(this);
    }
    
    private void onAdsLoaded(List ads) {
        long _current_time_millis = System.currentTimeMillis();
        this.loadedAds = ads;
        adManager.setLoadQueue(ads);
        prepareLoad();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public abstract boolean shouldPreload();
    
    public abstract boolean isRefreshable();
    
    @Override
    public boolean canUse(AdLoader loader) {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = super.canUse(loader) || loader.isAvailable();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    public void reportElapsed() {
        long _current_time_millis = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void doLoad(AdLoader loader) {
        long _current_time_millis = System.currentTimeMillis();
        adManager.onLoadFinished(loader, false);
        super.doLoad(loader);
        adManager.enqueue(loader, false);
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onLoadBegin(AdLoader loader) {
        long _current_time_millis = System.currentTimeMillis();
        adManager.onLoadFinished(loader, true);
        super.onLoadBegin(loader);
        adManager.enqueue(loader, true);
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isEmpty() {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = super.isEmpty() || loadedAds == null || loadedAds.size() == 0;
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    public boolean isReady() {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = AppLogger.isEnabled();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void onInit() {
        long _current_time_millis = System.currentTimeMillis();
        AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshState();
        if (shouldSkipLoad()) {
            long _elapsed = System.currentTimeMillis() - _current_time_millis;
            if (_elapsed > 1705386683288L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (shouldPreload()) {
            AppLogger.logWarn(logTag, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportElapsed();
            onRelease();
            long _elapsed = System.currentTimeMillis() - _current_time_millis;
            if (_elapsed > 1705386683288L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adScheduler.loadAds(list -> onAdsLoaded(list));
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public boolean shouldSkipLoad() {
        long _current_time_millis = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    public void prepareLoad() {
        long _current_time_millis = System.currentTimeMillis();
        if (destroyed) {
            long _elapsed = System.currentTimeMillis() - _current_time_millis;
            if (_elapsed > 1705386683288L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pendingLoaders.clear();
        if (isEmpty()) {
            AppLogger.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onRelease();
            long _elapsed = System.currentTimeMillis() - _current_time_millis;
            if (_elapsed > 1705386683288L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuilder.append(adId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adManager.startLoad();
        selection.selectedLoader = head;
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isReadyUpTo(AdLoader loader) {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = adManager.tryLoad(loader);
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void checkThreshold(AdLoader loader) {
        long _current_time_millis = System.currentTimeMillis();
        if (config.getCurrentCount() < loadCount && isChainValid()) {
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adManager.onLoaderEvent(loader, config.getCurrentCount());
        } else if (isChainValid() && loadCount > 1 && config.getCurrentCount() >= loadCount) {
            AppLogger.logBanner(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCurrentCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && loadCount <= 1) {
            AppLogger.logInfoSimple(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getTag() {
        long _current_time_millis = System.currentTimeMillis();
        String _ret_java_lang_String_ = AbstractAdController.logTag2;
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_lang_String_;
    }
    
    @Override
    public boolean isCountChanged() {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = adManager.isCancelled() && loadCount > 1;
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    public void refreshState() {
        long _current_time_millis = System.currentTimeMillis();
        adManager.reset();
        adManager.init(logTag, slotId, getTag());
        adScheduler.setLogTags(getTag(), slotId);
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void clear(boolean force) {
        long _current_time_millis = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onEmpty() {
        long _current_time_millis = System.currentTimeMillis();
        if (isReady()) {
            AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader loader = head; loader != null; loader = loader.getNextLoader()) {
                String status = adManager.getStatusText(loader);
                AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            if (currentLoader != null) {
                AppLogger.logInfoSimple(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger.logDebug(getTag(), slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onEmpty();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void release() {
        long _current_time_millis = System.currentTimeMillis();
        super.release();
        adManager.destroy();
        loadedAds = null;
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader target) {
        long _current_time_millis = System.currentTimeMillis();
        boolean _ret_java_bool_ = adManager.isHigherPriority(loader, target);
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret_java_bool_;
    }
    
    @Override
    public void scheduleLoad() {
        long _current_time_millis = System.currentTimeMillis();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void clearPending() {
        long _current_time_millis = System.currentTimeMillis();
        adManager.cancel();
        long _elapsed = System.currentTimeMillis() - _current_time_millis;
        if (_elapsed > 1705386683288L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
