package unnamed;

public class AccumulatingLongIterator extends ExtIterators.AbstractIterator {

    private final LongCombiner combiner;
    private final Iterators.LongIterator source;

    public AccumulatingLongIterator(Iterators.LongIterator source, LongCombiner combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        hasMore = source.hasNext();
        if (hasMore) {
            long value = source.nextLong();
            if (hasNextValue) {
                current = combiner.combine(current, value);
            } else {
                current = value;
            }
        }
    }
}
