/*
 * Gives style 11 a marquee view that always passes marquee style 1 to NativeMarqueeAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle11Layout：style 11: the marquee style (layout yg_sdk_native_ad_style_11), single-colour marquee
 */
public class NativeAdStyle11Layout extends NativeMarqueeAdView {
    public NativeAdStyle11Layout(Context context, ViewGroup container) {
        super(context, container, 1);
    }
}
