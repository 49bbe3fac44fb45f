/*
 * Provides style 5 by forwarding the context and container to NativeAdStyle5Holder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdViewHolder5：style 5 (layout yg_sdk_native_ad_style_5)
 */
public class NativeAdViewHolder5 extends NativeAdStyle5Holder {
    public NativeAdViewHolder5(Context context, ViewGroup container) {
        super(context, container);
    }
}
