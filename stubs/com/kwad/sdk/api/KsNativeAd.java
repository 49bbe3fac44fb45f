// A stand-in for the Kuaishou ad SDK's self-render ad, with data built from the request: the app draws it;
// the views it registers tell the listener when the ad is shown and clicked.
package com.kwad.sdk.api;

import standin.StandInAdView;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends KsStandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd(KsScene scene) { super(scene); }

    public int getInteractionType() { return 2; }
    public String getAdSource() { return "KS"; }
    public String getAppName() { return "KS ad " + scene.getPosId(); }
    public String getAppIconUrl() { return "https://example.invalid/ks/icon/" + scene.getPosId() + ".png"; }
    public String getAdDescription() { return "KS ad description " + scene.getPosId(); }
    public String getActionDescription() { return "Open"; }
    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage("https://example.invalid/ks/image/" + scene.getPosId() + ".png"));
    }
    /** A video view for video ads; the stand-in's ads are image ads. */
    public View getVideoView(Context context, KsVideoPlayConfig config) { return null; }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        StandInAdView.whenShown(container, () -> listener.onAdShow(this));
    }
}
