// A stand-in for the Kuaishou ad SDK's feed (template) ad, built from the request: its view tells the listener
// when it is shown, clicked and disliked (its close mark).
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsStandInAd {
    private StandInAdView view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    KsFeedAd(KsScene scene) { super(scene); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    /**
     * Ignored in this stub; the Kuaishou SDK mutes or unmutes the feed video with it.
     */
    public void setVideoSoundEnable(boolean enable) {
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new StandInAdView(context, "KS feed " + scene.getPosId())
                    .onShow(() -> { if (listener != null) listener.onAdShow(); })
                    .onClick(() -> { if (listener != null) listener.onAdClicked(); })
                    .onClose(() -> { if (listener != null) listener.onDislikeClicked(); });
        }
        return view;
    }
}
