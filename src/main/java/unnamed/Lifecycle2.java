/*
 * Contract for objects that pause, resume and report whether they are currently active.
 */
package unnamed;

public interface Lifecycle2 {
    void onPause();

    void onResume();

    /**
     * 是否活跃
     */
    boolean isActive();
}
