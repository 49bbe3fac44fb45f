/*
 * Counts from start up to end inclusive. If start is greater than end, the iterator is empty from
 * the start.
 */
package unnamed;

public class LongRangeIterator extends Iterators.LongIterator {

    private final long end;
    private boolean hasMore;
    private long current;

    public LongRangeIterator(long start, long end) {
        this.hasMore = start <= end;
        this.end = end;
        this.current = start;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    /**
     * At end it returns end and clears hasMore instead of incrementing, so an end of
     * Long.MAX_VALUE does not overflow. The range 3 to 5 yields 3, 4, 5.
     */
    @Override
    public long nextLong() {
        long result = current;
        if (result >= end) {
            hasMore = false;
            return end;
        }
        current++;
        return result;
    }
}
