/*
 * The request is sent and is tried again on IOException; once every attempt fails, the last
 * failure is rethrown. A response with any status ends the loop, so HTTP error codes are never
 * retried. A non-2xx response goes to the subclass's isHandled, and the response is returned to
 * the chain either way.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the shared HTTP client: sends a request again when the connection fails (up to the config's
 * retry count), logs requests in debug mode, and hands every answer outside 2xx to {@link #isHandled}; an answer
 * the app handles is logged as a warning.
 */
public abstract class ResponseInterceptor implements Interceptor {

    private static final String TAG = "HttpClient";

    protected final HttpConfig config;

    public ResponseInterceptor(HttpConfig config) {
        this.config = config;
    }

    public HttpConfig getConfig() {
        return config;
    }

    /** Whether the app takes an answer outside 2xx as handled (the app shows or reports it). */
    public abstract boolean isHandled(int responseCode, @Nullable String responseMessage);

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (config.isDebug()) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        Response response = null;
        IOException failure = null;
        // The number of attempts is the retry count plus one. A count of 2 gives attempts 0, 1 and
        // 2, which is three sends. A negative count is clamped to 0, which gives one send.
        for (int attempt = 0; attempt <= Math.max(0, config.getRetryCount()); attempt++) {
            try {
                response = chain.proceed(request);
                // Cleared so that a success following earlier failures is not rethrown.
                failure = null;
                break;
            } catch (IOException e) {
                failure = e;
            }
        }
        // failure is set here only when every attempt threw, so response is non-null past this
        // point.
        if (failure != null) {
            throw failure;
        }
        if (config.isDebug()) {
            Log.d(TAG, response.code() + " " + request.url());
        }
        // isHandled's answer only decides whether the warning is logged; the response is returned
        // unchanged.
        if (!response.isSuccessful() && isHandled(response.code(), response.message())) {
            Log.w(TAG, "HTTP " + response.code() + " " + response.message() + " for " + request.url());
        }
        return response;
    }
}
