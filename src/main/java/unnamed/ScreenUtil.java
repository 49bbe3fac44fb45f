/*
 * Reads the screen width and height from ScreenUtils once and caches them in static fields. It
 * also reads dimension resources through the application's Resources.
 */
package unnamed;

import androidx.annotation.DimenRes;

import com.blankj.utilcode.util.ScreenUtils;

public class ScreenUtil {

    /**
     * 0 means not read yet; the fields are public, so other code can set or reset them.
     */
    public static int screenHeight;
    public static int screenWidth;


    public static int getScreenWidth() {
        // A real width of 0 is never cached, so it would be queried again on each call.
        if (screenWidth != 0) {
            return screenWidth;
        }
        return screenWidth = ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        if (screenHeight != 0) {
            return screenHeight;
        }
        return screenHeight = ScreenUtils.getScreenHeight();
    }

    public static float getDimension2(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimension(id);
    }

    /**
     * Unlike getDimension, this rounds to whole pixels, and a nonzero size gives at least one
     * pixel.
     */
    public static int getDimensionPixelSize2(@DimenRes int id) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(id);
    }

}
