/*
 * Functional interface that maps an int to R and may throw an exception of type E.
 */
package unnamed;

/** Maps an int to a value and may throw. */
public interface ThrowingFunction2<R, E extends Throwable> {
    R apply(int value) throws E;
}
