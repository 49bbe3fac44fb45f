/*
 * Lazily filters a long iterator, keeping one look-ahead value. hasNext pulls from the source only
 * when nextChecked is false, so repeated hasNext calls consume nothing; nextLong hands out that
 * value and clears the flag. Example with source 1,2,3 and an even test: hasNext reads 1
 * (rejected) and 2 (kept) and returns true, nextLong returns 2, then hasNext reads 3 and returns
 * false.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteringIterator4 extends Iterators.LongIterator {
    private final Iterators.LongIterator source;
    private final LongPredicate predicate;

    /**
     * Also overwritten by rejected values, so it is meaningful only while hasNextValue is true.
     */
    private long nextValue;
    private boolean hasNextValue;
    /**
     * True while nextValue and hasNextValue reflect a look-ahead that nextLong has not yet
     * consumed.
     */
    private boolean nextChecked;

    public FilteringIterator4(Iterators.LongIterator source, LongPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // skips source values until one passes the predicate
    private void advance() {
        while (source.hasNext()) {
            long value = source.nextLong();
            nextValue = value;
            if (predicate.test(value)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!nextChecked) {
            advance();
            nextChecked = true;
        }
        return hasNextValue;
    }

    @Override
    public long nextLong() {
        // hasNext sets nextChecked itself, so after this call the flag is true and the value is
        // ready.
        if (!nextChecked) {
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the next hasNext or nextLong pull a fresh value from the source.
        nextChecked = false;
        return nextValue;
    }
}
