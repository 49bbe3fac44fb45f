/*
 * Declares a yes-or-no test that subclasses apply to an OrderTask.
 */
package unnamed;

public abstract class AdFilter2 {
    public abstract boolean matches(OrderTask task);
}
