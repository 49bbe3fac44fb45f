/*
 * Maps a widget type to its provider component and uses AppWidgetManager for the rest.
 * requestPinWidget asks the launcher to pin that provider, with a callback PendingIntent.
 * isWidgetAdded checks whether any widget id exists for the provider. An unknown type has no
 * provider, so both return false.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.syvetor.step.deskcomponent.BaseAppWidgetProvider
import com.syvetor.step.deskcomponent.RechargeAppWidgetProvider4x1
import com.syvetor.step.deskcomponent.WidgetPolytechnicActivity

/**
 * The app's home-screen widgets by type ([BaseAppWidgetProvider.WIDGET_TYPE_4X1]): asks the launcher to pin
 * one, and tells whether one is on the home screen. A pinned widget calls back into
 * [WidgetPolytechnicActivity] with the action [BaseAppWidgetProvider.packagePrefix], which posts
 * [WidgetRefreshEvent] so the settings page refreshes its button.
 */
object DeskWidgetManager {

    /**
     * Only WIDGET_TYPE_4X1 is known; any other type gives null.
     */
    private fun providerOf(context: Context, type: Int): ComponentName? = when (type) {
        BaseAppWidgetProvider.WIDGET_TYPE_4X1 -> ComponentName(context, RechargeAppWidgetProvider4x1::class.java)
        else -> null
    }

    /**
     * Pinning needs API 26 (O); older devices return false before AppWidgetManager is asked.
     */
    fun isRequestPinSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            AppWidgetManager.getInstance(AppHelper.getApplication()).isRequestPinAppWidgetSupported

    fun requestPinWidget(activity: Activity, type: Int): Boolean {
        val provider = providerOf(activity, type) ?: return false
        val callback = Intent(activity, WidgetPolytechnicActivity::class.java)
            .setAction(BaseAppWidgetProvider.packagePrefix)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The type serves as the request code, so each type keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it on a repeat request. FLAG_IMMUTABLE keeps the receiver
        // from changing the intent.
        val successCallback = PendingIntent.getActivity(
            activity, type, callback, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // A true result means the request reached the system; placement is confirmed only through
        // the callback intent.
        return AppWidgetManager.getInstance(activity).requestPinAppWidget(provider, null, successCallback)
    }

    fun isWidgetAdded(context: Context, type: Int): Boolean {
        val provider = providerOf(context, type) ?: return false
        // Any widget id for the provider counts, so one placed copy among several is enough.
        return AppWidgetManager.getInstance(context).getAppWidgetIds(provider).isNotEmpty()
    }
}
