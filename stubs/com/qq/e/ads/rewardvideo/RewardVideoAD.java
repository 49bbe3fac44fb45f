// A stand-in for the GDT ad SDK's reward video, built from the request: a load answers (on the main thread)
// through the caller's listener; shown over the activity, it tells it when it is shown, clicked and closed
// (the video counts as played to the end on close); it never rewards: no video was watched, and there is no
// network to verify it.
package com.qq.e.ads.rewardvideo;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandInAd;


public class RewardVideoAD extends StandInAd {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { this.options = options; }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "position id is empty"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        new StandInAdView(activity, "GDT reward video " + posId)
                .onShow(() -> {
                    if (listener != null) {
                        listener.onADShow();
                        listener.onADExpose();
                    }
                })
                .onClick(() -> { if (listener != null) listener.onADClick(); })
                .onClose(() -> {
                    if (listener != null) {
                        listener.onVideoComplete();
                        listener.onADClose();
                    }
                })
                .showOver(activity);
    }
}
