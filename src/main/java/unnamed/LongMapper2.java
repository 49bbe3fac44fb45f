/*
 * Turns one long into another.
 */
package unnamed;

/** Maps a long to a long. */
public interface LongMapper2 {
    long apply(long value);
}
