/*
 * Ad view style that adds nothing to NativeAdTemplateView; its constructor only forwards the
 * context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NewsAdViewHolder：a style with no layout of its own in the app: drawn as the template style
 */
public class NewsAdViewHolder extends NativeAdTemplateView {
    public NewsAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }
}
