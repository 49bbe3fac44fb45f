/*
 * Adds nothing to InteractionAdView: the constructor only forwards the context and container, so
 * all layout and behaviour come from that parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyle6Holder：interstitial style 6 (layout yg_sdk_interction_style_6)
 */
public class AdTextStyle6Holder extends InteractionAdView {
    public AdTextStyle6Holder(Context context, ViewGroup container) {
        super(context, container);
    }
}
