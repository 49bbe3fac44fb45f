/*
 * A bare holder of one public int, written and read directly, with no accessors.
 */
package unnamed;

/** The app-start config kept by PermissionFlags; its version goes with the analytics events. */
public class ActivityState {
    public int version;
}
