package unnamed

import android.content.Context
import android.provider.Settings

/** Whether the app may draw over other apps (the overlay permission). */
class OverlayPermissionHelper private constructor() {

    companion object {
        fun isGranted(context: Context): Boolean = Settings.canDrawOverlays(context)
    }
}
