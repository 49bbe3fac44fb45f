/*
 * Banner ad style with no behaviour of its own; construction passes context and container straight
 * to NativeAdTemplateView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NewsBannerAdView：a style with no layout of its own in the app: drawn as the template style
 */
public class NewsBannerAdView extends NativeAdTemplateView {
    public NewsBannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
