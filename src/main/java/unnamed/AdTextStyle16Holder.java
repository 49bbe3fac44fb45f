/*
 * Adds nothing to InteractionStyle1Holder: the constructor passes the context and container
 * straight up, so this style renders and behaves exactly like its parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyle16Holder：an interstitial style with no layout of its own in the app: drawn as interstitial style 1
 */
public class AdTextStyle16Holder extends InteractionStyle1Holder {
    public AdTextStyle16Holder(Context context, ViewGroup container) {
        super(context, container);
    }
}
