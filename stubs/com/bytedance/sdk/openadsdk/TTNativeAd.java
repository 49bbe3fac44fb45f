// A stand-in for the CSJ (Pangle) ad SDK's self-render ad, with data built from the request: the app draws it;
// the views it registers tell the listener when the ad is shown and clicked.
package com.bytedance.sdk.openadsdk;

import standin.StandInAdView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    final Context context;
    final AdSlot adSlot;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public String getTitle() { return "CSJ ad " + adSlot.getCodeId(); }
    public String getDescription() { return "CSJ ad description " + adSlot.getCodeId(); }
    public String getButtonText() { return "Open"; }
    public String getSource() { return "CSJ"; }
    public int getInteractionType() { return 3; }
    public TTImage getIcon() { return new TTImage("https://example.invalid/csj/icon/" + adSlot.getCodeId() + ".png"); }
    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage("https://example.invalid/csj/image/" + adSlot.getCodeId() + ".png"));
    }
    /** A video view for video ads; the stand-in's ads are image ads. */
    public View getAdView() { return null; }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", adSlot.getCodeId());
        return info;
    }

    /**
     * The download listener is dropped in this stub, so it is never called; the CSJ SDK reports
     * app download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) view.setOnClickListener(v -> listener.onAdClicked(v, this));
        for (View view : creativeViews) {
            if (!clickViews.contains(view)) view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        StandInAdView.whenShown(container, () -> listener.onAdShow(this));
    }

    public void destroy() {
    }
}
