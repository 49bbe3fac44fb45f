/*
 * Reduces two long values to one long.
 */
package unnamed;

/** Combines two longs into one. */
public interface LongCombiner {
    long combine(long first, long second);
}
