/*
 * A holder of listener interfaces that can't be instantiated. Implementations write only onSuccess
 * or onError; the default methods pass Volley's callbacks through to them unchanged. Callback2 and
 * ErrorCallback build on ResponseListeners' types instead, and ResponseListener adds no members to
 * SuccessListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Listener types of the SDK's request layer. The success and error listeners are Volley's
 * {@link Response.Listener} and {@link Response.ErrorListener} under the SDK's names, so they go
 * straight into Volley requests; {@code onResponse}/{@code onErrorResponse} reach the SDK's names.
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            // Volley calls onResponse, and this passes the same object on to onSuccess.
            onSuccess(response);
        }
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    /**
     * This extends ResponseListeners.SuccessListener, not the Volley-bridging SuccessListener
     * above.
     */
    public interface Callback2<T> extends ResponseListeners.SuccessListener<T> {
    }

    /**
     * This extends ResponseListeners.ErrorListener, not the Volley-bridging ErrorListener above.
     */
    public interface ErrorCallback extends ResponseListeners.ErrorListener {
    }

    public interface ResponseListener<T> extends SuccessListener<T> {
    }

    /** Result of a request that answers with a flag, a code, a message and the server's JSON. */
    public interface DownloadCallback {
        void onComplete(boolean success, String code, String message, JSONObject response);
    }
}
