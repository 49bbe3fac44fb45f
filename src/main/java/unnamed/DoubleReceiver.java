/*
 * Consumes a primitive double and returns nothing, so no boxing is needed.
 */
package unnamed;

/** Takes a double. */
public interface DoubleReceiver {
    void accept(double value);
}
