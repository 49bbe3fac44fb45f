// A stand-in for the Kuaishou ad SDK's privacy controller: the switches the app hands the SDK.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public String getAndroidId() { return null; }
    public String getImei() { return null; }
    public String getOaid() { return null; }
    public boolean canReadInstalledPackages() { return true; }
    public boolean canUseOaid() { return true; }
    public boolean canUsePhoneState() { return true; }
}
