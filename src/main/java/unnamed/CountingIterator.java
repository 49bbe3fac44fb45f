/*
 * Wraps another iterator and keeps a position that starts at a given value and grows by step after
 * each element taken. hasNext and remove pass straight to the source.
 */
package unnamed;

import java.util.Iterator;

/**
 * {@link Iterator} that adds <strong>position</strong> to an existing iterator
 */
public class CountingIterator<T> implements Iterator<T> {

    private final Iterator<? extends T> source;
    private final int step;
    private int position;

    public CountingIterator(Iterator<? extends T> source) {
        this(0, 1, source);
    }

    /**
     * With start 10 and step 5, two calls to next leave getPosition at 20.
     */
    public CountingIterator(int start, int step, Iterator<? extends T> source) {
        this.source = source;
        this.step = step;
        this.position = start;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    public int getPosition() {
        return position;
    }

    /**
     * position grows only after source.next returns, so a NoSuchElementException leaves it
     * unchanged.
     */
    @Override
    public T next() {
        T item = source.next();
        position += step;
        return item;
    }

    /**
     * Removing an element does not roll the position back.
     */
    @Override
    public void remove() {
        source.remove();
    }
}
