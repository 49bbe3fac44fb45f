/*
 * Callback with a readiness signal and a result carrying a success flag.
 */
package unnamed;

/**
 * 状态监听器
 */
public interface StateListener2 {

    void onReady();

    void onResult(boolean success);
}
