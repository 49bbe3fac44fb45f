// A stand-in for the Baidu ad SDK's full-screen video (shown and answered as ScreenVideoStandInAd says).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends ScreenVideoStandInAd {

    public interface FullScreenVideoAdListener extends ScreenVideoAdListener {
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this(context, placeId, listener);
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener) {
        super(context, placeId, listener, "Baidu full-screen video");
    }
}
