/*
 * A single shared instance forwards to AppLogger: log() writes at debug level, report() writes at
 * info level, and each keeps the caller's tag.
 */
package unnamed;

/** The debug log of the event limiters (DailyLimitFilter, RateLimiter). */
public class Reporter {

    private static final Reporter INSTANCE = new Reporter();

    public static Reporter getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        AppLogger.logDebug(tag, message);
    }

    public void report(String tag, String message) {
        AppLogger.logInfoSimple(tag, message);
    }
}
