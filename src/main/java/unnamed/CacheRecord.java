/*
 * Holds a string key and a long time, each returned by a getter that times itself and prints the
 * elapsed milliseconds with StringDecoder text only past a fixed threshold.
 */
package unnamed;

public class CacheRecord {

  private String key;
  private long time;

  public CacheRecord(String key, long time) {
    this.key = key;
    this.time = time;
  }

  public long getTime() {
    final long startTime = System.currentTimeMillis();;
    try {
      return time;
    }
    finally {
      // This runs after the return value is fixed, so printing never changes what the getter
      // returns.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683360L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  public String getKey() {
    final long startTime = System.currentTimeMillis();;
    try {
      return key;
    }
    finally {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683360L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
