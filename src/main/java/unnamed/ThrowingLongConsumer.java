/*
 * Consumes a long and may throw an exception of type E.
 */
package unnamed;

public interface ThrowingLongConsumer<E extends Throwable> {
    void accept(long value) throws E;
}
