/*
 * Maps an int index to a value of type R. Factory builds implementations from a ThrowingFunction2
 * that is allowed to throw.
 */
package unnamed;

public interface ArrayFactory<R> {
    public R apply(int index);

    class Factory {
        private Factory() {
        }

        public static <R> ArrayFactory<R> create(ThrowingFunction2<? extends R, Throwable> func) {
            return createWithFallback(func, null);
        }

        public static <R> ArrayFactory<R> createWithFallback(ThrowingFunction2<? extends R, Throwable> func, R fallback) {
            return new ArrayFactory<R>() {
                @Override
                public R apply(int index) {
                    try {
                        return func.apply(index);
                    } catch (Throwable e) {
                        // Any Throwable from func, Errors included, is turned into the fallback,
                        // which is null when the factory was built through create.
                        return fallback;
                    }
                }
            };
        }
    }
}
