/*
 * Static logging facade that forwards each call to one shared LogWriter, a LottieLogger until
 * setLogger replaces it.
 */
package unnamed;

/**
 * 日志输出的封装
 *
 */
public class LogHelper {

    private static LogWriter logger = new LottieLogger();

    /**
     * The writer is shared through a static field, so the replacement applies to every later call
     * from any caller, and passing null makes later log calls throw NullPointerException.
     */
    public static void setLogger(LogWriter log) {
        logger = log;
    }

    public static void logError(String str, Throwable th) {
        logger.verbose(str, th);
    }

    public static void logDebug(String str) {
        logger.debug(str);
    }

    public static void logInfo(String str) {
        logger.warning(str);
    }

    public static void logWarning(String str, Throwable th) {
        logger.debug(str, th);
    }

    public static void logVerbose(String str, Throwable th) {
        logger.warning(str, th);
    }
}
