/*
 * Sends a Volley request through an HTTP stack and turns the reply into a NetworkResponse,
 * retrying in a loop. Each pass builds headers, runs the request and answers 304 with a
 * not-modified response. It then reads the body through the shared byte pool and accepts only 2xx
 * codes. Any IOException, including the one raised for other codes, becomes a VolleyError handed
 * to NetworkUtils.attemptRetry, after which the loop tries again.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BasicNetwork implements NetworkStack {

    /**
     * Size given to the ByteArrayPool that the single-argument constructors create.
     */
    private static final int DEFAULT_POOL_SIZE = 4096;

    @Deprecated public final HttpStack legacyStack;

    private final HttpStackAdapter httpStack;

    public final ByteArrayPool pool;

    @Deprecated
    public BasicNetwork(HttpStack httpStack) {
        this(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    /**
     * Wraps the old stack in HttpClientStack so performRequest uses the same interface either way.
     */
    @Deprecated
    public BasicNetwork(HttpStack httpStack, ByteArrayPool pool) {
        this.legacyStack = httpStack;
        this.httpStack = new HttpClientStack(httpStack);
        this.pool = pool;
    }

    public BasicNetwork(HttpStackAdapter httpStack) {
        this(httpStack, new ByteArrayPool(DEFAULT_POOL_SIZE));
    }

    public BasicNetwork(HttpStackAdapter httpStack, ByteArrayPool pool) {
        this.httpStack = httpStack;
        this.legacyStack = httpStack;
        this.pool = pool;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Taken once, outside the loop, so the reported times include all earlier attempts.
        long requestStart = SystemClock.elapsedRealtime();
        while (true) {
            // Reset on each pass so an error on a later attempt never reports an earlier response
            // or body.
            HttpResponse2 httpResponse = null;
            byte[] responseContents = null;
            List<ResponseHeader> responseHeaders = Collections.emptyList();
            try {
                // Gather headers.
                Map<String, String> headers = HttpHeaderParser.buildHeaders(request.i1II1llIIl());
                httpResponse = httpStack.executeRequest(request, headers);
                int statusCode = httpResponse.getStatusCode();

                responseHeaders = httpResponse.getHeaders();
                // Handle cache validation.
                if (statusCode == 304) {
                    return NetworkUtils.buildNotModified(request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
                }

                // Some responses such as 204s do not have content. We must check.
                InputStream inputStream = httpResponse.getContentStream();
                // A null stream, as with a 204 reply, gives an empty body rather than an error.
                responseContents = inputStream != null ? NetworkUtils.readStream(inputStream, httpResponse.getContentLength(), pool) : new byte[0];

                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                // Logged before the status check, so non-2xx replies are logged as well.
                NetworkUtils.logResponse(requestLifetime, request, responseContents, statusCode);

                if (statusCode < 200 || statusCode > 299) {
                    // Routes non-2xx replies into the same catch block as transport failures, with
                    // the response and body still set for buildError.
                    throw new IOException();
                }
                return new NetworkResponse(statusCode, responseContents, /* notModified= */ false, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (IOException e) {
                VolleyError volleyError = NetworkUtils.buildError(request, e, requestStart, httpResponse, responseContents);
                // Returning normally from here starts another attempt; the loop ends only through
                // a return or an exception thrown out of it.
                NetworkUtils.attemptRetry(request, volleyError);
            }
        }
    }

    @Deprecated
    public static Map<String, String> convertHeaders(ResponseHeader[] headers) {
        // Keys are case-insensitive, so a header name that appears twice, in any case, keeps only
        // its last value.
        Map<String, String> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i++) {
            result.put(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }
}
