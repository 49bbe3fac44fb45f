/*
 * Yields, in order, only those values from a counting source whose position and value pass a
 * two-argument predicate, looking ahead by one match. hasNext finds and caches the next match;
 * nextDouble hands it out and clears the cache.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Not thread-safe.
 */
public class FilteredDoubleIterator extends Iterators.DoubleIterator {

    private final CountingIterators.CountingDoubleIterator source;
    private final DoublePredicate2 predicate;

    private boolean peeked;
    private boolean nextAvailable;

    private double nextValue;

    public FilteredDoubleIterator(CountingIterators.CountingDoubleIterator source, DoublePredicate2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            // The index is read before next() so the predicate sees the position of the value
            // being tested.
            int index = source.getIndex();
            double next = source.next();
            if (predicate.test(index, next)) {
                nextValue = next;
                nextAvailable = true;
                return;
            }
        }
        nextAvailable = false;
    }

    @Override
    public boolean hasNext() {
        if (!peeked) {
            advance();
            peeked = true;
        }
        return nextAvailable;
    }

    @Override
    public double nextDouble() {
        if (!peeked) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        // Clearing peeked makes the following hasNext search again, while repeated hasNext calls
        // without nextDouble skip nothing.
        peeked = false;
        return nextValue;
    }
}
