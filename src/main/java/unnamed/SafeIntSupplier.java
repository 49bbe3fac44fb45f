/*
 * Wraps an int supplier that may throw so that getValue never throws. Any Throwable, including
 * Errors, is replaced by a fallback value, which is 0 when fromSupplier is used.
 */
package unnamed;

public interface SafeIntSupplier {

    int getValue();

    class Factory {
        /**
         * The private constructor keeps the factory from being instantiated, so only its static
         * methods are used.
         */
        private Factory() {
        }

        public static SafeIntSupplier fromSupplier(ThrowingIntSupplier<Throwable> supplier) {
            return Factory.withFallback(supplier, 0);
        }

        public static SafeIntSupplier withFallback(ThrowingIntSupplier<Throwable> supplier, int fallbackValue) {
            return new SafeIntSupplier() {
                @Override
                public int getValue() {
                    try {
                        return supplier.getAsInt();
                    } catch (Throwable e) {
                        // Any failure yields the same fallback value, so callers cannot tell a
                        // failed call from a genuine result equal to the fallback.
                        return fallbackValue;
                    }
                }
            };
        }
    }

}
