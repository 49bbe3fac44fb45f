/*
 * Yields at most limit values from another IntSource. With limit 3, hasNext turns false after
 * three nextInt calls; a limit of 0 or less gives nothing.
 */
package unnamed;

public class LimitedIterator extends Iterators.IntSource {
    private final Iterators.IntSource delegate;
    private final long limit;
    private long count;

    public LimitedIterator(Iterators.IntSource delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0;
    }

    @Override
    public boolean hasNext() {
        return count < limit && delegate.hasNext();
    }

    @Override
    public int nextInt() {
        // Counts every call, even one made without checking hasNext first.
        count++;
        return delegate.next();
    }
}
