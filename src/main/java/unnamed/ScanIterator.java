/*
 * Produces a running fold of an int source. The first output is initialValue; after that, each
 * source element emits reducer.combine(previous output, element). For example, initial 0 with
 * addition over 1, 2, 3 yields 0, 1, 3, 6.
 */
package unnamed;

public class ScanIterator extends iterators.AbstractIterator {

    private final Iterators.IntSource iterator;

    private final int initialValue;

    private final IntCombiner reducer;

    public ScanIterator(Iterators.IntSource iterator, int initialValue, IntCombiner reducer) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }

    @Override
    public void computeNext() {
        // The first call emits the seed without reading the source. Later calls stop when the
        // source is exhausted.
        if (!isInit) {
            hasNext = true;
            next = initialValue;
        } else {
            if (hasNext = iterator.hasNext()) {
                int next = iterator.next();
                // this.next still holds the previous output, which becomes the left operand of the
                // combine.
                this.next = reducer.combine(this.next, next);
            }
        }
    }

}
