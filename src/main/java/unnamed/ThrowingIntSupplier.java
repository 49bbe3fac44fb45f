/*
 * Supplies an int value and may throw the declared type E.
 */
package unnamed;

public interface ThrowingIntSupplier<E extends Throwable> {
    int getAsInt() throws E;
}
