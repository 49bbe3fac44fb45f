/*
 * Recycles byte arrays within a total byte budget. Returned arrays sit in two lists: lruList in
 * return order for eviction, and sortedList in ascending length for lookup. getBuffer hands back
 * the smallest pooled array of at least the requested length, or allocates a new one. returnBuffer
 * adds an array, then evicts the oldest until the total fits maxSize. All public methods
 * synchronise on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {

    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] slot1, byte[] slot2) {
            return slot1.length - slot2.length;
        }
    };
    private final int maxSize;
    private final List<byte[]> lruList = new ArrayList();
    private final List<byte[]> sortedList = new ArrayList(64);
    private int currentSize = 0;

    public ByteArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Evicts from the front of lruList, the oldest returned array; with maxSize 100, returning 60
     * then 50 bytes gives 110, so the 60-byte array goes and 50 remain.
     */
    private synchronized void trimToSize() {
        while (currentSize > maxSize) {
            byte[] buffer = this.lruList.remove(0);
            sortedList.remove(buffer);
            currentSize -= buffer.length;
        }
    }

    public synchronized byte[] getBuffer(int len) {
        for (int i = 0; i < sortedList.size(); i++) {
            byte[] buf = sortedList.get(i);
            // The list is ascending, so the first match is the smallest fitting array; with pooled
            // lengths [30, 50], a request for 40 gets the 50-byte array, so callers may receive
            // more than len bytes.
            if (buf.length >= len) {
                currentSize -= buf.length;
                sortedList.remove(i);
                lruList.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuffer(byte[] buffer) {
        // Arrays longer than the whole budget are dropped, not pooled.
        if (buffer == null || buffer.length > maxSize) return;
        lruList.add(buffer);
        int pos = Collections.binarySearch(this.sortedList, buffer, SIZE_COMPARATOR);
        // A negative search result encodes -(insertion point) - 1, so this recovers the index that
        // keeps the list sorted.
        if (pos < 0) pos = -pos - 1;
        this.sortedList.add(pos, buffer);
        currentSize += buffer.length;
        trimToSize();
    }
}
