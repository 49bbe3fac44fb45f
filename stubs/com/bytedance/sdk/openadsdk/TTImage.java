// A stand-in for the CSJ (Pangle) ad SDK's TTImage (the SDK is not served).
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) { this.imageUrl = imageUrl; }

    public String getImageUrl() { return imageUrl; }
}
