/*
 * Formats through StringUtils4.format and writes the result as a debug line under a fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log with a format string.
 */
public class Logger3 {
    private static final String TAG = "Logger3";

    public static void log(String format, Object... args) {
        Log.d(TAG, StringUtils4.format(format, args));
    }
}
