/*
 * Provider for the 4x1 recharge widget. It fixes the type to WIDGET_TYPE_4X1 and adds its own
 * broadcasts that redraw every instance. After the base dispatch, an intent whose action equals
 * refreshAction, or one that carries a particular category, rebuilds the views. They are then
 * pushed to all instances through updateWidgetIfReady, without waiting for a system update
 * broadcast.
 */
package com.syvetor.step.deskcomponent;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import unnamed.AppHelper;
import unnamed.StringDecoder;

public class RechargeAppWidgetProvider4x1 extends BaseAppWidgetProvider {
    public static final String titleText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String subtitleText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String descriptionText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String footerText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Prefixed with the package name, so each installed app has its own refresh action.
     */
    public static final String refreshAction = AppHelper.getApplication().getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 刷新小部件
     */
    public static void refreshWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName component = new ComponentName(context, RechargeAppWidgetProvider4x1.class);
        RechargeRemoteWidget4x1 widgetView = new RechargeRemoteWidget4x1(context);
        updateWidgetIfReady(appWidgetManager, component, widgetView);
    }

    /**
     * 接收到广播事件
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // A null intent skips the custom handling after the base dispatch.
        if (intent != null) {
            final String action = intent.getAction();
            // equals is called on the constant, so a null action simply falls through to the
            // category check.
            if (refreshAction.equals(action)) {
                refreshWidget(context);
            } else if (intent.hasCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                refreshWidget(context);
            }
        }
    }

    /**
     * 小工具对应类型
     */
    @Override
    public int getWidgetType() {
        return WIDGET_TYPE_4X1;
    }

    /**
     * Each of these overrides only delegates, so the base PermissionFlags handling in onEnabled
     * and onDisabled still runs.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }


}
