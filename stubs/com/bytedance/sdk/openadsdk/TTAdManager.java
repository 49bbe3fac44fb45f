// A stand-in for the CSJ (Pangle) ad SDK's TTAdManager (the SDK is not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A bidding token built from the request (the real one is opaque to the app). */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return "csj-" + adType + "-" + (adSlot != null ? adSlot.getCodeId() : null);
    }
}
