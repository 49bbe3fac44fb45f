// A stand-in for the Baidu ad SDK's banner view (the SDK is not served; the app only holds one).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Shows nothing, whereas the SDK's AdView loads and displays a banner.
 */
public class AdView extends RelativeLayout {
    public AdView(Context context) { super(context); }
}
