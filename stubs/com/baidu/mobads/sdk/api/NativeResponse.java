// A stand-in for the Baidu ad SDK's self-render ad, with data built from the request: the app draws it; the
// views it registers tell the listener when the ad is clicked, recordImpression when it is shown.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse extends BaiduStandInAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    NativeResponse(String placeId) { super(placeId); }

    /**
     * The title, texts and urls are built from the place id, and every ad has no video, a duration
     * of 0 and the same action type, while the SDK's values come with each served ad.
     */
    public String getTitle() { return "Baidu ad " + placeId; }
    public String getDesc() { return "Baidu ad description " + placeId; }
    public String getBrandName() { return "Baidu"; }
    public String getIconUrl() { return "https://example.invalid/baidu/icon/" + placeId + ".png"; }
    public String getImageUrl() { return "https://example.invalid/baidu/image/" + placeId + ".png"; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    public String getBaiduLogoUrl() { return "https://example.invalid/baidu/logo.png"; }
    public String getVideoUrl() { return null; }
    public int getDuration() { return 0; }
    public int getAdActionType() { return 1; }
    public String getAppVersion() { return null; }
    public String getPublisher() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppPrivacyLink() { return null; }
    public int getStyleType() { return 0; }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClick());
    }

    public void recordImpression(View view) {
        if (listener != null) listener.onADExposed();
    }
}
