/*
 * Draws style 56 with NativeAdTemplateView unchanged; the constructor only forwards the context
 * and ad container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle56Layout：a style with no layout of its own in the app: drawn as the template style
 */
public class NativeAdStyle56Layout extends NativeAdTemplateView {
    public NativeAdStyle56Layout(Context context, ViewGroup container) {
        super(context, container);
    }
}
