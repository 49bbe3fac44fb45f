// A stand-in for the GDT ad SDK's global settings (the SDK is not served).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean agreePrivacyStrategy;

    public static void setAgreePrivacyStrategy(boolean agree) { agreePrivacyStrategy = agree; }
    public static boolean isAgreePrivacyStrategy() { return agreePrivacyStrategy; }
    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
