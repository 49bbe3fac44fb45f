/*
 * Tests a primitive double together with an int index.
 */
package unnamed;

/** A test on a double and its index. */
public interface DoublePredicate2 {
    boolean test(int index, double value);
}
