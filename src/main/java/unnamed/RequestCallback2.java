/*
 * Volley request outcomes: success with the response, success with an extra Runnable, or failure
 * with a VolleyError.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.Request;
import com.android.volley.VolleyError;

public interface RequestCallback2 {
    void onSuccess(Request<?> request, Response<?> ret);

    void onSuccessThen(Request<?> request, Response<?> ret, Runnable callback);

    void onError(Request<?> request, VolleyError error);
}
