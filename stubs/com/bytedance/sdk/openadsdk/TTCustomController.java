// A stand-in for the CSJ (Pangle) ad SDK's TTCustomController: the privacy switches the app hands the SDK.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public String getDevImei() { return null; }
    public String getDevOaid() { return null; }
    public boolean alist() { return true; }
    public boolean isCanUsePhoneState() { return true; }
}
