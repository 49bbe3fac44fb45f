/*
 * Callback interface delivering a boolean outcome with an accompanying message.
 */
package unnamed;

public interface BooleanResultCallback {
    void onResult(boolean result, String msg);
}
