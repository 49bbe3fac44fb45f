/*
 * Volley request that turns the response body into a String, using a charset name from
 * StringDecoder. If that charset is unsupported, it falls back to the platform default. The string
 * is returned with cache metadata taken from the response headers.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseStringRequest {
    public StringRequest(int method, String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long time = System.currentTimeMillis();
        String parsed;
        try {
            // The charset is looked up by name, so an unknown name raises
            // UnsupportedEncodingException rather than giving garbled text.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // The fallback uses the platform default charset, so the result can vary by device.
            parsed = new String(response.data);
        }
        // parseCacheHeaders builds the cache entry from the response headers, and Volley uses it
        // to decide whether the result may be cached.
        Callbacks result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683592L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public StringRequest(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
