/*
 * Wraps an Iterable and waits to call its iterator() until the first hasNext, next or remove, then
 * forwards every call to that single iterator.
 */
package unnamed;

import java.util.Iterator;

public class LazyIterator<T> implements Iterator<T> {

    private final Iterable<? extends T> iterable;
    private Iterator<? extends T> iterator;

    public LazyIterator(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    /**
     * Creates the iterator at most once. Later calls reuse it, so the iteration position carries
     * over between calls.
     */
    private void ensureIterator() {
        if (iterator == null) {
            iterator = iterable.iterator();
        }
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();
        iterator.remove();
    }

}
