/*
 * A supplier whose get may throw a Throwable of type E.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {
    T get() throws E;
}
