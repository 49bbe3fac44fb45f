// A stand-in for the Baidu ad SDK's self-render ad implementation (the SDK is not served).
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    XAdNativeResponse(String placeId) { super(placeId); }

    /** Video ads only; the stand-in's ads are image ads. */
    public void preloadVideoMaterial() {
    }
}
