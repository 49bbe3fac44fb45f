/*
 * Stops iteration after count elements by counting the nextLong calls that pass through.
 */
package unnamed;

/**
 * LongIterator wrapper which only allows count elements to be iterated
 */
public class CountLimitedIterator extends Iterators.LongIterator {

    private final Iterators.LongIterator it;
    private final long count;
    private long traversed;

    public CountLimitedIterator(Iterators.LongIterator it, long count) {
        super();
        this.it = it;
        this.count = count;
        this.traversed = 0;
    }

    @Override
    public boolean hasNext() {
        // With a count of 0 or less, hasNext is false from the start.
        return traversed < count && it.hasNext();
    }

    @Override
    public long nextLong() {
        // Counts the call before delegating to the wrapped iterator.
        ++traversed;
        return it.nextLong();
    }
}
