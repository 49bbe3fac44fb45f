/*
 * Base class for API clients that hold an Android Context. Every request factory returns a new
 * JsonRequestBuilder, and URLs are built as base URL, then function path, then path. The function
 * path is the first non-empty value among nine name hooks that all return null here, so a subclass
 * overrides just one of them. The signing methods likewise all return getUrl until overridden.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Base of the SDK's API clients. A client names its service (its host and function path) through one of the
 * hooks below, each subclass under its own name, and builds its request URLs from them; the URL builders
 * (buildUrl, getUrl, url, api) give host + function + path, and the signing hooks default to them.
 */
public abstract class ApiClient2 {

    protected final Context context;

    public ApiClient2(Context context) {
        this.context = context;
    }

    /** A JSON request of this client's, through the SDK's signed request path (JsonRequestBuilder). */
    public BaseRequest.Builder<JsonRequestBuilder, JSONObject> newRequest() {
        return JsonRequestBuilder.create(context);
    }

    /**
     * newRequestBuilder and request are aliases that return the same kind of builder as
     * newRequest.
     */
    public BaseRequest.Builder<JsonRequestBuilder, JSONObject> newRequestBuilder() {
        return newRequest();
    }

    public BaseRequest.Builder<JsonRequestBuilder, JSONObject> request() {
        return newRequest();
    }

    /** The host the service's paths hang from. */
    public String getBaseUrl() {
        // A null base is treated as empty by getUrl, so the URL then starts at the function path.
        return null;
    }

    /** The service's function path; subclasses give it under one of the names that follow. */
    public String getFunctionName() {
        // The order decides precedence: a subclass that overrides two hooks gets the one earlier
        // in this array, so getName wins over getEndpoint, for instance.
        String[] names = {getName(), getChannelName(), getEndpoint(), getRequestKey(), getServiceName(),
                getSourceName(), getStoreKey(), getRequestUrl(), getSessionKey()};
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // With no hook overridden the function path is empty, and URLs become just base plus path.
        return "";
    }

    public String getName() {
        return null;
    }

    public String getChannelName() {
        return null;
    }

    public String getEndpoint() {
        return null;
    }

    public String getRequestKey() {
        return null;
    }

    public String getServiceName() {
        return null;
    }

    public String getSourceName() {
        return null;
    }

    public String getStoreKey() {
        return null;
    }

    public String getSessionKey() {
        return null;
    }

    public String getRequestUrl() {
        return null;
    }

    public String getTag() {
        return null;
    }

    /** Signing key and IV of clients that sign their URLs themselves. */
    public String getKey() {
        return null;
    }

    public String getIv() {
        return null;
    }

    public String getSourceKey() {
        return null;
    }

    /** The URL of a path of this service: host + function path + path. */
    public String getUrl(String path) {
        String base = getBaseUrl();
        // No separator is inserted, so slashes must be part of the pieces. For example, base "h/",
        // function "f/" and path "x" give "h/f/x", and a null base or path counts as empty.
        return (base == null ? "" : base) + getFunctionName() + (path == null ? "" : path);
    }

    public String buildUrl(String path) {
        return getUrl(path);
    }

    public String url(String path) {
        return getUrl(path);
    }

    public String api(String path) {
        return getUrl(path);
    }

    /** The signed URL of a path; clients with their own signature override one of these. */
    public String encrypt(String path) {
        // The signing methods return exactly the same URL as getUrl until a subclass overrides one
        // of them.
        return getUrl(path);
    }

    public String sign(String path) {
        return getUrl(path);
    }

    public String signParam(String path) {
        return getUrl(path);
    }

    public String signRequest(String path) {
        return getUrl(path);
    }

    public String signUrl(String path) {
        return getUrl(path);
    }
}
