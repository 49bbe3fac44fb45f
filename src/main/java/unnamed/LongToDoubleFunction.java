/*
 * Maps a long to a double through a single abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * Functional interface
 *
 */
public interface LongToDoubleFunction {

    double applyAsDouble(long param);
}
