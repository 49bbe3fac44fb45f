/*
 * Yields only those source elements for which the predicate, given the element's index and value,
 * returns true. hasNext finds and caches the next accepted value. nextLong returns that cached
 * value and clears the cache so the next check advances again.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteringLongIterator extends Iterators.LongIterator {

    private final CountingIterators.CountingLongIterator source;
    private final LongIntPredicate predicate;
    private boolean nextChecked;
    private boolean hasNextValue;
    private long nextValue;

    public FilteringLongIterator(CountingIterators.CountingLongIterator source, LongIntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * Reads the index before calling next, so the predicate gets the index the source reports for
     * that element. Rejected values are skipped, and an exhausted source leaves hasNextValue
     * false.
     */
    private void advance() {
        while (source.hasNext()) {
            int index = source.getIndex();
            long next = source.next();
            nextValue = next;
            if (predicate.test(index, next)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls without a nextLong between them do not consume more source
        // elements.
        if (!nextChecked) {
            advance();
            nextChecked = true;
        }
        return hasNextValue;
    }

    @Override
    public long nextLong() {
        if (!nextChecked) {
            hasNextValue = hasNext();
        }
        // An empty or fully rejected source throws NoSuchElementException here.
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        nextChecked = false;
        return nextValue;
    }
}
