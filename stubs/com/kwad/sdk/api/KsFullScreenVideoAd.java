// A stand-in for the Kuaishou ad SDK's full-screen video, built from the request: shown over the activity, it
// tells the listener when its video starts, when it is clicked, and on close that it played and was dismissed.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsStandInAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    KsFullScreenVideoAd(KsScene scene) { super(scene); }

    public boolean isAdEnable() { return true; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        new StandInAdView(activity, "KS full-screen video " + scene.getPosId())
                .onShow(() -> { if (listener != null) listener.onVideoPlayStart(); })
                .onClick(() -> { if (listener != null) listener.onAdClicked(); })
                .onClose(() -> {
                    if (listener != null) {
                        listener.onVideoPlayEnd();
                        listener.onPageDismiss();
                    }
                })
                .showOver(activity);
    }
}
