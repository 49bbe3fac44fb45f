/*
 * Adds nothing to InteractionStyle1Holder: the constructor passes the context and container
 * straight up, so this style renders and behaves exactly like its parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 插屏广告样式 AdTextStyleDefaultHolder：an interstitial style with no layout of its own in the app: drawn as interstitial style 1
 */
public class AdTextStyleDefaultHolder extends InteractionStyle1Holder {
    public AdTextStyleDefaultHolder(Context context, ViewGroup container) {
        super(context, container);
    }
}
