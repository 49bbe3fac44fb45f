/*
 * Converts between dp and px by display density, rounding half up by adding 0.5 before the int
 * cast; the methods without a context take the density from AppHelper's application.
 */
package unnamed;

import android.content.Context;

/**
 * dp / px conversions on the app's display density.
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density() + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / density() + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static float density() {
        return AppHelper.getApplication().getResources().getDisplayMetrics().density;
    }
}
