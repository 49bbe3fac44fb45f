/*
 * Mutable, chainable holder for an HTTP method (GET by default), URL, headers and parameters. Each
 * setter returns this.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder4 {
    private String method = "GET";
    private String url;
    private Map<String, String> headers;
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        // Created lazily, so callers can add entries to the returned map at once. After
        // setHeaders(null), a fresh empty map appears on the next call.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public RequestBuilder4 setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder4 setHeaders(Map<String, String> headers) {
        // Stores the caller's map itself, so later edits through either reference are shared.
        this.headers = headers;
        return this;
    }

    public RequestBuilder4 setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder4 setMethod(String method) {
        this.method = method;
        return this;
    }
}
