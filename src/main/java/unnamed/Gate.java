/*
 * Declares a contract with a boolean accept step and an isReady query.
 */
package unnamed;

public interface Gate {
    boolean accept(boolean value);
    boolean isReady();
}
