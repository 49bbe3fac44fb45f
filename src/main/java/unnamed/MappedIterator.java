/*
 * Turns a long iterator into an int source by running each long through the mapper only as nextInt
 * pulls it; hasNext just reports the underlying iterator's state.
 */
package unnamed;

public class MappedIterator extends Iterators.IntSource {

    private final Iterators.LongIterator iterator;
    private final IndexMapper mapper;

    public MappedIterator(Iterators.LongIterator iterator, IndexMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(iterator.nextLong());
    }

}
