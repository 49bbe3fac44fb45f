/*
 * Turns a source of ints into a sequence of R values: hasNext asks the source, and each nextValue
 * takes one int and maps it through the factory.
 */
package unnamed;

public class MappingIterator3<R> extends AbstractSequenceIterator<R> {

    private final ArrayFactory<? extends R> mapper;

    private final Iterators.IntSource iterator;

    public MappingIterator3(Iterators.IntSource iterator, ArrayFactory<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public R nextValue() {
        return mapper.apply(iterator.nextInt());
    }
}
