/*
 * Base class for native ad styles on AdContainerView. It forwards the constructor and makes
 * getCallToActionView return null, so styles without such a view need no override.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 原生广告样式的基类：关闭按钮可缺省（没有关闭按钮的样式返回 null）。
 */
public abstract class AdViewBase extends AdContainerView {

    public AdViewBase(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCallToActionView() {
        return null;
    }
}
