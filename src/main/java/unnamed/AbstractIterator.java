/*
 * A generic one-element look-ahead. computeNext, supplied by a subclass, fills next and hasNext.
 * It runs on the first query and again after each element is handed out. The iterator is
 * read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that computes each element ahead of time: {@link #computeNext()} sets {@code hasNext}
 * and {@code next}; {@code done} turns true once the first element has been computed.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {

    protected T next;
    protected boolean hasNext;
    protected boolean done;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        // The first element is computed lazily, by whichever of hasNext or next is called first.
        if (!done) {
            computeNext();
            done = true;
        }
        return hasNext;
    }

    @Override
    public T next() {
        if (!done) {
            hasNext();
        }
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        T result = next;
        computeNext();
        if (!hasNext) {
            // Drops the reference once the source is exhausted, so the iterator does not keep the
            // last element reachable.
            next = null;
        }
        return result;
    }

    @Override
    public void remove() {
        // Removal is refused for every subclass.
        throw new UnsupportedOperationException("remove");
    }
}
