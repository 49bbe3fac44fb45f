package unnamed;

import iterators.AbstractIterator;

public class FilteringIterator5 extends AbstractIterator {

    private final IteratorBase.ValueIterator source;
    private final IntFilter filter;

    public FilteringIterator5(IteratorBase.ValueIterator source, IntFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        hasNext = source.hasNext() && (!filtered || !filter.test(next));
        if (hasNext) {
            next = source.next();
        }
    }

}
