/*
 * Base for Volley requests whose body is an optional string sent as UTF-8 with a JSON content
 * type, leaving response parsing to subclasses. The success listener is shared between the thread
 * that delivers results and the one that cancels, so both touch it only under the lock; once
 * cancel clears it, deliverResponse drops the result.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

/**
 * A request for retrieving a {@link Callbacks} object of type T.
 * @param <T> Parsed type of this request.
 */
public abstract class BaseRequest2<T> extends Request<T> {

    /**
     * Default charset for JSON request.
     */
    public static final String PROTOCOL_ENCODING = "utf-8";

    /**
     * Content type for request.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", "utf-8");

    private final Object lock = new Object();

    @GuardedBy("mLock")
    @Nullable
    private Callbacks.SuccessListener<T> listener;
    @Nullable
    private final String requestBody;

    /**
     * @deprecated Use {@link #BaseRequest2(int, String, String,
     *                      Callbacks.SuccessListener, Callbacks.ErrorListener)}.
     */
    @Deprecated
    public BaseRequest2(String url, String requestBody, Callbacks.SuccessListener<T>
            listener, Callbacks.ErrorListener errorListener) {
        // -1 is Volley's deprecated GET-or-POST method value, under which Volley picks the method
        // by whether a body is present.
        this(-1, url, requestBody, listener,
                errorListener);
    }

    public BaseRequest2(int method, String url, @Nullable String requestBody, Callbacks.SuccessListener<T>
            listener, @Nullable Callbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Deprecated
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    /**
     * Clearing the listener after Volley's cancel means a response already parsed but not yet
     * delivered is discarded.
     */
    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Deprecated
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public void deliverResponse(T response) {
        // The listener is copied under the lock and invoked outside it, so the callback never runs
        // while the lock is held and a concurrent cancel cannot null it mid-call.
        Callbacks.SuccessListener<T> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, which Volley treats as no body.
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_ENCODING);
        } catch (UnsupportedEncodingException uee) {
            ErrorLogger.error(
                    "Unsupported Encoding while trying to get the bytes of %s using %s",
                    requestBody, PROTOCOL_ENCODING);
            // On an encoding failure the error is logged and the request goes out with no body
            // rather than throwing.
            return null;
        }
    }
}
