// A stand-in for the Baidu ad SDK's reward video (shown and answered as ScreenVideoStandInAd says): a video
// played through is answered not verified before it closes (no video was watched, no network verifies it).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends ScreenVideoStandInAd {
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;

    public interface RewardVideoAdListener extends ScreenVideoAdListener {
        void onRewardVerify(boolean verified);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        super(context, placeId, listener, "Baidu reward video");
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) { }
    /**
     * The user id and extra info are kept but never sent on, while the SDK passes them to reward
     * verification.
     */
    public void setUserId(String userId) { this.userId = userId; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    @Override
    void onPlayedThrough() {
        listener.onRewardVerify(false);
    }
}
