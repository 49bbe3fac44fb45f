/*
 * Iterator that lazily discards the first limit elements of a source iterator and then yields the
 * rest.
 */
package unnamed;

import java.util.Iterator;

public class SkippingIterator3<T> extends AbstractSequenceIterator<T> {
    private final Iterator<? extends T> iterator;
    private final long limit;

    private long skipped;

    public SkippingIterator3(Iterator<? extends T> iterator, long limit) {
        this.iterator = iterator;
        this.limit = limit;
        this.skipped = 0L;
    }

    @Override
    public boolean hasNext() {
        // Skipping happens here, on the first hasNext, and skipped persists so a source that runs
        // short can resume later. Example: limit 2 over a, b, c consumes a and b and returns true,
        // and nextValue then gives c.
        while (skipped < limit) {
            if (!iterator.hasNext()) {
                return false;
            }

            iterator.next();
            skipped++;
        }

        return iterator.hasNext();
    }

    /**
     * nextValue does no skipping itself, so elements are discarded only through hasNext; a limit
     * of 0 or less skips nothing.
     */
    @Override
    public T nextValue() {
        return iterator.next();
    }
}
