/*
 * Turns an int source into a double iterator by passing each int through the mapper's valueAt.
 */
package unnamed;

public class MappingDoubleIterator extends Iterators.DoubleIterator {
    private final Iterators.IntSource iterator;
    private final DoubleMapper2 mapper;

    public MappingDoubleIterator(Iterators.IntSource iterator, DoubleMapper2 mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        // Each call pulls exactly one int and maps it, so the iterator runs out exactly when the
        // source does.
        return mapper.valueAt(iterator.nextInt());
    }
}
