/*
 * Lazily maps each element of an object iterator to an int through the mapper, one element per
 * nextInt call.
 */
package unnamed;

import java.util.Iterator;

public class MapToIntIterator<T> extends Iterators.IntSource {

    private final Iterator<? extends T> iterator;
    private final Mapper<? super T> mapper;

    public MapToIntIterator(Iterator<? extends T> iterator, Mapper<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        // Uses the source's next, so calling it after the source is exhausted fails the way the
        // source does.
        return mapper.apply(iterator.next());
    }
}
