// A stand-in for the GDT ad SDK's app-download compliance info of a self-render ad (the SDK is not served).
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String appName;

    public NativeUnifiedADAppMiitInfo(String appName) { this.appName = appName; }

    public String getAppName() { return appName; }
    public String getVersionName() { return "1.0"; }
    public String getAuthorName() { return appName; }
    public String getPrivacyAgreement() { return ""; }
    public String getPermissionsUrl() { return ""; }
}
