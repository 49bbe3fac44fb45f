/*
 * Wraps a single DoubleIterator. limit returns a new sequence around a wrapper of the current
 * iterator, so the old and new sequences share one source and can be drained only once. generate
 * yields an endless, supplier-backed sequence that must be bounded with limit before it is
 * drained.
 */
package unnamed;

/** A sequence of doubles read through one iterator (a DoubleStream of this code base). */
public final class DoubleSequence {

    private final Iterators.DoubleIterator iterator;

    private DoubleSequence(Iterators.DoubleIterator iterator) {
        this.iterator = iterator;
    }

    public static DoubleSequence empty() {
        return new DoubleSequence(new DoubleArrayIterator(new double[0]));
    }

    public static DoubleSequence generate(SafeDoubleSupplier supplier) {
        ObjectUtils.requireNonNull(supplier);
        return new DoubleSequence(new InfiniteDoubleIterator(supplier));
    }

    public DoubleSequence limit(final long maxSize) {
        final Iterators.DoubleIterator source = iterator;
        return new DoubleSequence(new Iterators.DoubleIterator() {
            // Counts the elements handed out. hasNext stops at maxSize even when the source has
            // more, so limit(3) on an endless source yields exactly three.
            private long count;

            @Override
            public boolean hasNext() {
                return count < maxSize && source.hasNext();
            }

            @Override
            public double nextDouble() {
                count++;
                return source.nextDouble();
            }
        });
    }

    public Iterators.DoubleIterator iterator() {
        return iterator;
    }

    /** Nothing to release: no caller gives a sequence a close handler. */
    public void close() {
    }
}
