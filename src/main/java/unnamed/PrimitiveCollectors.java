/*
 * Three growable buffers for int, long and double values that avoid boxing. accept appends and
 * doubles the backing array when it is full; build returns an exact-length copy. The buffers have
 * no synchronization and keep accepting after build.
 */
package unnamed;

import java.util.Arrays;

/** Growable arrays that collect primitive values and hand them out as a trimmed array. */
public final class PrimitiveCollectors {

    private PrimitiveCollectors() {
    }

    public static final class IntCollector {
        /**
         * Starts with 16 slots, and capacity grows 16, 32, 64 as values arrive, so the 17th accept
         * triggers the first copy.
         */
        private int[] values = new int[16];
        private int size;

        public void accept(int value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        /**
         * After 3 accepts this returns an array of length 3; later accepts leave arrays already
         * built unchanged, and with no accepts the result is empty.
         */
        public int[] build() {
            return Arrays.copyOf(values, size);
        }
    }

    /**
     * Same growth and trimming rules as IntCollector, for long values.
     */
    public static final class LongCollector {
        private long[] values = new long[16];
        private int size;

        public void accept(long value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public long[] build() {
            return Arrays.copyOf(values, size);
        }
    }

    public static final class DoubleCollector {
        private double[] values = new double[16];
        private int size;

        public void accept(double value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public double[] build() {
            return Arrays.copyOf(values, size);
        }
    }
}
