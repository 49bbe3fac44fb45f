// A stand-in for the Baidu ad SDK's express (template) ad, built from the request: render() answers with its
// view; the view tells the listener when it is shown and clicked.
package com.baidu.mobads.sdk.api;

import standin.StandInAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class ExpressResponse extends BaiduStandInAd {
    private final StandInAdView view;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View adView, String reason, int code);
        void onAdRenderSuccess(View adView, float width, float height);
        void onAdUnionClick();
    }

    ExpressResponse(Context context, String placeId) {
        super(placeId);
        view = new StandInAdView(context, "Baidu express " + placeId);
        view.onShow(() -> { if (listener != null) listener.onAdExposed(); })
                .onClick(() -> { if (listener != null) listener.onAdClick(); });
    }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }
    /**
     * This always answers true, while the SDK answers false once the ad has expired.
     */
    public boolean isAdAvailable() { return true; }
    public int getStyleType() { return 0; }
    public View getExpressAdView() { return view; }
    public void bindInteractionActivity(Activity activity) { }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdRenderSuccess(view, -1, -2); });
    }
}
