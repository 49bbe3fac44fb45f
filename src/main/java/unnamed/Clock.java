package unnamed;

import android.os.SystemClock;

/**
 * A clock that is adjustable to match some external time source.
 */
public class Clock {

  private static volatile Clock instance;

  // Time offset to the elapsed realtime clock for the calibrated time.
  private long offset;

  private boolean hasOffset;

  private Clock() {
  }

  public static Clock getInstance() {
    if (instance == null) {
      synchronized (Clock.class) {
        if (instance == null) {
          instance = new Clock();
        }
      }
    }

    return instance;
  }

  /**
   * Syncs the clock to the given external time.
   *
   * @param systemTime The external time in milliseconds.
   *
   * @return The given system time.
   */
  public synchronized long syncTime(long systemTime) {
    long realtime = SystemClock.elapsedRealtime();
    offset = systemTime - realtime;
    hasOffset = true;
    return systemTime;
  }

  public synchronized long getCurrentTime() {
    return hasOffset ? SystemClock.elapsedRealtime() + offset : System.currentTimeMillis();
  }

  // the forms a caller uses
  public static Clock get() {
    return getInstance();
  }

  public long now() {
    return getCurrentTime();
  }
}
