/*
 * A single-method interface, so a lambda can supply the value.
 */
package unnamed;

/** Gives a long. */
public interface SafeLongSupplier {
    long getValue();
}
