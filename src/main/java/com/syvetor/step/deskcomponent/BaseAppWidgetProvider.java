/*
 * Base widget provider that turns launcher widget broadcasts into RemoteViews pushes. A subclass
 * reports its size through getWidgetType, and that one value selects both the RemoteViews built by
 * createRemoteViews and the label prefix from getWidgetPrefix. On update, fresh views are built
 * and asked to refresh. Only when the refresh callback reports true are they pushed to each given
 * widget id. updateWidgetIfReady follows the same refresh-then-push path, but for every instance
 * of a component at once. Enabling the first instance and disabling the last both reset
 * PermissionFlags and then reapply them from a task scheduled on the application.
 */
package com.syvetor.step.deskcomponent;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdCallbackWrapper;
import unnamed.AppHelper;
import unnamed.PermissionFlags;
import unnamed.ScheduledTaskRunner;
import unnamed.StringDecoder;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
    public static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});//调试标识
    /**
     * Both prefixes are built once, when the class loads, from the application's package name, so
     * AppHelper.getApplication() must already return the application by then.
     */
    public static final String packagePrefix = AppHelper.getApplication().getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String updateActionPrefix = AppHelper.getApplication().getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int WIDGET_TYPE_4X1 = 1;

    /**
     * 不同规格桌面组件的远程UI
     *
     * @param context 上下文
     * @return 对应桌面系统支持的远程UI
     */
    private BaseWidgetRemoteViews createRemoteViews(Context context) {
        BaseWidgetRemoteViews remoteViews = null;
        int widgetType = getWidgetType();
        // Any type without a case yields null, and updateWidgets treats null as nothing to update.
        switch (widgetType) {
            case WIDGET_TYPE_4X1:
                // A new RemoteViews is built on every call, so no view state carries over between
                // updates.
                remoteViews = new RechargeRemoteWidget4x1(context);
                break;
            default:
                remoteViews = null;
        }
        return remoteViews;
    }

    /**
     * 获取小工具广播生命周期Log标签前缀
     */
    public static String getPackagePrefix(BaseAppWidgetProvider baseAppWidgetProvider) {
        // Static entry to the instance's private prefix, so the anonymous callback in
        // updateWidgets can label output with its enclosing provider.
        return baseAppWidgetProvider.getWidgetPrefix();
    }

    /**
     * Always targets RechargeAppWidgetProvider4x1, whichever subclass calls it, and refreshes
     * every instance of that component in one push.
     */
    public static void refreshRechargeWidget(Context mContext){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        ComponentName componentName = new ComponentName(mContext, RechargeAppWidgetProvider4x1.class);
        BaseWidgetRemoteViews remoteViewWidget4x1 = new RechargeRemoteWidget4x1(mContext);
        updateWidgetIfReady(appWidgetManager, componentName, remoteViewWidget4x1);

    }

    /**
     * 获取当前小工具广播生命周期Log标签前缀
     */
    private String getWidgetPrefix() {
        String prefix = "";
        int appWidgetType = getWidgetType();
        // Unknown types fall through to an empty prefix; the 4x1 case returns its own prefix at
        // once.
        switch (appWidgetType) {

            case WIDGET_TYPE_4X1:
                prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                return prefix;
            default:
                prefix = "";
        }
        return prefix;
    }

    /**
     * 小工具对应类型
     */
    @AppWidgetType
    public abstract int getWidgetType();

    /**
     * 更新桌面组件
     */
    public void updateWidgets(Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        final BaseWidgetRemoteViews remoteViews = createRemoteViews(context);
        // With no views for this type the update ends silently and widgets keep their old content.
        if (remoteViews == null) {
            return;
        }
        // The push happens inside the callback, so it waits for the views to finish binding. With
        // RechargeRemoteWidget4x1 the callback runs synchronously with true.
        remoteViews.refresh(new AdCallbackWrapper<Boolean>() {
            @Override
            public void onResult(Boolean isRefresh) {
                String logInfo = getPackagePrefix(BaseAppWidgetProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRefresh;
                // A false result leaves every widget showing its previous content.
                if (!isRefresh) {
                    return;
                }
                // The same RemoteViews object is applied to each id, so all instances of this
                // provider show identical content.
                for (int appWidgetId : appWidgetIds) {
                    logInfo = getPackagePrefix(BaseAppWidgetProvider.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + appWidgetId;
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            }
        });
    }

    /**
     * 创建或大小改变时调用
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 移除调用
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 最后一个实例移除后调用
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        getWidgetType();
        // Runs on the application rather than the broadcast context, and the reset must come
        // before apply so the flags come only from the newly scheduled task.
        PermissionFlags.reset();
        PermissionFlags.apply(ScheduledTaskRunner.Companion.schedule(AppHelper.getApplication()));
    }

    /**
     * 创建后调用
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        getWidgetType();
        // Same reset-then-apply sequence as onDisabled, so the flags are rebuilt whenever the
        // first instance appears as well as when the last one goes.
        PermissionFlags.reset();
        PermissionFlags.apply(ScheduledTaskRunner.Companion.schedule(AppHelper.getApplication()));
    }

    /**
     * 接收到广播事件
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base onReceive dispatches widget system broadcasts to onUpdate, onEnabled,
        // onDisabled, onDeleted, onRestored and onAppWidgetOptionsChanged, so subclasses must keep
        // calling super.
        super.onReceive(context, intent);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 更新记录映射关系
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * @param context          上下文
     * @param appWidgetManager appwidgetManager
     * @param appWidgetIds     更新的id
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        String logInfo = getWidgetPrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only update broadcasts reach updateWidgets; options, restore and delete callbacks do not
        // redraw the widget.
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    /**
     * 更新小工具状态
     *
     * @param {AppWidgetManager} appWidgetManager 桌面组件管理者对象
     * @param {ComponentName} componentName 桌面组件对应的 ComponentName
     * @param {BaseWidgetRemoteViews} remoteViews 桌面组件对应的显示 RemoteViews
     */
    public static void updateWidgetIfReady(AppWidgetManager appWidgetManager, ComponentName componentName, final BaseWidgetRemoteViews remoteViews) {
        // If any argument is null, nothing is refreshed or pushed.
        if (appWidgetManager == null || componentName == null || remoteViews == null) {
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        remoteViews.refresh(new AdCallbackWrapper<Boolean>() {
            @Override
            public void onResult(Boolean isRefresh) {
                if (isRefresh) {
                    // Updating by ComponentName replaces the views of every instance of that
                    // provider, unlike the per-id loop in updateWidgets.
                    appWidgetManager.updateAppWidget(componentName, remoteViews);
                }
            }
        });
    }

    /**
     * SOURCE retention makes this a compile-time check on getWidgetType values only, with nothing
     * kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WIDGET_TYPE_4X1})
    public @interface AppWidgetType {
    }
}
