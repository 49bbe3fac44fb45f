/*
 * Keeps bitmaps in the BaseLruCache, held by weak references, and records each stored bitmap's
 * byte size in a side map. The size map is filled on a successful put, emptied by clear, and
 * trimmed by remove and removeOldest. Despite its name, removeOldest picks the entry with the
 * largest recorded size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends BaseLruCache {
    /**
     * Maps each stored bitmap to its byte size. It is a synchronized wrapper, so single calls are
     * atomic, but iteration must lock the map itself.
     */
    private final Map<Bitmap, Integer> sizes = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        sizes.clear();
        super.clear();
    }

    @Override
    public int bitmapSize(Bitmap value) {
        // Example: a 100x50 bitmap with 400 row bytes gives 400 * 50 = 20000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean put = super.put(key, value);
        if (put) {
            // The size is recorded only when the base cache accepted the entry.
            sizes.put(value, bitmapSize(value));
        }
        return put;
    }

    @Override
    public Bitmap removeOldest() {
        Set<Map.Entry<Bitmap, Integer>> entries = sizes.entrySet();
        Bitmap maxBitmap = null;
        Integer maxSize = null;
        // Iterating a synchronizedMap view needs a manual lock on the map. Because the comparison
        // is strict (>), a tie keeps the first bitmap found.
        synchronized (sizes) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (maxBitmap == null) {
                    maxBitmap = entry.getKey();
                    maxSize = entry.getValue();
                } else {
                    int size = entry.getValue();
                    if (size > maxSize) {
                        maxSize = size;
                        maxBitmap = entry.getKey();
                    }
                }
            }
        }
        // With an empty map, maxBitmap stays null, removing a null key does nothing, and null is
        // returned.
        sizes.remove(maxBitmap);
        return maxBitmap;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public Bitmap remove(String key) {
        // The value is read before super.remove so its size entry can still be found. After
        // removal the key no longer leads to it.
        Bitmap value = super.get(key);
        if (value != null) {
            sizes.remove(value);
        }
        return super.remove(key);
    }
}
