package unnamed;

public class ScanIterator extends ExtIterators.AbstractIterator {

    private final BaseIterators.ValueIterator iterator;

    private final int initialValue;

    private final IntCombiner reducer;

    public ScanIterator(BaseIterators.ValueIterator iterator, int initialValue, IntCombiner reducer) {
        this.iterator = iterator;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }

    @Override
    public void advance() {
        if (!started) {
            hasNext = true;
            nextValue = initialValue;
        } else {
            if (hasNext = iterator.hasNext()) {
                int next = iterator.next();
                nextValue = reducer.combine(nextValue, next);
            }
        }
    }

}
