/*
 * Adds nothing to AnimatedInteractionView: the constructor only forwards the context and
 * container, so all layout and behaviour come from that parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyle8Holder：interstitial style 8 (layout yg_sdk_interction_style_8)
 */
public class AdTextStyle8Holder extends AnimatedInteractionView {
    public AdTextStyle8Holder(Context context, ViewGroup container) {
        super(context, container);
    }
}
