// A stand-in for the Baidu ad SDK's full-screen video, built from the request: load answers (on the main
// thread) through the caller's listener. The SDK shows it in its own activity: the stand-in shows it over the
// activity it was made with (and tells of show, click, and on close of play-through and close), or, made with
// another context, answers as a video watched through and closed.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd extends BaiduStandInAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String message);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void playCompletion();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        super(placeId);
        this.context = context;
        this.listener = listener;
    }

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
            listener.onAdClose(1f);
        };
        if (context instanceof Activity) {
            new StandInAdView(context, "Baidu full-screen video " + placeId)
                    .onShow(listener::onAdShow).onClick(listener::onAdClick).onClose(close)
                    .showOver((Activity) context);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(listener::onAdShow);
            handler.post(close);
        }
    }
}
