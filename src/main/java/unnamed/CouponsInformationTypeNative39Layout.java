/*
 * Both constructor arguments go straight to NativeAdTemplateView and nothing is overridden, so any
 * change to the template changes this style too.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 原生广告样式 CouponsInformationTypeNative39Layout：a style with no layout of its own in the app: drawn as the template style
 */
public class CouponsInformationTypeNative39Layout extends NativeAdTemplateView {
    public CouponsInformationTypeNative39Layout(Context context, ViewGroup container) {
        super(context, container);
    }
}
