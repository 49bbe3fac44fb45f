/*
 * Static helpers around the system overlay permission: check it, tell whether the platform has it
 * at all, and open the settings screen that grants it. The private constructor leaves the
 * companion object as the only entry point.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Whether the app may draw over other apps (the overlay permission). */
class OverlayPermissionHelper private constructor() {

    companion object {
        /**
         * Settings.canDrawOverlays exists only from API 23; isSkipped marks the lower levels where
         * it must not be called.
         */
        fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

        /** Before Android 6 there is no overlay permission to ask for. */
        fun isSkipped(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

        /** Opens the system page where the user grants the overlay permission; its result comes back with [requestCode]. */
        fun requestPermission(activity: Activity, requestCode: Int) {
            // The package: URI narrows the settings screen to this app; the caller's
            // onActivityResult receives requestCode when the user returns.
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), requestCode
            )
        }
    }
}
