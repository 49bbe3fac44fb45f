package unnamed;

public class MappedLongIterator extends IteratorBase.LongIterator {
    private final IteratorBase.LongIterator delegate;
    private final LongMapper2 mapper;

    public MappedLongIterator(IteratorBase.LongIterator delegate, LongMapper2 mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public long nextLong() {
        return mapper.map(delegate.nextLong());
    }
}
