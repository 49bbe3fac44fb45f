/*
 * Base for an ad loader that wraps an ad source of type T, where subclasses supply the ad data and
 * views and this class delivers listener events and exposure tracking. Each postAd* method sends
 * its event to the main thread through ThreadHelper, and the matching private method then calls
 * adListener if one is set. exposeAd calls onAttachView at once, then posts trackAdView on
 * mainHandler to run 200 ms later. trackAdView calls startTracking, which clears mainHandler's
 * queue and calls onTrackViews only the first time, guarded by isExposed. toJson collects values
 * from the subclass getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽象化广告加载处理
 *
 */
public abstract class AbstractAdLoader<T> {
    public static final String CLASS_CONSTANT = SwanAppConstantHelper.decode(new byte[]{}, new byte[]{});

    /**
     * May be null, and every notify method checks for null, so events are then dropped; it is read
     * when the posted task runs, so a listener swapped in before that point receives the event.
     */
    public AdListener adListener;
    /**
     * Bound to the main looper, so exposeAd's delayed tracking runs on the UI thread;
     * startTracking removes every pending callback on it.
     */
    public Handler mainHandler;
    public T adSource;
    public List<String> keywords;

    // 标记是否已展示曝光
    private boolean isExposed;

    public NativeAdLayout adInfo;

    /**
     * The listener goes through setAdListener like any later change; isExposed starts false, so
     * the first startTracking on this loader will call onTrackViews.
     */
    public AbstractAdLoader(T adSource, @Nullable AdListener adListener) {
        this.adSource = adSource;
        setAdListener(adListener);
        mainHandler = new Handler(Looper.getMainLooper());
        isExposed = false;
    }

    /**
     * The default returns null, as do getFallbackString, getAdKey and getAdToken; a subclass that
     * has these values overrides them.
     */
    public String getPlaceholderString() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getFallbackString() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdKey() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdToken() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getAdTypeName();

    public abstract String getAppKey();

    public abstract void loadAd();

    public abstract View getAdView();

    public abstract boolean isVideoAd();

    @DrawableRes
    public abstract int getIconRes();

    /**
     * Read by toJson together with getDeviceMake and getDeviceModel.
     */
    public abstract String getDeviceInfo();

    public abstract String getDeviceMake();

    public abstract String getDeviceModel();

    /**
     * Entries are put in order: make, model, device info, image URLs, slot id. A JSONException is
     * swallowed, so the returned object keeps the entries put before the failure and lacks the
     * rest. With org.json, putting a null value removes the key, so a getter that returns null
     * leaves its key out instead of writing a JSON null.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}), getDeviceMake());
            object.put(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}), getDeviceModel());
            object.put(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}), getDeviceInfo());
            object.put(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}), getImageUrls());
            object.put(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}), getSlotId());
        } catch (JSONException e) {
            // JSONException异常不必处理
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public abstract List<String> getImageUrls();

    public abstract String getSlotId();

    /**
     * Called synchronously by exposeAd before tracking is scheduled; the base version does
     * nothing, so a subclass that must place nativeView into the parent does it here.
     */
    public void onAttachView(@NonNull ViewGroup nativeLoaderParentView, @NonNull View nativeView) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The default has no container and returns null.
     */
    public ViewGroup getAdContainer(ViewGroup nativeLoaderParentView) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called by startTracking only when isExposed was still false, so it runs at most once per
     * loader; the base version does nothing.
     */
    public void onTrackViews(@NonNull ViewGroup nativeLoaderParentView, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the app resource id R.id.tag_native_render; the base class itself does not use it.
     */
    public int getNativeRenderTagId() {
        long start = System.currentTimeMillis();
        int tagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return tagId;
    }

    /**
     * Runs from the task that exposeAd posts; the native view is the only click view passed on,
     * and the warning is logged whether startTracking tracked or skipped.
     */
    private void trackAdView(View nativeView, ViewGroup nativeLoaderParentView) {
        long start = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(nativeView);
        startTracking(nativeLoaderParentView, clickViews);
        AppLogger.logWarn(null, SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ================上报事件===========================

    /**
     * 上报被点击事件
     */
    public void postAdClicked() {
        // The listener call is sent to the main thread through ThreadHelper, so onAdClicked runs
        // on the UI thread whichever thread calls this.
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> {
            notifyAdClicked();
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as postAdClicked, ending in the listener's onAdShown.
     */
    public void postAdShown() {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> {
            notifyAdShown();
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * itemInfo is captured by the lambda and handed on later; dispatchAdEvent decides which
     * listener method receives it.
     */
    public void postAdEvent(ItemInfo itemInfo) {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> {
            dispatchAdEvent(itemInfo);
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as the other post methods, ending in onAdClosed.
     */
    public void postAdClosed() {
        long start = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> notifyAdClosed(), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only stores the reference; nothing in this class reads adInfo.
     */
    public void setAdInfo(NativeAdLayout adInfo) {
        long start = System.currentTimeMillis();
        this.adInfo = adInfo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ================广告事件=======================

    private void notifyAdClicked() {
        // A null listener makes the click event disappear without error.
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void notifyAdShown() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdShown();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A listener that also implements AdEventListener2 gets onAdEvent with itemInfo; a plain
     * AdListener gets onAdPaused instead, and itemInfo is dropped.
     */
    private void dispatchAdEvent(ItemInfo itemInfo) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdEventListener2) {
                ((AdEventListener2) adListener).onAdEvent(itemInfo);
            } else {
                adListener.onAdPaused();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void notifyAdClosed() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null is accepted and silences all later events, including ones already posted but not yet
     * run.
     */
    public void setAdListener(AdListener adListener) {
        long start = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Nullable
    public AdListener getAdListener() {
        long start = System.currentTimeMillis();
        AdListener listener = adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683270L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * removeCallbacksAndMessages(null) cancels everything queued on mainHandler, including a
     * trackAdView still waiting from exposeAd, so calling this directly within the 200 ms stops
     * the delayed call. isExposed is set here and never reset, so later calls only log a warning.
     */
    public void startTracking(@NonNull ViewGroup nativeLoaderParentView, @NonNull List<View> clickViews) {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (!isExposed) {
            isExposed = true;
            onTrackViews(nativeLoaderParentView, clickViews);
        } else {
            AppLogger.logWarn(null, SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * If this is called twice within 200 ms, two tasks are queued. The first to run reaches
     * startTracking, which removes the second, so onTrackViews still runs once.
     */
    public void exposeAd(@NonNull ViewGroup nativeLoaderParentView, @NonNull View nativeView) {
        long start = System.currentTimeMillis();
        onAttachView(nativeLoaderParentView, nativeView);
        mainHandler.postDelayed(() -> {
            trackAdView(nativeView, nativeLoaderParentView);
        }, 200L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683269L) {
            System.out.println(elapsed
                    + SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
        }

    }
}
