/*
 * Provides static logging through android.util.Log under ImageLoader.TAG. Every public method
 * funnels into printLog, which drops all output while enabled is false and fills in the format
 * when arguments are given. Debug output also needs debugMode, which starts false.
 */
package unnamed;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger4 {

    private static final String emptyText = "";
    /**
     * volatile makes a change made by setDebugMode or setEnabled on one thread visible to loggers
     * on others.
     */
    private static volatile boolean debugMode;
    private static volatile boolean enabled = true;

    private Logger4() {
    }

    public static void logThrowable(Throwable throwable) {
        printLog(Log.ERROR, throwable, null);
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void logError(String format, Object... args) {
        printLog(Log.ERROR, null, format, args);
    }

    private static void printLog(int level, Throwable throwable, String format, Object... args) {
        if (!enabled) {
            return;
        }
        // Without arguments the text is used as is, so logInfo("100%") is not parsed as a format;
        // logInfo("%d items", 3) prints "3 items".
        if (args.length > 0)
            format = String.format(format, args);

        if (throwable != null) {
            // When only a throwable is given, as in logThrowable, its message becomes the text.
            if (format == null)
                format = throwable.getMessage();
            format = String.format(emptyText, format, Log.getStackTraceString(throwable));
        }
        Log.println(level, ImageLoader.TAG, format);
    }

    public static void logDebug(String format, Object... args) {
        if (debugMode) {
            printLog(Log.DEBUG, null, format, args);
        }
    }

    public static void logErrorWithMessage(Throwable throwable, String format, Object... args) {
        printLog(Log.ERROR, throwable, format, args);
    }

    public static void logInfo(String format, Object... args) {
        printLog(Log.INFO, null, format, args);
    }

    @Deprecated
    public static void disableLogging() {
        setEnabled(false);
    }

    @Deprecated
    public static void enableLogging() {
        setEnabled(true);
    }

    public static void setDebugMode(boolean status) {
        debugMode = status;
    }

    public static void logWarning(String format, Object... args) {
        printLog(Log.WARN, null, format, args);
    }
}
