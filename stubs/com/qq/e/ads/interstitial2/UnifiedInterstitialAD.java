// A stand-in for the GDT ad SDK's interstitial, built from the request: loads answer (on the main thread)
// through the caller's listener; shown over the activity, it tells it when it is opened, shown, clicked and
// closed.
package com.qq.e.ads.interstitial2;

import standin.StandInAdView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

import java.util.Map;

public class UnifiedInterstitialAD extends StandInAd {
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Ignored here; the GDT SDK applies these mute and autoplay options to the ad's video.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) { mediaListener = listener; }

    /**
     * No request is made here: a non-empty position id gets received, rendered and cached at once,
     * on the main thread.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "position id is empty"));
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity activity) {
        new StandInAdView(activity, "GDT interstitial " + posId)
                .onShow(() -> {
                    if (listener != null) {
                        listener.onADOpened();
                        listener.onADExposure();
                    }
                })
                .onClick(() -> { if (listener != null) listener.onADClicked(); })
                .onClose(() -> {
                    if (mediaListener != null) mediaListener.onVideoComplete();
                    if (listener != null) listener.onADClosed();
                })
                .showOver(activity);
    }

    public void showFullScreenAD(Activity activity) { show(activity); }

    @Override
    public Map<String, Object> getExtraInfo() { return super.getExtraInfo(); }

    public void destroy() {
        listener = null;
        mediaListener = null;
    }
}
