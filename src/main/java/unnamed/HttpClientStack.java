/*
 * Adapts an HttpStack that returns Apache HttpResponse objects to the Volley-style HttpResponse2
 * result. The request runs through the wrapped stack, then the status code, every header and, when
 * an entity is present, its length and content stream are copied into the returned object.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * An HttpStackAdapter that performs requests over an {@link HttpStack}.
 */
public class HttpClientStack extends HttpStackAdapter {

    private final HttpStack httpClient;

    public HttpClientStack(HttpStack httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public HttpResponse2 executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpResponse response;
        try {
            // Connect timeouts are rethrown as SocketTimeoutException, so callers handle one
            // timeout type for both connect and read.
            response = httpClient.performRequest(request, additionalHeaders);
        } catch (ConnectTimeoutException e) {
            throw new SocketTimeoutException(e.getMessage());
        }
        int statusCode = response.getStatusLine().getStatusCode();

        Header[] responseHeaders = response.getAllHeaders();
        List<ResponseHeader> headers = new ArrayList<>(responseHeaders.length);
        for (Header header : responseHeaders) {
            headers.add(new ResponseHeader(header.getName(), header.getValue()));
        }
        // A response with no entity, such as a status-only reply, carries only the status and
        // headers.
        if (response.getEntity() == null) {
            return new HttpResponse2(statusCode, headers);
        }
        long contentLength = response.getEntity().getContentLength();
        // Rejects lengths that do not fit an int: 3,000,000,000 casts to a negative int and fails
        // this check. An unknown length of -1 survives the cast unchanged and passes.
        if ((int) contentLength != contentLength) {
            throw new IOException("Response too large: " + contentLength);
        }
        // The content stream is passed on unread; reading and closing it is left to whoever
        // consumes HttpResponse2.
        return new HttpResponse2(statusCode, headers, (int) response.getEntity().getContentLength(),
                response.getEntity().getContent());
    }
}
