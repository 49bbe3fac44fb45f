/*
 * Static logging front end: each public method fixes an Android log level and funnels into log.
 * log drops levels below WARN unless debugEnabled is set, formats the message with
 * StringUtils4.format, and tags it with a fixed prefix plus the source's class name. Only error
 * passes a Throwable, whose stack trace is printed after the log line.
 */
package unnamed;

import android.util.Log;

public class WarningLogger {

  /**
   * While false, verbose, debug and info calls produce nothing; warn and error calls are logged
   * regardless.
   */
  public static boolean debugEnabled = false;

  private static final String TAG = "FileDownloader.";
  private static String getTag(Object source) {
    // A Class argument names itself and any other object uses its runtime class, so String.class
    // and "x" both give "FileDownloader.String"; a null source throws once the level passes the
    // filter.
    Class<?> cls = source instanceof Class ? (Class<?>) source : source.getClass();
    return TAG + cls.getSimpleName();
  }

  public static void error(Object source, Throwable t, String message, Object... params) {
    log(Log.ERROR, source, t, message, params);
  }

  public static void verbose(Object source, String message, Object... params) {
    logInternal(Log.VERBOSE, source, message, params);
  }

  public static void debug(Object source, String message, Object... params) {
    logInternal(Log.DEBUG, source, message, params);
  }

  public static void info(Object source, String message, Object... params) {
    logInternal(Log.INFO, source, message, params);
  }

  private static void log(int level, Object source,
                          Throwable ex, String message,
                          Object... params) {
    // Android levels rise from VERBOSE (2) to ERROR (6), so WARN (5) and ERROR pass whatever the
    // switch says.
    if (level < Log.WARN && !debugEnabled) {
      return;
    }
    Log.println(level, getTag(source), StringUtils4.format(message, params));

    if (ex != null) {
      ex.printStackTrace();
    }
  }

  public static void logError(Object source, String message, Object... params) {
    logInternal(Log.ERROR, source, message, params);
  }

  private static void logInternal(int level, Object source, String message,
                                  Object... params) {
    log(level, source, null, message, params);
  }

  public static void warn(Object source, String message, Object... params) {
    logInternal(Log.WARN, source, message, params);
  }
}
