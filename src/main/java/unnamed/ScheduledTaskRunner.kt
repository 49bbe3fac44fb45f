/*
 * isEnabled asks AppWidgetManager for this package's widget providers and checks whether any of
 * them has a placed instance. The other methods build on that answer. shouldRun compares the live
 * answer with the flag kept in PermissionFlags, and the no-argument schedule resets that flag and
 * stores the live answer.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The home-screen widget task: whether the app's widgets are placed, and keeping their state in
 * [PermissionFlags] so that the widgets and the main page read it.
 */
class ScheduledTaskRunner private constructor() {

    companion object {
        /** Whether one of this app's widgets stands on the home screen. */
        @JvmStatic
        fun isEnabled(context: Context): Boolean {
            val manager = AppWidgetManager.getInstance(context)
            // With no provider, or no placed instance of any provider, any() returns false.
            return manager.getInstalledProvidersForPackage(context.packageName, null)
                .any { manager.getAppWidgetIds(it.provider).isNotEmpty() }
        }

        /** Checks the widgets again and answers whether any is placed. */
        @JvmStatic
        fun schedule(context: Context): Boolean = isEnabled(context)

        /** Whether the widget state kept differs from the home screen's, so it must be taken again. */
        @JvmStatic
        fun shouldRun(): Boolean = PermissionFlags.hasPermission() != isEnabled(Utils.getApp())

        @JvmStatic
        fun schedule() {
            // Reset comes before apply so that the stored flag holds only the fresh answer.
            PermissionFlags.reset()
            PermissionFlags.apply(schedule(Utils.getApp()))
        }
    }
}
