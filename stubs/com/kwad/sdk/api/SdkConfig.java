// A stand-in for the Kuaishou ad SDK's init config (the SDK is not served).
package com.kwad.sdk.api;

public class SdkConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private KsCustomController customController;

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public boolean isDebug() { return debug; }
    public KsCustomController getCustomController() { return customController; }

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder showNotification(boolean show) { return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder appKey(String appKey) { return this; }
        public Builder appWebKey(String appWebKey) { return this; }
        public Builder customController(KsCustomController controller) { config.customController = controller; return this; }
        public SdkConfig build() { return config; }
    }
}
