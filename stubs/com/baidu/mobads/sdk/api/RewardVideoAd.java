// A stand-in for the Baidu ad SDK's reward video, built from the request: load answers (on the main thread)
// through the caller's listener. The SDK shows it in its own activity: the stand-in shows it over the activity
// it was made with (and tells of show, click, and on close of play-through, reward and close), or, made with
// another context, answers as a video watched through, rewarded and closed.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd extends BaiduStandInAd {
    private final Context context;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String message);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void playCompletion();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        super(placeId);
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) { }
    public void setUserId(String userId) { this.userId = userId; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noPlaceId(placeId)) {
                listener.onAdFailed("place id is empty");
                return;
            }
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Runnable close = () -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        };
        if (context instanceof Activity) {
            new StandInAdView(context, "Baidu reward video " + placeId)
                    .onShow(listener::onAdShow).onClick(listener::onAdClick).onClose(close)
                    .showOver((Activity) context);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(listener::onAdShow);
            handler.post(close);
        }
    }
}
