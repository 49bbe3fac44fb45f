/*
 * Adapts an ordinary Iterator into a long iterator, applying the mapper to each element only when
 * nextLong is called. hasNext and exhaustion follow the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public class MappingLongIterator<T> extends Iterators.LongIterator {
    private final Iterator<? extends T> iterator;
    private final LongMapper<? super T> mapper;

    public MappingLongIterator(Iterator<? extends T> iterator, LongMapper<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public long nextLong() {
        return mapper.mapToLong(iterator.next());
    }
}
