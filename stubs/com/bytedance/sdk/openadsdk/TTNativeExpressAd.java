// A stand-in for the CSJ (Pangle) ad SDK's express (template) ad, built from the request: render() answers
// with its view; the view tells the listener when it is shown, clicked and (interstitial) dismissed.
package com.bytedance.sdk.openadsdk;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final AdSlot adSlot;
    private final StandInAdView adView;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        adView = new StandInAdView(context, "CSJ express " + adSlot.getCodeId());
        adView.onShow(() -> {
            if (listener != null) listener.onAdShow(adView, 2);
        }).onClick(() -> {
            if (listener != null) listener.onAdClicked(adView, 2);
        }).onClose(() -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            } else if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "close", false);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * Always reports success in this stub, with the slot's accepted width and height; the CSJ SDK
     * can answer through onRenderFail instead.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRenderSuccess(adView, adSlot.getExpressViewAcceptedWidth(), adSlot.getExpressViewAcceptedHeight());
        });
    }

    public View getExpressAdView() { return adView; }

    public void showInteractionExpressAd(Activity activity) { adView.showOver(activity); }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", adSlot.getCodeId());
        return info;
    }

    public void destroy() {
        listener = null;
    }
}
