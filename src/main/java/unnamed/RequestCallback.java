/*
 * Receives a response string and supplies body text, which may throw Volley's AuthFailureError.
 */
package unnamed;

import com.android.volley.AuthFailureError;

/**
 * Request callback
 */
public interface RequestCallback {
    void onResponse(String response);

    String getBodyText() throws AuthFailureError;
}
