// A stand-in for the Baidu ad SDK's splash, built from the request: load answers (on the main thread) through
// the caller's listener; shown in a container it is dismissed at the end of its countdown or when skipped (its
// close mark), and tells the listener of clicks.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd extends BaiduStandInAd {
    public static final long COUNTDOWN_MILLIS = 5000;
    private final Context context;
    private SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        super(placeId);
        this.context = context;
        this.listener = listener;
        this.requestParameters = parameters;
    }

    /**
     * Load fails only on an empty place id, while the SDK also reports onAdFailed when no ad is
     * served; onAdCacheFailed is never called here.
     */
    public void load() {
        handler.post(() -> {
            if (listener == null) return;
            if (noPlaceId(placeId)) {
                listener.onAdFailed("place id is empty");
                return;
            }
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        StandInAdView view = new StandInAdView(context, "Baidu splash " + placeId);
        view.onShow(() -> {
            if (listener != null) listener.onAdPresent();
            handler.postDelayed(view::close, COUNTDOWN_MILLIS);
        }).onClick(() -> {
            if (listener != null) listener.onAdClick();
        }).onClose(() -> {
            if (!dismissed && listener != null) {
                dismissed = true;
                listener.onAdDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        listener = null;
    }
}
