/*
 * An int predicate, with a helper that builds its negation.
 */
package unnamed;

/** A test on an int. */
public interface IntFilter {
    boolean test(int value);

    class Util {
        private Util() {
        }

        /**
         * The returned filter answers the opposite of the given one for every value: with a filter
         * for even numbers, 3 passes and 4 fails.
         */
        public static IntFilter negate(final IntFilter filter) {
            ObjectUtils.requireNonNull(filter);
            return new IntFilter() {
                @Override
                public boolean test(int value) {
                    return !filter.test(value);
                }
            };
        }
    }
}
