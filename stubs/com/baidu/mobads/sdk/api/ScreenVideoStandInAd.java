// Part of the stand-in for the Baidu ad SDK: its full-screen and reward videos, built from the request. Load
// answers (on the main thread) through the caller's listener. The SDK shows a video in its own activity: the
// stand-in shows it over the activity it was made with (and tells of show, click, and on close of play-through
// and close), or, made with another context, answers as a video watched through and closed.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class ScreenVideoStandInAd extends BaiduStandInAd {
    private final Context context;
    private final ScreenVideoAdListener listener;
    private final String title;

    ScreenVideoStandInAd(Context context, String placeId, ScreenVideoAdListener listener, String title) {
        super(placeId);
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    /** The video has played through; it closes next. */
    void onPlayedThrough() {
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
            // playCompletion is called on every close here, even a close right after showing,
            // while the SDK calls it only for a video played to its end; onAdSkip is never called.
            listener.playCompletion();
            onPlayedThrough();
            listener.onAdClose(1f);
        };
        if (context instanceof Activity) {
            new StandInAdView(context, title + " " + placeId)
                    .onShow(listener::onAdShow).onClick(listener::onAdClick).onClose(close)
                    .showOver((Activity) context);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(listener::onAdShow);
            handler.post(close);
        }
    }
}
