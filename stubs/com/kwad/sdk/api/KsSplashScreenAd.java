// A stand-in for the Kuaishou ad SDK's splash, built from the request: its view tells the listener when it is
// shown, clicked, skipped (its close mark) and, at the end of its countdown, that the show has ended.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd extends KsStandInAd {
    public static final long COUNTDOWN_MILLIS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
    }

    KsSplashScreenAd(KsScene scene) { super(scene); }

    /**
     * Never calls onAdShowError in this stub; the Kuaishou SDK reports show failures through it.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        boolean[] ended = new boolean[1];
        StandInAdView view = new StandInAdView(context, "KS splash " + scene.getPosId());
        view.onShow(() -> {
            listener.onAdShowStart();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onAdShowEnd();
                }
            }, COUNTDOWN_MILLIS);
        }).onClick(listener::onAdClicked).onClose(() -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onSkippedAd();
            }
        });
        return view;
    }
}
