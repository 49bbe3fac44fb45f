/*
 * Provides style 23 through NewsSingleImageViewHolder, forwarding only the context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle23：style 23 (layout yg_sdk_native_ad_style_23)
 */
public class NativeAdStyle23 extends NewsSingleImageViewHolder {
    public NativeAdStyle23(Context context, ViewGroup container) {
        super(context, container);
    }
}
