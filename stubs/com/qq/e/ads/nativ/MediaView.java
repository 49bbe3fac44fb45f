// A stand-in for the GDT ad SDK's video view of a self-render ad (the SDK is not served).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
