/*
 * Callback with separate methods for success, error and cancel.
 */
package unnamed;

public interface AdCallback2 {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AdInfo3 adId);
    void onError(String message);
    void onCancel();
}
