/*
 * Presents a LongIterator as a DoubleIterator by mapping each long through the given
 * LongToDoubleFunction as it is pulled; nothing is buffered, so hasNext and end-of-data behaviour
 * come straight from the wrapped iterator.
 */
package unnamed;

public class DoubleIteratorAdapter extends Iterators.DoubleIterator {

    private final Iterators.LongIterator iterator;
    private final LongToDoubleFunction converter;

    public DoubleIteratorAdapter(Iterators.LongIterator iterator, LongToDoubleFunction converter) {
        this.iterator = iterator;
        this.converter = converter;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public double nextDouble() {
        long next = iterator.nextLong();
        return converter.applyAsDouble(next);
    }
}
