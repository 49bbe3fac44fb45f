/*
 * A plain value source, plus factories that turn a supplier that may throw into one that never
 * throws.
 */
package unnamed;

public interface Supplier<T> {
  T get();

  class Suppliers {
    private Suppliers() {
    }

    public static <T> Supplier<T> of(ThrowingSupplier<? extends T, Throwable> supplier) {
      // Any failure in the wrapped supplier yields null.
      return ofWithDefault(supplier, null);
    }

    public static <T> Supplier<T> ofWithDefault(
        final ThrowingSupplier<? extends T, Throwable> supplier, final T defaultValue) {
      return new Supplier<T>() {
        @Override
        public T get() {
          try {
            return supplier.get();
          } catch (Throwable e) {
            // Every Throwable, Errors included, is swallowed here, and the cause is lost to the
            // caller.
            return defaultValue;
          }
        }
      };
    }
  }
}
