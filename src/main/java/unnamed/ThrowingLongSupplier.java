/*
 * Supplies a long from a call that may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingLongSupplier<E extends Throwable> {
    public long getValue() throws E;
}
