/*
 * Holds bitmaps in a synchronized map of references whose kind is chosen by subclasses through
 * createReference. An entry therefore reads as null once the collector clears its reference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * @Description: 位图内存缓存
 */
public abstract class BitmapMemoryCache implements BitmapCache {

    /**
     * cache
     */
    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    public abstract Reference<Bitmap> createReference(Bitmap value);

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> bmpRef = cache.get(key);
        // A cleared reference yields null just like a missing key, but the entry stays in the map
        // until it is removed.
        return bmpRef != null ? bmpRef.get() : null;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        cache.put(key, createReference(value));
        // Always reports success.
        return true;
    }

    @Override
    public Collection<String> keys() {
        // Copying a synchronizedMap's key view requires holding the map's lock, and the caller
        // receives a detached copy.
        synchronized (cache) {
            return new HashSet<String>(cache.keySet());
        }
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> bmpRef = cache.remove(key);
        return bmpRef == null ? null : bmpRef.get();
    }
}
