/*
 * Callbacks for start, stop, readiness, finish and error, plus a task factory.
 */
package unnamed;

public interface LifecycleCallback {
    void onStart();

    void onStop();

    boolean isReady();

    void onFinish();

    void onError();

    Runnable createTask();
}
