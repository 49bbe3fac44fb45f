// A stand-in for the CSJ (Pangle) ad SDK's entry point: init keeps the config, start answers success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "init was not called");
                return;
            }
            callback.success();
        });
    }

    /**
     * This is ignored here, while the SDK applies the new config to later requests.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public static TTAdManager getAdManager() { return AD_MANAGER; }
}
