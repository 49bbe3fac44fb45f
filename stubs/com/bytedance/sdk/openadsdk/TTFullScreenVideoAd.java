// A stand-in for the CSJ (Pangle) ad SDK's full-screen video ad, built from the request: shown over the
// activity, it tells the listener when it is shown, clicked and closed (its video counts as played on close).
package com.bytedance.sdk.openadsdk;

import standin.StandInAdView;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TTFullScreenVideoAd {
    private final AdSlot adSlot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot adSlot) { this.adSlot = adSlot; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        new StandInAdView(activity, "CSJ full-screen video " + adSlot.getCodeId())
                .onShow(() -> { if (listener != null) listener.onAdShow(); })
                .onClick(() -> { if (listener != null) listener.onAdVideoBarClick(); })
                .onClose(() -> {
                    if (listener != null) {
                        // onVideoComplete is called on every close here, even an early one, while
                        // the SDK calls it only for a finished video; onSkippedVideo is never
                        // called.
                        listener.onVideoComplete();
                        listener.onAdClose();
                    }
                })
                .showOver(activity);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        showFullScreenVideoAd(activity);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", adSlot.getCodeId());
        return info;
    }

    /** Downloads are not served by the stand-in: the listener is kept and never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
