/*
 * Wraps an IntSource and passes each value it yields through an IntMapper, lazily, one element per
 * call.
 */
package unnamed;

public class MappingIterator extends Iterators.IntSource {
    private final Iterators.IntSource delegate;
    private final IntMapper mapper;

    public MappingIterator(Iterators.IntSource delegate, IntMapper mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public int nextInt() {
        // Maps only when called, so the mapper runs once per element taken.
        return mapper.apply(delegate.nextInt());
    }
}
