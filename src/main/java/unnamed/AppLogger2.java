/*
 * Writes debug, info, error and warn messages to the Android log under one decoded tag, only when
 * a flag read once at class load is true.
 */
package unnamed;

import android.util.Log;

public class AppLogger2 {

    /**
     * Fixed when the class initializes, so later changes to the flag do not turn logging on or
     * off.
     */
    public static final boolean debugEnabled = FeatureFlags.getToastShown();
    public static final String TAG = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});


    public static void debug(String str) {
        if (debugEnabled) {
            Log.d(TAG, str);
        }
    }


    public static void info(String str) {
        if (debugEnabled) {
            Log.i(TAG, str);
        }
    }


    public static void error(String str) {
        if (debugEnabled) {
            Log.e(TAG, str);
        }
    }


    public static void warn(String str) {
        if (debugEnabled) {
            Log.w(TAG, str);
        }
    }
}
