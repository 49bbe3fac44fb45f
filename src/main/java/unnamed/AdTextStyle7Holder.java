/*
 * Adds nothing to InteractionStyle7Ad: the constructor only forwards the context and container, so
 * all layout and behaviour come from that parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyle7Holder：interstitial style 7 (layout yg_sdk_interction_style_7)
 */
public class AdTextStyle7Holder extends InteractionStyle7Ad {
    public AdTextStyle7Holder(Context context, ViewGroup container) {
        super(context, container);
    }
}
