// A stand-in for the CSJ (Pangle) ad SDK's splash ad, built from the request: its view tells the listener when
// it is shown, clicked, skipped (close mark: type 1) or at the end of its countdown (type 2).
package com.bytedance.sdk.openadsdk;

import standin.StandInAdView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public static final long COUNTDOWN_MILLIS = 5000;
    private final Context context;
    private final AdSlot adSlot;
    private StandInAdView splashView;
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", adSlot.getCodeId());
        return info;
    }

    /**
     * This gives one fixed value for every ad, while the SDK reports each ad's own interaction
     * type.
     */
    public int getInteractionType() { return 3; }

    /**
     * The listener is dropped here, while the SDK reports download progress to it for ads that
     * download apps.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) { splashAdListener = listener; }

    /**
     * The listener is stored but never called, because the stub has no click-eye window.
     */
    public void setSplashClickEyeListener(SplashClickEyeListener listener) { clickEyeListener = listener; }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new StandInAdView(context, "CSJ splash " + adSlot.getCodeId());
            splashView.onShow(() -> {
                if (splashAdListener != null) splashAdListener.onSplashAdShow(this);
                new Handler(Looper.getMainLooper()).postDelayed(() -> close(2), COUNTDOWN_MILLIS);
            }).onClick(() -> {
                if (splashAdListener != null) splashAdListener.onSplashAdClick(this);
            }).onClose(() -> close(1));
        }
        return splashView;
    }

    private void close(int type) {
        if (closed) return;
        closed = true;
        if (splashView.getParent() != null) ((ViewGroup) splashView.getParent()).removeView(splashView);
        if (splashAdListener != null) splashAdListener.onSplashAdClose(this, type);
    }

    /** Shows the splash in the app's container. */
    public void showSplashView(ViewGroup container) {
        View view = getSplashView();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The size of the small window a splash shrinks to (click-eye); the stand-in gives none. */
    public int[] getSplashClickEyeSizeToDp() { return null; }

    /** The small window a splash shrinks to after its close; the stand-in has none to show. */
    public void showSplashClickEyeView(ViewGroup container) {
    }
}
