/*
 * Draws style 49 with NativeAdTemplateView unchanged; the constructor only forwards the context
 * and ad container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 NativeAdStyle49Layout：a style with no layout of its own in the app: drawn as the template style
 */
public class NativeAdStyle49Layout extends NativeAdTemplateView {
    public NativeAdStyle49Layout(Context context, ViewGroup container) {
        super(context, container);
    }
}
