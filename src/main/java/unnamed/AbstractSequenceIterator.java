/*
 * Base iterator that checks hasNext() before each next(), leaving subclasses to supply hasNext()
 * and nextValue(); removal always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractSequenceIterator<T> implements Iterator<T> {
    public abstract T nextValue();

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        return nextValue();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
