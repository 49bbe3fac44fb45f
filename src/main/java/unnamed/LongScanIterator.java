/*
 * Runs a fold over a long iterator, giving the seed first and then every accumulated value.
 */
package unnamed;

public class LongScanIterator extends ExtIterators.AbstractIterator {

    private final Iterators.LongIterator source;
    private final long initialValue;
    private final LongCombiner accumulator;

    public LongScanIterator(Iterators.LongIterator it, long initialValue, LongCombiner logic) {
        this.source = it;
        this.initialValue = initialValue;
        this.accumulator = logic;
    }

    @Override
    public void computeNext() {
        // 首次调用直接返回初始值
        if (!isInit) {
            // While isInit is false the seed is given unchanged and the source is not read, so an
            // empty source still yields one value.
            this.hasNext = true;
            this.next = initialValue;
            return;
        }

        // The assignment in the test means an empty source sets hasNext false and leaves next at
        // the last accumulated value.
        if (hasNext = source.hasNext()) {
            long next = source.next();
            // The local next hides the field, so this.next is the previous result: with a summing
            // combiner, a previous result of 1 and an element of 2 give 3.
            this.next = accumulator.combine(this.next, next);
        }
    }
}
