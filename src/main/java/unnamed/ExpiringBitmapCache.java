/*
 * Wraps another BitmapCache and drops entries older than a fixed age. Age is checked lazily on
 * get, with no background task. put records when each successful store happened, and get compares
 * that time with now, removing the entry from both the delegate and timestamps once it is too old.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {
    private final BitmapCache delegate;
    private final long maxAgeMillis;
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<>());

    public ExpiringBitmapCache(BitmapCache delegate, long maxAgeSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds, so 60 gives 60000.
        this.maxAgeMillis = maxAgeSeconds * 1000;
    }

    @Override
    public void clear() {
        this.delegate.clear();
        this.timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long timestamp = this.timestamps.get(key);
        // The test is strictly greater than, so an entry aged exactly maxAgeMillis is still
        // returned. A key with no timestamp never expires here.
        if (timestamp != null && System.currentTimeMillis() - timestamp.longValue() > this.maxAgeMillis) {
            this.delegate.remove(key);
            this.timestamps.remove(key);
        }
        return this.delegate.get(key);
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean success = this.delegate.put(key, bitmap);
        if (success) {
            this.timestamps.put(key, Long.valueOf(System.currentTimeMillis()));
        }
        return success;
    }

    /**
     * Expired entries still appear here until get or remove drops them.
     */
    @Override
    public Collection<String> keys() {
        return this.delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        this.timestamps.remove(key);
        return this.delegate.remove(key);
    }
}
