/*
 * Lazy endless sequence of longs: each value comes from applying the mapper to the one before.
 */
package unnamed;

public class LongSequence extends unnamed.Iterators.LongIterator {
    private final LongMapper2 generator;
    private long current;

    public LongSequence(long initial, LongMapper2 longGenerator) {
        this.generator = longGenerator;
        this.current = initial;
    }


    @Override
    public long nextLong() {
        // Returns the current value and only then advances. With initial 1 and a doubling mapper,
        // calls yield 1, 2, 4, and so on.
        long value = this.current;
        this.current = this.generator.apply(value);
        return value;
    }

    // The sequence is endless
    @Override
    public boolean hasNext() {
        return true;
    }


}
