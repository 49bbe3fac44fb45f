// A stand-in for the CSJ (Pangle) ad SDK's draw (vertical video) feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot adSlot) { super(context, adSlot); }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    /**
     * Both setters are ignored here, while the SDK applies them to video playback and app
     * downloads.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }
}
