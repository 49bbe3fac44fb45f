/*
 * Uses NativeMarqueeAdView for style 20 and lets the caller choose the marquee style.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 20：跑马灯样式（layout yg_sdk_native_ad_style_11），跑马灯颜色风格由参数给出。
 */
public class NativeAdStyle20Holder extends NativeMarqueeAdView {
    public NativeAdStyle20Holder(Context context, ViewGroup container, int marqueeStyle) {
        super(context, container, marqueeStyle);
    }
}
