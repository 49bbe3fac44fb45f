// A stand-in for the GDT ad SDK's banner, built from the request: loadAD answers (on the main thread) through
// the caller's listener; the banner (a view) tells it when it is shown, clicked and closed.
package com.qq.e.ads.banner2;

import standin.StandInAdView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;

import java.util.Map;

public class UnifiedBannerView extends StandInAdView {
    private final StandInAd ad;
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity, "GDT banner " + posId);
        this.posId = posId;
        this.ad = new StandInAd(posId);
        this.listener = listener;
        onShow(() -> { if (this.listener != null) this.listener.onADExposure(); });
        onClick(() -> { if (this.listener != null) this.listener.onADClicked(); });
        onClose(() -> { if (this.listener != null) this.listener.onADClosed(); });
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        this(activity, posId, listener);
    }

    /**
     * Ignored here, so the banner never rotates; the GDT SDK takes it as the rotation interval in
     * seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "position id is empty"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public int getECPM() { return ad.getECPM(); }
    public String getECPMLevel() { return ad.getECPMLevel(); }
    public Map<String, Object> getExtraInfo() { return ad.getExtraInfo(); }
    /**
     * Both are empty here; the GDT SDK reports these bidding results.
     */
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }

    public void destroy() {
        listener = null;
    }
}
