// A stand-in for the Kuaishou ad SDK's reward video, built from the request: shown over the activity, it tells
// the listener when its video starts and when it is clicked; on close the video counts as played, then the
// page is dismissed. No reward is verified: no video was watched, and there is no network to verify it.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.app.Activity;

public class KsRewardVideoAd extends KsStandInAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoSkipToEnd(long playDuration);
        void onVideoPlayStart();
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd(KsScene scene) { super(scene); }

    public boolean isAdEnable() { return true; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        new StandInAdView(activity, "KS reward video " + scene.getPosId())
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
