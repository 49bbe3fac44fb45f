/*
 * Callback that receives FragmentListener results through onResult and gets a separate onFinished
 * signal.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(FragmentListener result);
    void onFinished();
}
