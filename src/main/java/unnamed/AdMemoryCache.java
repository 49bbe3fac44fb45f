/*
 * Keeps up to 20 AnimationContext objects keyed by string in one process-wide LRU cache reached
 * through getInstance. A null key is ignored on put and returns null on get.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AdMemoryCache {

    private static final AdMemoryCache INSTANCE = new AdMemoryCache();
    private final LruCache<String,AnimationContext> cache;

    @VisibleForTesting
    public AdMemoryCache() {
        // The limit counts entries, because LruCache's default sizeOf gives each entry a size of
        // 1.
        cache = new LruCache<>(20);
    }

    public static AdMemoryCache getInstance() {
        return INSTANCE;
    }

    public void putAd(@Nullable String key, AnimationContext animationContext) {

        if (key == null) {
            return;
        }
        cache.put(key, animationContext);
    }

    public void clearAll() {
        cache.evictAll();
    }

    /**
     * Shrinking the limit evicts least recently used entries until the count fits.
     */
    public void resize(int size) {
        cache.resize(size);
    }

    @Nullable public AnimationContext getAd(@Nullable String key) {

        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

}
