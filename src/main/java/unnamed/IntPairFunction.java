/*
 * Functional interface that turns two ints into a result. Adapters.of wraps an ArrayFactory so
 * that combine passes only the right argument to mapper.apply and ignores the left one.
 */
package unnamed;

public interface IntPairFunction<R> {
    class Adapters {
        /**
         * The private constructor means Adapters is used only through its static factory.
         */
        private Adapters() {
        }

        /**
         * The mapper is passed to ObjectUtils.requireNonNull before the adapter is built;
         * afterwards, for example, combine(3, 5) returns mapper.apply(5).
         */
        public static <R> IntPairFunction<R> of(final ArrayFactory<? extends R> mapper) {
            ObjectUtils.requireNonNull(mapper);
            return new IntPairFunction<R>() {
                @Override
                public R combine(int left, int right) {
                    return mapper.apply(right);
                }
            };
        }

    }

    R combine(int left, int right);
}
