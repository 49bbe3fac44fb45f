/*
 * Wraps one AdSlotManager and fans its ad events out to listeners. The constructor builds a
 * composite AdEventListener2 and hands it to the slot manager. Each event that listener receives
 * goes first to the primary listener held in the listener field, then to every listener added
 * through addListener, in the order added. Most public methods pass straight through to the slot
 * manager. start() and stop() instead go through the AdLoadManager3 singleton, which answers with
 * a Boolean; on false the slot manager is refreshed (start) or told to report an error (stop) on
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager4 {

    /**
     * Built last in the constructor with the composite listener, and reports its ad events through
     * it.
     */
    private final AdSlotManager slotManager;
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot: a listener added during dispatch
     * causes no ConcurrentModificationException and misses the event already in progress. A
     * listener added twice receives each event twice.
     */
    private final List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by start() and cleared by stop(); within this class it is read only by isRunning().
     */
    private boolean running = false;
    /**
     * The primary listener, replaceable through setListener. The composite reads this field at
     * each event, so a replacement takes effect from the next event, and null skips it.
     */
    private AdEventListener2 listener;

    /**
     * Uses a fresh NativeAdState and no primary listener.
     */
    public AdManager4(Context context, @NonNull TextWrapper text) {
        this(context, text, new NativeAdState(), null);
    }

    /**
     * No primary listener; one can be set later with setListener.
     */
    public AdManager4(Context context, @NonNull TextWrapper text, NativeAdState adState) {
        this(context, text, adState, null);
    }

    public AdManager4(Context context, @NonNull TextWrapper text, NativeAdState adState, AdEventListener2 initialListener) {
        listener = initialListener;
        // Forwards each event to the primary listener first, then to the added listeners.
        // onAdLoadError, onAdPaused and onAdRewardInfo have empty bodies, so those events reach no
        // listener.
        AdEventListener2 compositeListener = new AdEventListener2() {

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdLoaded();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdFailed(errorMsg);
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdLoadError(ItemInfo errorMsg) {
            }

            @Override
            public void onAdShown() {
                if (listener != null) {
                    listener.onAdShown();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdShown();
                }
            }

            @Override
            public void onAdError(ItemInfo errorMsg) {
                if (listener != null) {
                    listener.onAdError(errorMsg);
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdError(errorMsg);
                }
            }

            @Override
            public void onAdStarted() {
                if (listener != null) {
                    listener.onAdStarted();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdStarted();
                }
            }

            @Override
            public void onAdEnded() {
                if (listener != null) {
                    listener.onAdEnded();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdEnded();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdClosed();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdClicked();
                }
            }

            @Override
            public void onAdRewarded() {
                if (listener != null) {
                    listener.onAdRewarded();
                }
                for (AdEventListener2 each : listeners) {
                    each.onAdRewarded();
                }
            }

            @Override
            public void onAdPaused() {
            }

            @Override
            public void onAdRewardInfo(AdRewardInfo rewardInfo) {
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                for (AdEventListener2 each : listeners) {
                    each.onSkippedVideo();
                }
            }
        };
        // Assigned after the composite exists; the composite reads slotManager only when an event
        // fires.
        slotManager = new AdSlotManager(context, text, adState, compositeListener);
    }

    /**
     * Returns the live list itself, not a copy, so changes made through it affect later dispatch.
     */
    public static List getListeners(AdManager4 adSlot) {
        return adSlot.listeners;
    }

    public static AdSlotManager getSlotManager(AdManager4 adSlot) {
        return adSlot.slotManager;
    }

    public static AdEventListener2 getListener(AdManager4 adSlot) {
        return adSlot.listener;
    }

    /**
     * Listeners added here hear each forwarded event after the primary listener.
     */
    public void addListener(AdEventListener2 listener) {
        listeners.add(listener);
    }

    public void preload(Activity activity) {
        slotManager.preloadAd(activity);
    }

    /**
     * Marks the manager running and hands it to the load manager. A false answer makes the slot
     * manager refresh on the main thread; a true answer leads to nothing further here.
     */
    public void start() {
        running = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager3.getInstance().requestAd(this, new AdCallbackWrapper<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (value) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtils2.runOnMainImmediately(slotManager::refresh);
                }
            }
        });
    }

    /**
     * Clears the running flag and makes the same request as start(), but a false answer makes the
     * slot manager report an error instead of refreshing.
     */
    public void stop() {
        running = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager3.getInstance().requestAd(this, new AdCallbackWrapper<Boolean>() {
            @Override
            public void onResult(Boolean value) {
                if (value) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String t=slotManager.getUnitId()+StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtils2.runOnMainImmediately(slotManager::reportError);
                }
            }
        });
    }

    public String getUnitId() {
        return slotManager.getUnitId();
    }

    public void showResult() {
        slotManager.showResult();
    }

    public void requestAd(Activity activity) {
        slotManager.requestAd(activity, -1);
    }

    public void handleClosed() {
        slotManager.handleClosed();
    }

    public void setListener(AdEventListener2 listener) {
        this.listener = listener;
    }

    public AdConfig5 getConfig() {
        return slotManager.getLoaderInfo();
    }

    public void reportError() {
        slotManager.reportError();
    }

    public void scheduleRecovery() {
        slotManager.scheduleRecovery();
    }

    public AdLoader getLoader() {
        return slotManager.getLoader();
    }

    public NativeAdState getAdCallback() {
        return slotManager.getAdCallback();
    }

    /** Loads of this position may be shared (the position caches its ads). */
    public boolean isCacheable() {
        // A unit id with no position config counts as not cacheable.
        PositionConfigBean config = AdConfigCache.getPositionConfig(getUnitId());
        return config != null && config.isEnableCache();
    }

    /** The shared load this one waited on is over: load on its own (the cache answers first). */
    public void cancel() {
        // The same main-thread refresh that start() runs when the load manager answers false.
        ThreadUtils2.runOnMainImmediately(slotManager::refresh);
    }

    public boolean isRunning() {
        return running;
    }

    public void updateLoader() {
        slotManager.updateLoader();
    }

    public void loadAd(Activity activity, NativeAdState callback) {
        slotManager.loadAd(activity, callback);
    }
}
