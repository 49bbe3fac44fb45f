package unnamed;

/**
 * An infinite iterator.
 */
public class InfiniteDoubleIterator extends Iterators.DoubleIterator {
    private final SafeDoubleSupplier source;

    public InfiniteDoubleIterator(SafeDoubleSupplier source) {
        this.source = source;
    }

    /**
     * Return the next value, always.
     */
    @Override
    public double nextDouble() {
        return source.getValue();
    }

    /**
     * Always true.
     */
    @Override
    public boolean hasNext() {
        return true;
    }
}
