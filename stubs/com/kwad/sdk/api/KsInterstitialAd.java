// A stand-in for the Kuaishou ad SDK's interstitial, built from the request: shown over the activity, it tells
// the listener when it is shown, clicked and closed.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.app.Activity;

public class KsInterstitialAd extends KsStandInAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    KsInterstitialAd(KsScene scene) { super(scene); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        new StandInAdView(activity, "KS interstitial " + scene.getPosId())
                .onShow(() -> { if (listener != null) listener.onAdShow(); })
                .onClick(() -> { if (listener != null) listener.onAdClicked(); })
                .onClose(() -> {
                    if (listener != null) {
                        listener.onAdClosed();
                        listener.onPageDismiss();
                    }
                })
                .showOver(activity);
    }
}
