/*
 * Holds one long iterator, built from an empty array or from a supplier, and bounds it with limit.
 * limit wraps the existing iterator, so the limited sequence reads from the same source.
 */
package unnamed;

/** A sequence of longs read through one iterator (a LongStream of this code base). */
public final class ItemSequence {

    private final Iterators.LongIterator iterator;

    private ItemSequence(Iterators.LongIterator iterator) {
        this.iterator = iterator;
    }

    public static ItemSequence empty() {
        return new ItemSequence(new LongArrayIterator(new long[0]));
    }

    public static ItemSequence generate(final SafeLongSupplier supplier) {
        ObjectUtils.requireNonNull(supplier);
        return new ItemSequence(new Iterators.LongIterator() {
            @Override
            public boolean hasNext() {
                // A generated sequence never ends by itself and each value is a fresh supplier
                // call, so it must be bounded with limit before it is read to its end.
                return true;
            }

            @Override
            public long nextLong() {
                return supplier.getValue();
            }
        });
    }

    public ItemSequence limit(long maxSize) {
        return new ItemSequence(new CountLimitedIterator(iterator, maxSize));
    }

    public Iterators.LongIterator iterator() {
        return iterator;
    }

    /** Nothing to release: no caller gives a sequence a close handler. */
    public void close() {
    }
}
