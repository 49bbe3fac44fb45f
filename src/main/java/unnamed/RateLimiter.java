/*
 * Counts events inside a sliding time window and reports to callers when a cap is reached.
 * reportEvent records a category/event key as pending, and reportTimedEvent with a matching
 * category/key moves it out of the pending set and into the timestamp queue. submitEvent first
 * drops timestamps older than the window, then compares pending keys plus in-window timestamps
 * against maxCount, returning 6 at or above the cap and 0 otherwise. Until configure is called
 * with two positive values, every method does nothing and submitEvent returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RateLimiter implements EventReporter5 {
    /**
     * Window length in seconds; evictExpired converts it to milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Pending keys built by buildKey; being a set, reporting the same category/event twice stores
     * it once.
     */
    private Set keys = new HashSet();
    /**
     * SystemClock.elapsedRealtime values in insertion order; since that clock never goes
     * backwards, the head is always the oldest entry.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    private boolean enabled = false;

    public RateLimiter() {

    }

    /**
     * Pops from the head while the oldest entry is at least windowSeconds*1000 ms old; e.g. with a
     * 60 s window, an entry recorded 60000 ms ago is removed and one recorded 59999 ms ago stops
     * the loop.
     */
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        Long earliest = this.timestamps.peekFirst();
        while (earliest != null && SystemClock.elapsedRealtime() - earliest >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            earliest = this.timestamps.peekFirst();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Joins category and name around a separator from StringDecoder, so reportEvent and
     * reportTimedEvent produce identical keys for the same pair.
     */
    private String buildKey(String category, String name) {
        long startTime = System.currentTimeMillis();
        String key = category + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    @Override
    public void reportEvent(String category, String event, String extra) {
        long startTime = System.currentTimeMillis();
        // Disabled limiter ignores all events.
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(extra)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Adds a pending entry that counts toward the cap in submitEvent until
            // reportTimedEvent removes it.
            this.keys.add(buildKey(category, event));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int submitEvent(String category, String event, String extra, boolean fromRewardCallback, boolean complete) {
        long startTime = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (fromRewardCallback) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            // Eviction must happen before counting so expired timestamps do not hold the count up.
            evictExpired();
            // Pending keys count as well as completed ones; e.g. maxCount 3 with 2 in-window
            // timestamps and 1 pending key gives size 3, which hits the cap.
            int size = this.timestamps.size() + this.keys.size();
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(category);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.timestamps.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.keys.size());
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // At or above the cap: the log line gets an extra suffix and the caller receives 6
            // instead of 0.
            if (size >= this.maxCount) {
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683274L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 6;
            }
            Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuffer.toString());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    @Override
    public void reportTimedEvent(String category, String key, String event, int duration, String extra) {
        long startTime = System.currentTimeMillis();
        if (!this.enabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A timestamp is queued only when a matching pending key existed, so a completion
            // without an earlier reportEvent is not counted.
            if (this.keys.remove(buildKey(category, key))) {
                this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683274L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Enables limiting only when both values are positive; zero or a negative value for either
     * switches all checks off. The new settings apply to entries already stored, and the chosen
     * values are sent to Reporter.
     */
    public void configure(int windowSecs, int maxEvents) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSecs;
        this.maxCount = maxEvents;
        this.enabled = windowSecs > 0 && maxEvents > 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(windowSecs);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(maxEvents);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.enabled
                ? StringDecoder.decode(new byte[]{-44, -117, -80, -42, -89, -97}, new byte[]{})
                : StringDecoder.decode(new byte[]{-44, -78, -125, -38, -96, -99}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Reporter.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), stringBuilder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683274L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }
}
