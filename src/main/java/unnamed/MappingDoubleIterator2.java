package unnamed;

import java.util.Iterator;

/**
 * An iterator that maps values from a source iterator to double values.
 */
public class MappingDoubleIterator2<T> extends Iterators.DoubleIterator {
    private final Iterator<? extends T> source;
    private final DoubleMapper<? super T> mapper;

    public MappingDoubleIterator2(Iterator<? extends T> source, DoubleMapper<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
            return source.hasNext();
    }

    @Override
    public double nextDouble() {
            return mapper.map(source.next());
    }
}
