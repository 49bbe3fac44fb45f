/*
 * Sends a JSON object as an encoded POST body and turns the reply into either a JSONObject for the
 * caller or a CommonServerError. parseNetworkResponse decompresses the raw bytes with FileUtils3
 * and decodes them with GZEncodeUtils.aDe3; deliverResponse then reads a nested object and passes
 * the string on only when its status is 1 and its code is 0. The constructor's wrapper listener
 * parses that string into a JSONObject for the caller's listener. Errors passed to the overridden
 * deliverError reach the base class as a CommonServerError carrying a small JSON summary.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest2<String> {
    private static final String CACHE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int METHOD_POST = 1;
    /**
     * Selects which of two decoded prefixes getCacheKey puts before the URL; setCacheEnabled
     * changes it.
     */
    private boolean cacheEnabled = true;
    /**
     * Kept, with the unencoded JSON text of the body, for logging and for buildServerError, since
     * the request itself carries only the encoded form.
     */
    private String url;
    private String body;

    /**
     * Creates a new request with the given method, URL and JSON body.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the string at
     * @param object        A {@link JSONObject} to post
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonPostRequest(int method, String url, JSONObject object, final Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // The JSON text is encoded by aEn3 before it reaches the base request; the wrapper
        // reparses the delivered string and sends a JSONException to errorListener as a
        // VolleyError.
        super(method, url, GZEncodeUtils.aEn3(object.toString()), new Callbacks.SuccessListener<String>() {

            @Override
            public void onSuccess(String response) {
                // With a null listener the successful response is dropped without parsing.
                if (listener != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        listener.onSuccess(jsonObject);
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(e));
                    }
                }
            }
        }, errorListener);
        this.url = url;
        this.body = object.toString();
        // Called from the constructor, so every instance, including those made through the shorter
        // constructor, gets the same retry policy.
        applyRetryPolicy();
    }

    /**
     * Convenience constructor that passes method -1.
     *
     * @param url           URL to fetch the JSON at
     * @param postObj       A {@link JSONObject} to post with the request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonPostRequest(String url, JSONObject postObj, Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {
        this(-1, url, postObj, listener, errorListener);
    }

    private void applyRetryPolicy() {
        setRetryPolicy(new RetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // Goes through this class's deliverError, so the caller sees a CommonServerError
                // rather than this VolleyError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            if (FeatureFlags.getToastShown()) {
                String responseBodyShow = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, jsonObject.toString());
                String responseBody = "\n" + responseBodyShow;
            }
            // getJSONObject throws when the nested object is missing, which ends in a ParseError;
            // both optInt calls default to 0, so a missing status counts as failure.
            JSONObject content = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = content.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = content.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example status 1 with code 0 succeeds, while status 1 with code 7, or status 0,
            // becomes a server error.
            if (status == 1 && code == 0) {
                super.deliverResponse(response);
            } else {
                // Calls the base deliverError directly so the built error is not replaced by the
                // summary error from the override below.
                super.deliverError(buildServerError(url, body, content, response, status));
            }
            // Logged after either outcome, but skipped when a JSONException was thrown above.
            ReportLogger.getInstance().logTimedEvent(url, body, content);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * Copies the code and message from the nested object and the full response text into the error
     * and logs the request; status comes from the caller.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject jsonObject, String response, int status) {
        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(msg);
        error.setResponse(response);
        ReportLogger.getInstance().logJsonEvent(url, body, jsonObject);
        return error;
    }

    @Override
    public String getCacheKey() {
        if (cacheEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Builds the summary: a flag set to 1 and, when the network response body parses as JSON,
        // that body under a second key; any failure is ignored so an error is always delivered.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
            // ignore
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
                // ignore
            }
        }
        CommonServerError commonServerError = new CommonServerError();
        commonServerError.setResponse(jsonObject.toString());
        // The original error is not passed on; only the summary JSON reaches the listener.
        super.deliverError(commonServerError);
        if (FeatureFlags.getToastShown()) {
            String error2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            String responseBodyError = "\n" + error2;
            ReportLogger.getInstance().logEvent(url, error2);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Decompression runs before decoding; any exception from either step becomes a
            // ParseError instead of propagating.
            String parsed = GZEncodeUtils.aDe3(FileUtils3.decompressToString(networkResponse.data));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
