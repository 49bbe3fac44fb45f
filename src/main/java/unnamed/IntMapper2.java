/*
 * Functional interface turning one int into a long result.
 */
package unnamed;

/** Maps an int to a long. */
public interface IntMapper2 {
    long apply(int value);
}
