/*
 * A static wrapper that sends a format string and its arguments, with or without a throwable, to
 * VolleyLog.e.
 */
package unnamed;

import com.android.volley.VolleyLog;

/** Error log of the request layer's Volley pieces, written through Volley's own log. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(Throwable tr, String format, Object... args) {
        VolleyLog.e(tr, format, args);
    }

    public static void error(String format, Object... args) {
        VolleyLog.e(format, args);
    }
}
