/*
 * Holds an immutable orderName and a public action Runnable that both constructors leave null. The
 * two-argument form also logs a warning through WarningLogger when warnUnhandled is true.
 */
package unnamed;

public abstract class OrderTask {

    public final String getOrderName() {
        return orderName;
    }

    public final String orderName;
    public Runnable action;

    public OrderTask(String orderName) {
        this.action = null;
        this.orderName = orderName;
    }

    public OrderTask(String orderName, boolean warnUnhandled) {
        this.action = null;
        this.orderName = orderName;
        if (warnUnhandled) {
            WarningLogger.warn(this, "do not handle ORDER any more, %s", orderName);
        }
    }
}
