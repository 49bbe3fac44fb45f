/*
 * Draws ints from the source one at a time and checks the filter against the value produced
 * before. Once isInit is true, iteration ends right after an element the filter accepts, and that
 * element is still returned.
 */
package unnamed;

import iterators.AbstractIterator;

public class FilteringIterator5 extends AbstractIterator {

    private final Iterators.IntSource source;
    private final IntFilter filter;

    public FilteringIterator5(Iterators.IntSource source, IntFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        hasNext = source.hasNext() && (!isInit || !filter.test(next));
        if (hasNext) {
            next = source.next();
        }
    }

}
