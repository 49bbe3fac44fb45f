// A stand-in for the Kuaishou ad SDK's draw (vertical video) ad, built from the request: its view tells the
// listener when it is shown (and its video played) and clicked.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsStandInAd {
    private StandInAdView view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    KsDrawAd(KsScene scene) { super(scene); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public View getDrawView(Context context) {
        if (view == null) {
            view = new StandInAdView(context, "KS draw " + scene.getPosId())
                    .onShow(() -> {
                        if (listener != null) {
                            listener.onAdShow();
                            listener.onVideoPlayStart();
                        }
                    })
                    .onClick(() -> { if (listener != null) listener.onAdClicked(); })
                    .onClose(() -> { if (listener != null) listener.onVideoPlayEnd(); });
        }
        return view;
    }
}
