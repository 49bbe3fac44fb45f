/*
 * Adds nothing to NativeInteractionView: the constructor only forwards the context and container,
 * so all layout and behaviour come from that parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyle9Holder：interstitial style 9 (layout yg_sdk_interction_style_9)
 */
public class AdTextStyle9Holder extends NativeInteractionView {
    public AdTextStyle9Holder(Context context, ViewGroup container) {
        super(context, container);
    }
}
