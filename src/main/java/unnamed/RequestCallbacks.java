/*
 * Adapts the shared Callbacks listeners to this layer's names. ErrorListener's default onError
 * forwards to onFailure, so an implementer writes only onFailure and callers that use
 * Callbacks.ErrorListener still reach it.
 */
package unnamed;

import com.android.volley.VolleyError;

/** The request layer's listeners as the ad request manager names them: errors arrive in onFailure. */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
        void onFailure(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onFailure(error);
        }
    }
}
