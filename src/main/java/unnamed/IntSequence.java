/*
 * Holds one int iterator and builds sequences from fixed values or a supplier. limit wraps the
 * current iterator instead of copying it, so a sequence and its limited form read from the same
 * source and reading one advances the other.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A sequence of ints read through one iterator (an IntStream of this code base). */
public final class IntSequence {

    private final Iterators.IntSource iterator;

    private IntSequence(Iterators.IntSource iterator) {
        this.iterator = iterator;
    }

    public static IntSequence empty() {
        // The empty array makes hasNext false from the start.
        return new IntSequence(new ValuesIterator(new int[0]));
    }

    public static IntSequence of(int value) {
        return new IntSequence(new ValuesIterator(new int[]{value}));
    }

    public static IntSequence generate(SafeIntSupplier supplier) {
        ObjectUtils.requireNonNull(supplier);
        return new IntSequence(new IndexIterator(supplier));
    }

    public IntSequence limit(long maxSize) {
        return new IntSequence(new LimitedIterator(iterator, maxSize));
    }

    public Iterators.IntSource iterator() {
        return iterator;
    }

    private static final class ValuesIterator extends Iterators.IntSource {
        private final int[] values;
        /**
         * Position of the next value; it only moves forward.
         */
        private int index;

        ValuesIterator(int[] values) {
            this.values = values;
        }

        @Override
        public boolean hasNext() {
            return index < values.length;
        }

        @Override
        public int nextInt() {
            // Reading past the last value throws instead of returning a default.
            if (index >= values.length) {
                throw new NoSuchElementException();
            }
            return values[index++];
        }
    }
}
