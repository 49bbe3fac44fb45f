/*
 * Declares two no-argument callbacks, cancel and onFinish, for implementers to define and callers
 * to invoke.
 */
package unnamed;

public interface Cancelable {
    /**
     * 取消
     */
    void cancel();

    void onFinish();
}
