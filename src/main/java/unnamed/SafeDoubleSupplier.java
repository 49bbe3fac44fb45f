/*
 * A single-method interface, so a lambda can supply the value.
 */
package unnamed;

/** Gives a double. */
public interface SafeDoubleSupplier {
    double getValue();
}
