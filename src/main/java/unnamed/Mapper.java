/*
 * Produces a primitive int from a T, with no boxing.
 */
package unnamed;

/** Maps a value to an int. */
public interface Mapper<T> {
    int apply(T value);
}
