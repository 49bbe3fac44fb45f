/*
 * Holds a status code and message, built directly or from a Volley error.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/** Result of a server call (code, message) handed to a ResultCallback7. */
public class AdResult {
    private final int code;
    private final String message;

    public AdResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdResult fromError(VolleyError error) {
        // With no error or no network response the code is -1; a null error also gives a null
        // message.
        NetworkResponse response = error != null ? error.networkResponse : null;
        int code = response != null ? response.statusCode : -1;
        return new AdResult(code, error != null ? error.getMessage() : null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
