// A stand-in for the Kuaishou ad SDK's entry point: init keeps the config; until then there is no load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;
    private static KsLoadManager loadManager;
    private static boolean personalRecommend = true;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() { return loadManager; }

    /**
     * Only stored in this stub, and nothing reads it; the Kuaishou SDK uses it to switch
     * personalised ads on or off.
     */
    public static void setPersonalRecommend(boolean enabled) { personalRecommend = enabled; }
}
