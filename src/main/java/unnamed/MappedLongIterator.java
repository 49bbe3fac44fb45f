/*
 * Wraps a long iterator and maps lazily: hasNext defers to the delegate, and each nextLong pulls
 * exactly one delegate value through mapper.
 */
package unnamed;

public class MappedLongIterator extends Iterators.LongIterator {
    private final Iterators.LongIterator delegate;
    private final LongMapper2 mapper;

    public MappedLongIterator(Iterators.LongIterator delegate, LongMapper2 mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        return mapper.apply(delegate.nextLong());
    }
}
