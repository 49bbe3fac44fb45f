/*
 * Reads dimension resources through the application's Resources, so callers need no Context.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimensionUtils {
    public static float getDimension3(@DimenRes int i) {
        return AppHelper.getApplication().getResources().getDimension(i);
    }

    /**
     * Unlike getDimension3, returns a whole number of pixels, following Android's rounding for
     * pixel sizes.
     */
    public static int getDimensionPixelSize3(@DimenRes int i) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(i);
    }
}
