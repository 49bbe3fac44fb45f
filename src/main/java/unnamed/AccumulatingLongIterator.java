/*
 * Wraps a long iterator so that each element it yields is the source value folded into the
 * previously yielded one through a LongCombiner. Until the inherited isInit flag is set, the
 * source value is passed through unchanged.
 */
package unnamed;

public class AccumulatingLongIterator extends ExtIterators.AbstractIterator {

    private final LongCombiner combiner;
    private final Iterators.LongIterator source;

    public AccumulatingLongIterator(Iterators.LongIterator source, LongCombiner combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    /**
     * Mirrors the source's hasNext into the inherited hasNext field and only pulls a value when
     * one exists. With addition as the combiner, a previous next of 3 and a source value of 4
     * yield 7.
     */
    @Override
    public void computeNext() {
        hasNext = source.hasNext();
        if (hasNext) {
            long value = source.nextLong();
            if (isInit) {
                next = combiner.combine(next, value);
            } else {
                next = value;
            }
        }
    }
}
