/*
 * Caches bitmaps on top of BaseLruCache and counts how often each one is read, so that eviction
 * drops the bitmap with the fewest reads. put seeds a count of zero only when the base cache
 * accepts the entry, get raises it on each hit, and remove and clear keep the counts in step with
 * the base cache. Values are held through weak references, and size is measured in pixel-buffer
 * bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache2 extends BaseLruCache {

  /**
   * Keyed by the bitmap object, not the string key, so a bitmap put under two keys shares one
   * count; wrapped so that single calls are thread-safe.
   */
  private final Map<Bitmap, Integer> usageCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

  public BitmapLruCache2(int maxSizeBytes) {
    super(maxSizeBytes);
  }

  @Override
  public void clear() {
    usageCounts.clear();
    super.clear();
  }

  @Override
  public Bitmap get(String key) {
    Bitmap value = super.get(key);
    if (value != null) {
      Integer currentUsageCount = usageCounts.get(value);
      if (currentUsageCount != null) {
        // Only bitmaps that already have a count are raised; a hit on one without an entry stays
        // uncounted.
        usageCounts.put(value, currentUsageCount + 1);
      }
    }

    return value;
  }

  @Override
  public int bitmapSize(Bitmap value) {
    // Bytes per row times rows, e.g. 400 bytes per row and 100 rows give 40,000.
    return value.getRowBytes() * value.getHeight();
  }

  @Override
  public boolean put(String key, Bitmap value) {
    if (super.put(key, value)) {
      usageCounts.put(value, 0);   // initial count
      return true;
    } else {
      return false;
    }
  }


  @Override
  public Bitmap removeOldest() {
    Bitmap mostUnusedBitmap = null;
    Integer leastUsageCount = null;

    Set<Map.Entry<Bitmap, Integer>> entrySet = usageCounts.entrySet();
    // Iterating a synchronized map's views needs a lock on the map itself, or another thread could
    // change it mid-loop.
    synchronized (usageCounts) {
      for (Map.Entry<Bitmap, Integer> entry : entrySet) {
        if (mostUnusedBitmap == null) {
          mostUnusedBitmap = entry.getKey();
          leastUsageCount = entry.getValue();
        } else {
          Integer currentUsageCount = entry.getValue();
          // Strictly less, so on a tie the entry met first in hash order is kept; with no entries
          // the result is null.
          if (currentUsageCount < leastUsageCount) {
            mostUnusedBitmap = entry.getKey();
            leastUsageCount = currentUsageCount;
          }
        }
      }
    }
    usageCounts.remove(mostUnusedBitmap);
    return mostUnusedBitmap;
  }


  @Override
  public Reference<Bitmap> createReference(Bitmap value) {
    return new WeakReference<Bitmap>(value);
  }

  @Override
  public Bitmap remove(String key) {
    // Reads through super.get so this lookup does not raise the count before the entry is dropped.
    Bitmap bitmap = super.get(key);
    if (bitmap != null) {
      usageCounts.remove(bitmap);
    }
    return super.remove(key);
  }

}
