/*
 * Sends debug messages to Logcat under one fixed tag; logIf writes only when its flag is true, so
 * callers can leave log calls in place.
 */
package unnamed;

import android.util.Log;

public class WebViewLogger {

  private final static String TAG = "CacheWebView";

  /**
   * Logs to Log.d
   */
  public static void log(String msg) {
    Log.d( TAG, msg );
  }

  public static void logIf(String msg, boolean shouldLog) {
    if (shouldLog) {
      log( msg );
    }
  }
}
