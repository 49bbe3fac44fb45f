/*
 * A function from a primitive long to R that may throw E.
 */
package unnamed;

public interface LongFunction<R, E extends Throwable> {
    R apply(long t) throws E;
}
