// A stand-in for the Baidu ad SDK's video view of a self-render ad: the stand-in's ads have no video to play.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) { super(context); }

    public void setShowProgress(boolean show) { }
    public void setProgressBarColor(int color) { }
    public void setProgressBackgroundColor(int color) { }
    public void setProgressHeightInDp(int height) { }
    public void setNativeItem(NativeResponse item) { nativeItem = item; }
    /**
     * This draws nothing, and the progress settings are dropped, while the SDK's view plays the
     * item's video.
     */
    public void render() { }
}
