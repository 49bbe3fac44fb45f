/*
 * Base RemoteViews for widget layouts. Subclasses bind their content in refresh and report through
 * the callback whether the views should be pushed.
 */
package com.syvetor.step.deskcomponent;

import android.widget.RemoteViews;

import unnamed.AdCallbackWrapper;

/**
 * @description: 桌面组件远程UI
 */
public abstract class BaseWidgetRemoteViews extends RemoteViews {

    public BaseWidgetRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /**
     * 刷新回调
     */
    public abstract void refresh(AdCallbackWrapper<Boolean> result);
}
