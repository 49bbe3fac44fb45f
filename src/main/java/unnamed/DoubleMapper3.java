package unnamed;

public interface DoubleMapper3<R> {
    /**
     * Applies this mapper to the given Double value, returning a result.
     * Implementations should not throw checked exceptions.
     */
    R apply(double value);

    // Static utility methods to create mappers more easily
    class Factory {
        private Factory() {}

        /**
         * Creates a {@link DoubleMapper3} that safely applies a {@link ThrowingDoubleFunction},
         * catching any exceptions and returning null as a fallback.
         *
         * @param function The function that may throw an exception. The argument is of primitive double.
         * @param <R>      The return type of the function (and the mapper).
         * @return A {@link DoubleMapper3} that wraps the provided function.
         */
        public static <R> DoubleMapper3<R> safeOf(ThrowingDoubleFunction<? extends R, Throwable> function) {
            return withFallback(function, null);
        }

        /**
         * Creates a {@link DoubleMapper3} that safely applies a {@link ThrowingDoubleFunction},
         * catching any exceptions and returning a specified fallback value.
         *
         * @param function      The function that may throw an exception. The argument is of primitive double.
         * @param fallbackValue The value to return if the function throws an exception.
         * @param <R>           The return type of the function (and the mapper).
         * @return A {@link DoubleMapper3} that wraps the provided function.
         */
        public static <R> DoubleMapper3<R> withFallback(ThrowingDoubleFunction<? extends R, Throwable> function, R fallbackValue) {
            return new DoubleMapper3<R>() {
                @Override
                public R apply(double value) {
                    try {
                        return function.apply(value);
                    } catch (Throwable t) {
                        return fallbackValue;
                    }
                }
            };
        }
    }
}
