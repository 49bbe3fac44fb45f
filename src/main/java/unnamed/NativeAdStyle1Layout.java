/*
 * Provides style 1 by forwarding the context and container to NativeAdStyle1.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle1Layout：style 1 (layout yg_sdk_native_ad_style_1)
 */
public class NativeAdStyle1Layout extends NativeAdStyle1 {
    public NativeAdStyle1Layout(Context context, ViewGroup container) {
        super(context, container);
    }
}
