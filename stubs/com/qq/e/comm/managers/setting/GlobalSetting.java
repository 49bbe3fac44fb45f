// A stand-in for the GDT ad SDK's global settings (the SDK is not served).
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setAgreePrivacyStrategy(boolean agree) { }
    public static void setEnableCollectAppInstallStatus(boolean enable) { }
}
