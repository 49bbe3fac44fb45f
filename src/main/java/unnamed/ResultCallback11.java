/*
 * Callback that reports an outcome as an integer code and a message.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(int code, String message);
}
