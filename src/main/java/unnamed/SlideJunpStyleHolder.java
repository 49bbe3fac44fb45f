/*
 * Gives this native-ad style a holder that adds nothing to NativeAdTemplateView, so the style is
 * laid out and bound by the template view itself.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 SlideJunpStyleHolder：a style with no layout of its own in the app: drawn as the template style
 */
public class SlideJunpStyleHolder extends NativeAdTemplateView {
    public SlideJunpStyleHolder(Context context, ViewGroup container) {
        super(context, container);
    }
}
