package unnamed;

import android.util.Log;

public class WarningLogger {

  public static boolean debugEnabled = false;

  private static final String TAG = "FileDownloader.";
  private static String getTag(Object obj) {
    Class<?> cls = obj instanceof Class ? (Class<?>) obj : obj.getClass();
    return TAG + cls.getSimpleName();
  }

  public static void error(Object obj, Throwable t, String message, Object... params) {
    log(Log.ERROR, obj, t, message, params);
  }

  public static void verbose(Object obj, String message, Object... params) {
    logInternal(Log.VERBOSE, obj, message, params);
  }

  public static void debug(Object obj, String message, Object... params) {
    logInternal(Log.DEBUG, obj, message, params);
  }

  public static void info(Object obj, String message, Object... params) {
    logInternal(Log.INFO, obj, message, params);
  }

  private static void log(int level, Object obj,
                          Throwable ex, String message,
                          Object... params) {
    if (level < Log.WARN && !debugEnabled) {
      return;
    }
    Log.println(level, getTag(obj), StringUtils4.format(message, params));

    if (ex != null) {
      ex.printStackTrace();
    }
  }

  public static void logError(Object obj, String message, Object... params) {
    logInternal(Log.ERROR, obj, message, params);
  }

  private static void logInternal(int level, Object obj, String message,
                                  Object... params) {
    log(level, obj, null, message, params);
  }

  public static void warn(Object obj, String message, Object... params) {
    logInternal(Log.WARN, obj, message, params);
  }
}
