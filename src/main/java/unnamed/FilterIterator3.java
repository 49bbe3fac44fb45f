/*
 * Wraps an int source and yields only the values the predicate accepts, using one value of
 * lookahead. hasNext pulls from the source until a value passes and caches it. nextInt hands out
 * that cached value and clears the flag, so the next check pulls again.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilterIterator3 extends Iterators.IntSource {
    private final Iterators.IntSource source;
    private final IntFilter predicate;
    /**
     * While true, nextValue and hasPending hold a lookahead not yet consumed, so repeated hasNext
     * calls read nothing more.
     */
    private boolean nextChecked;
    private boolean hasPending;
    private int nextValue;
    public FilterIterator3(Iterators.IntSource source, IntFilter predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            nextValue = source.next();
            if (predicate.test(nextValue)) {
                hasPending = true;
                return;
            }
        }
        hasPending = false;
    }

    @Override
    public boolean hasNext() {
        if (!nextChecked) {advance(); nextChecked = true;}
        return hasPending;
    }

    @Override
    public int nextInt() {
        if (!nextChecked) {
            // Example: for source 1,2,3 and an even test, this skips 1 and caches 2; after 2 is
            // returned, the next check consumes 3 and reports false.
            hasPending = hasNext();
        }
        if (!hasPending) {
            throw new NoSuchElementException();
        }
        nextChecked = false;
        return nextValue;
    }
}
