// A stand-in for the Baidu ad SDK's express interstitial, built from the request: load answers (on the main
// thread) through the caller's listener; shown over the activity, it tells it when it is shown, clicked and
// closed.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd extends BaiduStandInAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) { super(placeId); }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (noPlaceId(placeId)) {
                listener.onNoAd(-1, "place id is empty");
                return;
            }
            // Every load with a place id succeeds and fires loaded, cached and video-downloaded
            // together, whereas the SDK reports each one as it completes or fails.
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show(Activity activity) {
        ready = false;
        new StandInAdView(activity, "Baidu interstitial " + placeId)
                .onShow(() -> { if (listener != null) listener.onADExposed(); })
                .onClick(() -> { if (listener != null) listener.onAdClick(); })
                .onClose(() -> { if (listener != null) listener.onAdClose(); })
                .showOver(activity);
    }
}
