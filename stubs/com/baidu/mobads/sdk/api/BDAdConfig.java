// A stand-in for the Baidu ad SDK's init config: init() marks the SDK started.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static BDAdConfig initialized;
    private String appName;

    public String getAppName() { return appName; }

    public void init() { initialized = this; }

    public static boolean isInitialized() { return initialized != null; }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) { config.appName = appName; return this; }
        /**
         * The app sid is dropped, whereas the SDK's builder passes it to init.
         */
        public Builder setAppsid(String appsid) { return this; }
        public BDAdConfig build(Context context) { return config; }
    }
}
