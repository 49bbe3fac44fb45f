/*
 * Takes a primitive boolean, so there is no boxing and the argument can never be null.
 */
package unnamed;

/** Maps a boolean to a value. */
public interface BooleanToObjectFunction<R> {
    R apply(boolean value);
}
