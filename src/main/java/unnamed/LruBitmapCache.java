package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-memory cache for Bitmaps with a maximum size, evicting the least
 * recently used entry first.
 */
public class LruBitmapCache extends BaseLruCache {

	/**
	 * Allows the LinkedHashMap to help us evict the oldest item.
	 */
	private final Map<String, Bitmap> orderedCache;

	private static final float LOAD_FACTOR = 1.1f;
	private static final int INITIAL_CAPACITY = 10;

	public LruBitmapCache(int maxCacheSizeInBytes) {
		super(maxCacheSizeInBytes);

		// Note: We use an access-ordered map so that it becomes a LRU Map.
		orderedCache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(
				INITIAL_CAPACITY, LOAD_FACTOR, true));
	}

	@Override
	public void clear() {
		orderedCache.clear();
		super.clear();
	}

	@Override
	public Bitmap get(String key) {
		orderedCache.get(key);
		return super.get(key);
	}

	@Override
	public int bitmapSize(Bitmap value) {
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public boolean put(String key, Bitmap value) {
		if (super.put(key, value)) {
			orderedCache.put(key, value);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Bitmap removeOldest() {
		synchronized (orderedCache) {
			Bitmap evicted = null;
			Iterator<Map.Entry<String, Bitmap>> it = orderedCache.entrySet().iterator();
			if (it.hasNext()) {
				Map.Entry<String, Bitmap> entry = it.next();
				evicted = entry.getValue();
				it.remove();
			}
			return evicted;
		}
	}

	@Override
	public Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<>(value);
	}

	@Override
	public Bitmap remove(String key) {
		orderedCache.remove(key);
		return super.remove(key);
	}

}
