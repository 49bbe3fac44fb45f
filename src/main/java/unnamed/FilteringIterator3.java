/*
 * Wraps an iterator and yields only elements the predicate accepts, looking ahead by one element.
 * hasNext pulls from the source until a match and caches it, and next hands out the cached value
 * and resets started so the following hasNext advances again. Repeated hasNext calls without next
 * consume nothing more.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator3<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;
    private T nextValue;
    private boolean nextAvailable;
    /**
     * True while a looked-ahead result is cached and not yet returned by next.
     */
    private boolean started;

    public FilteringIterator3(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            T value = source.next();
            nextValue = value;
            if (predicate.test(value)) {
                nextAvailable = true;
                return;
            }
        }
        // Source exhausted with no match; nextValue may still hold the last rejected element, but
        // it is not returned because nextAvailable is false.
        nextAvailable = false;
    }

    @Override
    public boolean hasNext() {
        if (!started) {
            advance();
            started = true;
        }
        return nextAvailable;
    }

    @Override
    public T next() {
        if (!started) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        started = false;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
