/*
 * Blurs a bitmap at the given radius by creating a new NativeBlurProcess on each call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class StackBlurUtil {


    public static Bitmap blur2(Bitmap sentBitmap, int radius) {

        return new NativeBlurProcess().blur(sentBitmap, radius);
    }

}
