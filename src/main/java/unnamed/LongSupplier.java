/*
 * Supplies a long on demand. LongSuppliers wraps a ThrowingLongSupplier so that a failure returns
 * a fallback value instead of propagating.
 */
package unnamed;

public interface LongSupplier {

    long getAsLong();

    class LongSuppliers {

        private LongSuppliers() {
            // no instances
        }

        public static LongSupplier fromSupplier(ThrowingLongSupplier<Throwable> supplier) {
            // The fallback here is 0.
            return fromSupplierWithDefault(supplier, 0L);
        }

        public static LongSupplier fromSupplierWithDefault(ThrowingLongSupplier<Throwable> supplier, long defaultValue) {
            return new LongSupplier() {
                @Override
                public long getAsLong() {
                    try {
                        // The wrapped supplier runs again on every getAsLong call; its results are
                        // not cached.
                        return supplier.getValue();
                    } catch (Throwable throwable) {
                        // Any Throwable, Errors included, is swallowed and turned into the
                        // fallback.
                        return defaultValue;
                    }
                }
            };
        }
    }
}
