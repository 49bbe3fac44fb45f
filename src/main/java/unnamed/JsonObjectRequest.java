/*
 * Volley request whose body, when given, is a JSON object serialized to a string and whose
 * response body is parsed into a JSONObject. The three constructors differ only in how the method
 * code and body are chosen before passing everything to BaseRequest2. parseNetworkResponse turns
 * raw bytes into either a success carrying cache headers or a ParseError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import androidx.annotation.Nullable;

import com.android.volley.ParseError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends BaseRequest2<JSONObject> {

    @Deprecated
    public JsonObjectRequest(String url, @Nullable JSONObject jsonRequest,
                             Callbacks.SuccessListener<JSONObject> listener, @Nullable Callbacks.ErrorListener errorListener) {
        // Method code is picked from the body: a null jsonRequest gives 0 and no body, any other
        // gives 1 and its toString() text.
        super(jsonRequest == null ? 0 : 1, url,
                (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest,
                             Callbacks.SuccessListener<JSONObject> listener, @Nullable Callbacks.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    /**
     * Constructor without a request body.
     */
    public JsonObjectRequest(String url, Callbacks.SuccessListener<JSONObject> listener, @Nullable Callbacks.ErrorListener
            errorListener) {
        // No JSON argument, so the method code is fixed at 0 and the body is null.
        super(0, url, null, listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Charset comes from the response headers, falling back to utf-8 when none is
            // declared.
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Decoding and JSON syntax failures both become a ParseError response instead of an
            // exception, so callers see one error path.
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
