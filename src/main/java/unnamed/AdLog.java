/*
 * Sends debug messages to Android's logcat under one fixed tag, optionally only when a
 * caller-supplied condition holds.
 */
package unnamed;

import android.util.Log;

public class AdLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void debugIf(String msg, boolean cond) {
        if (cond) {
            debug(msg);
        }
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
