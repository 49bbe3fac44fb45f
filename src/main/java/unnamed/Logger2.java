/*
 * Writes the message and the throwable as one warning under the given tag.
 */
package unnamed;

import android.util.Log;

/** Logs a caught exception with its tag and message (RomDetector's property reads). */
public class Logger2 {

    public static void log(String tag, Throwable throwable, String message) {
        // The parameters come in a different order from Log.w, which takes the message before the
        // throwable.
        Log.w(tag, message, throwable);
    }
}
