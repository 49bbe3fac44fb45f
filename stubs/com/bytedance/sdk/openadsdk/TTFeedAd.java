// A stand-in for the CSJ (Pangle) ad SDK's feed ad (a self-render ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot adSlot) { super(context, adSlot); }
}
