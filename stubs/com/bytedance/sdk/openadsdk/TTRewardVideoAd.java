// A stand-in for the CSJ (Pangle) ad SDK's reward video ad, built from the request: shown over the activity,
// it tells the listener when it is shown and clicked; on close the video counts as played and the reward as
// not valid (no video was watched, and there is no network to verify it), then the ad is closed.
package com.bytedance.sdk.openadsdk;

import standin.StandInAdView;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private final long expirationTimestamp = System.currentTimeMillis() + 30 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot adSlot) { this.adSlot = adSlot; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public long getExpirationTimestamp() { return expirationTimestamp; }

    public void showRewardVideoAd(Activity activity) {
        new StandInAdView(activity, "CSJ reward video " + adSlot.getCodeId())
                .onShow(() -> { if (listener != null) listener.onAdShow(); })
                .onClick(() -> { if (listener != null) listener.onAdVideoBarClick(); })
                .onClose(() -> {
                    if (listener != null) {
                        listener.onVideoComplete();
                        listener.onRewardArrived(false, 0, new Bundle());
                        listener.onAdClose();
                    }
                })
                .showOver(activity);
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
