/*
 * Wraps one boolean in the app_launch_state preference store; it reads true until timedSave stores
 * false.
 */
package unnamed;

/** The launch state: true until the app's first session has started. */
public class TimedStore2 {
    private final PrefStore store = new PrefStore(AppSdk.getApp(), "app_launch_state");

    public boolean timedCheck() {
        return store.getBoolean("first_launch", true);
    }

    public void timedSave(boolean firstLaunch) {
        store.putBoolean("first_launch", firstLaunch);
    }
}
