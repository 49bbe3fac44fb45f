/*
 * Provides style 13 by forwarding the context and container unchanged to NativeAdStyle13View.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle13Layout：style 13 (layout yg_sdk_native_ad_style_13)
 */
public class NativeAdStyle13Layout extends NativeAdStyle13View {
    public NativeAdStyle13Layout(Context context, ViewGroup container) {
        super(context, container);
    }
}
