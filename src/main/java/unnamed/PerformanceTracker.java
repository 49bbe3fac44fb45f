/*
 * Holds one flag changed through the package-private setEnabled, so only code in this package can
 * toggle it.
 */
package unnamed;

/** Whether render times of an animation's layers are being tracked. */
public class PerformanceTracker {

    private boolean enabled = false;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
