/*
 * Adds a size budget on top of BitmapMemoryCache. Each put is tracked in a list and a running
 * total, and before adding, entries chosen by the subclass's removeOldest are dropped until the
 * new bitmap fits. Subclasses define how a bitmap is measured and which entry counts as oldest.
 * Every key is still stored in the parent, even bitmaps too large to track.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseLruCache extends BitmapMemoryCache {

    private static final int MAX_LOG_MB = 16;

    private static final int MAX_CACHE_BYTES = MAX_LOG_MB * 1024 * 1024;

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    private final int maxSize;
    private final AtomicInteger currentSize;

    /**
     * Only a warning is logged when maxSize exceeds 16 MB worth of bytes; the larger size is still
     * used.
     */
    public BaseLruCache(int maxSize) {
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        if (maxSize > MAX_CACHE_BYTES) {
            Logger4.logWarning("You set too large memory cache size (more than %1$d Mb)", MAX_LOG_MB);
        }
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean putSuccessfully = false;
        int valueSize = bitmapSize(value);
        int sizeLimit = getMaxSize();
        int curSize = currentSize.get();
        // A bitmap whose size is at least maxSize is not counted and evicts nothing. It is still
        // put into the parent below, and the method returns false.
        if (valueSize < sizeLimit) {
            // Example: with maxSize 100, a current total of 80 and a 30-unit bitmap, entries are
            // removed until the total is 70 or less. An entry not found in the list leaves curSize
            // unchanged and the loop goes on.
            while (curSize + valueSize > sizeLimit) {
                Bitmap removedValue = removeOldest();
                if (bitmaps.remove(removedValue)) {
                    curSize = currentSize.addAndGet(-bitmapSize(removedValue));
                }
            }
            bitmaps.add(value);
            currentSize.addAndGet(valueSize);

            putSuccessfully = true;
        }
        super.put(key, value);
        return putSuccessfully;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before the parent removal so its size can be subtracted from the
        // running total.
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value)) {
                currentSize.addAndGet(-bitmapSize(value));
            }
        }
        return super.remove(key);
    }

    public abstract int bitmapSize(Bitmap value);

    public abstract Bitmap removeOldest();
}
