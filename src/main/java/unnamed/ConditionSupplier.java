/*
 * Supplies a boolean result on demand through getAsBoolean.
 */
package unnamed;

public interface ConditionSupplier {
    boolean getAsBoolean();
}
