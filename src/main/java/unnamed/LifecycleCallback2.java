/*
 * Contract for an object that is told to start and is switched between active and inactive.
 */
package unnamed;

public interface LifecycleCallback2 {

    void onStart();

    void setActive(boolean active);

}
