/*
 * Maps an object of type T to a primitive double, so no boxing is needed.
 */
package unnamed;

/** Maps a value to a double. */
public interface DoubleMapper<T> {
    double map(T value);
}
