/*
 * Keeps one shared map from a string key to the wall-clock millisecond time last recorded for it,
 * reached through a lazily created singleton. Each method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimeTracker {

    /**
     * volatile so that the double-checked creation in getInstance gives other threads a fully
     * built object.
     */
    private static volatile TimeTracker instance;

    private Map<String, Long> times = new ConcurrentHashMap<>();

    public static TimeTracker getInstance() {
        long b = System.currentTimeMillis(), c;
        if (instance == null) {
            try {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances; any failure is rethrown after the elapsed-time check.
                synchronized (TimeTracker.class) {
                    if (instance == null) {
                        instance = new TimeTracker();
                    }
                }
            } catch (Throwable e) {
                c = System.currentTimeMillis() - b;
                if (c > 1705386683145L) {
                    System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        c = System.currentTimeMillis() - b;
        if (c > 1705386683145L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void recordTime(String key) {
        long b = System.currentTimeMillis(), c;
        if (key != null) {
            // A later call with the same key overwrites the earlier time; null keys are skipped
            // because ConcurrentHashMap rejects them.
            times.put(key, System.currentTimeMillis());
        }
        c = System.currentTimeMillis() - b;
        if (c > 1705386683145L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTime(String key) {
        long b = System.currentTimeMillis(), c;
        if (key == null) {
            c = System.currentTimeMillis() - b;
            if (c > 1705386683145L) {
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[] {}));
            }
            return 0;
        }
        Long time = times.get(key);
        // A key never recorded yields 0, as a null key does, so callers cannot tell it apart from
        // a recorded time of 0.
        long l2 = time == null ? 0 : time;
        c = System.currentTimeMillis() - b;
        if (c > 1705386683145L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[] {}));
        }
        return l2;
    }
}
