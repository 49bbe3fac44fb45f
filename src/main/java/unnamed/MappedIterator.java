package unnamed;

public class MappedIterator extends PrimitiveIterators.IntSource {

    private final PrimitiveIterators.LongIterator iterator;
    private final IndexMapper mapper;

    public MappedIterator(PrimitiveIterators.LongIterator iterator, IndexMapper mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int next() {
        return mapper.map(iterator.next());
    }

}
