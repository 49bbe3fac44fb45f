/*
 * Both methods need an activity: hasNotch reads the decor view's root insets, and
 * getStatusBarHeight delegates to StatusBarUtil.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Screen facts of an activity's window: display cutout (notch) and status bar height.
 */
public class ScreenUtils {

    public static boolean hasNotch(Activity activity) {
        // Cutout insets exist only from API 28 (P), so earlier devices report no notch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // These insets are null before the view is attached to a window, and that case also yields
        // false.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    public static int getStatusBarHeight(Activity activity) {
        return StatusBarUtil.getStatusBarHeight(activity);
    }
}
