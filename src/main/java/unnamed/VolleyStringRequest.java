package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

public class VolleyStringRequest extends Request<String> {
    /** Lock to guard listener as it is cleared on cancel() and read on delivery. */
    private final Object lock = new Object();
    @GuardedBy("mLock")
    @Nullable
    private Callbacks.SuccessListener<String> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, may be null
     */
    public VolleyStringRequest(int method, String url, Callbacks.SuccessListener<String> listener,
                               @Nullable Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Creates a new GET request.
     *
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, may be null
     */
    public VolleyStringRequest(String url, Callbacks.SuccessListener<String> listener,
                               @Nullable Callbacks.ErrorListener errorListener) {
        this(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public void deliverResponse(String response) {
        Callbacks.SuccessListener<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
