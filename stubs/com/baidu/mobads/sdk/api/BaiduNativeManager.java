// A stand-in for the Baidu ad SDK's feed/express loader: each load answers (on the main thread, as the SDK
// does) through the caller's listener with ads built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;
    private String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    /**
     * cacheVideoOnlyWifi is ignored, whereas the SDK then caches video only on Wi-Fi.
     */
    public BaiduNativeManager(Context context, String placeId, boolean cacheVideoOnlyWifi) {
        this(context, placeId);
    }

    public void setAppSid(String appSid) { this.appSid = appSid; }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BaiduStandInAd.noPlaceId(placeId)) {
                listener.onNoAd(-1, "place id is empty");
                return;
            }
            // Always exactly one ad when a place id is given, whatever the request, whereas the
            // SDK can answer with no ad or fail.
            listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new XAdNativeResponse(placeId))));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BaiduStandInAd.noPlaceId(placeId)) {
                listener.onNoAd(-1, "place id is empty");
                return;
            }
            listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new ExpressResponse(context, placeId))));
        });
    }
}
