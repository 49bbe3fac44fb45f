/*
 * Adapters that let Volley-style callbacks serve as the request layer's Callbacks listeners. Each
 * interface keeps one abstract method under Volley's name and implements the Callbacks method by
 * forwarding to it, so a lambda for onResponse or onErrorResponse fits either type.
 */
package unnamed;

import com.android.volley.VolleyError;

/** The request layer's listeners under Volley's own method names (onResponse, onErrorResponse). */
public final class ApiResponse {

    private ApiResponse() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
        @Override
        void onResponse(T response);

        @Override
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
        @Override
        void onErrorResponse(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            // Likewise routes the Callbacks error method to onErrorResponse, so one method covers
            // both names.
            onErrorResponse(error);
        }
    }
}
