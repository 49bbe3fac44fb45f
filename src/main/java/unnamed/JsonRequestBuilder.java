/*
 * Builds JSON network requests on top of Volley. A builder collects the URL and parameters, and
 * createRequest turns them into a JsonRequest whose outcome comes back through notifySuccess or
 * notifyError to the listeners held by the base class. The request body is the request JSON text
 * encoded by Convert, and the response text is run through Convert.decode when the compressed flag
 * is set. Its integer code field is then checked against an expected code. A matching code yields
 * a payload string, which the success path parses into a JSONObject; any other code becomes a
 * YGServerError, and unreadable text a ParseError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the generic base request to JSONObject results; fields such as method, url, params,
 * timeoutMs and the listeners are inherited from BaseRequest.
 */
public final class JsonRequestBuilder extends BaseRequest<JsonRequestBuilder, JSONObject> {

    public JsonRequestBuilder(BaseRequest.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        // Zeroes timeoutMs after the base constructor has run; createRequest passes this value on
        // as the expected response code, so by default only a code field of 0 counts as success.
        timeoutMs = 0;
    }

    /**
     * Runs on the success path wired up in createRequest: it logs the request details and the
     * result when logging is on, then hands the result to responseListener; with no listener set
     * the result is dropped.
     */
    private void notifySuccess(final String urlString, JSONObject result) {
        long startTime = System.currentTimeMillis();

        // The whole verbose block is skipped when logging is off, so the toString calls on params
        // and result cost nothing then.
        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((result) != null) ? result.toString() : "").toString());
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (responseListener != null) {
            responseListener.onResponse(result);
        }
        // Measures the logging and listener dispatch together; the elapsed time is printed only
        // when it exceeds the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705386683592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifySuccess: logs the error message, using empty text if error is
     * null, and forwards error to errorListener only when one is set.
     */
    private void notifyError(final String urlString, VolleyError error) {
        long startTime = System.currentTimeMillis();

        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((error) != null) ? error.getMessage() : "").toString());
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705386683592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a request chain with a Builder bound to the queue returned by
     * RequestQueues.getCachedQueue for this context.
     */
    public static BaseRequest.Builder<JsonRequestBuilder, JSONObject> create(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(context, RequestQueues.getCachedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705386683592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Wraps notifySuccess and notifyError in Callbacks listeners that capture urlString, then
     * builds a JsonRequest from the builder's method, url and shouldCache, with timeoutMs passed
     * as the expected response code. requestJson must be non-null, because JsonRequest calls
     * toString on it.
     */
    @Override
    public Request<?> createRequest(final String urlString, JSONObject requestJson) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener<JSONObject> listener = new Callbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                notifySuccess(urlString, response);
            }
        };
        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                notifyError(urlString, error);
            }
        };
        final Request<String> request = new JsonRequest(method, url, requestJson, urlString, shouldCache, listener, errorListener, timeoutMs);

        // A caller-supplied errorHandler replaces the default RetryPolicy(10000, 1, 1f) entirely
        // rather than adding to it.
        if (errorHandler != null) {
            request.setRetryPolicy(errorHandler);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
        }

        if (AppLogger.isEnabled()) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // When paramArray is set it is logged in place of params.
            if (paramArray != null) {
                AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
            }
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
            AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705386683592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is returned without being added to any queue in this method.
        return request;
    }

    /**
     * String-level Volley request: parseNetworkResponse turns raw bytes into text, deliverResponse
     * routes that text through parseResponse, and only a checked payload reaches the success
     * listener built in the constructor.
     */
    public static class JsonRequest extends BaseRequest2 {

        public static final int FLAG_NONE = 0;

        /**
         * Set from the shouldCache argument; when true, parseNetworkResponse runs the response
         * text through Convert.decode.
         */
        private boolean compressed;

        /**
         * The value that the response's integer code field must equal for parseResponse to treat
         * the reply as a success.
         */
        private int expectedCode = 0;

        /**
         * Sent by getHeaders as the value of a single header when non-empty; it holds urlString,
         * minus one key when urlString is a JSON object carrying that key.
         */
        private String bodyString;

        public JsonRequest(int method, final String url, JSONObject jsonRequest, final String urlString, boolean shouldCache,
                           final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener, int expectedCode) {

            // The body is the request JSON text encoded by Convert. The inner listener receives
            // the payload string from parseResponse and parses it into a JSONObject; invalid JSON
            // goes to errorListener as a VolleyError instead, so errorListener has to be non-null
            // whenever listener is.
            super(method, url, Convert.encode(jsonRequest.toString()),
                    new Callbacks.SuccessListener<String>() {
                        @Override
                        public void onSuccess(String result) {
                            long startTime = System.currentTimeMillis();

                            // With no success listener the payload is discarded and no JSON
                            // parsing happens.
                            if (listener != null) {
                                try {
                                    listener.onResponse(new JSONObject(result));
                                } catch (JSONException e) {
                                    errorListener.onErrorResponse(new VolleyError(e));
                                }
                            }
                            long elapsed = System.currentTimeMillis() - startTime;

                            if (elapsed > 1705386683590L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, errorListener);

            this.compressed = shouldCache;

            // Encodes the request JSON a second time just for this log line, and only when logging
            // is on.
            if (AppLogger.isEnabled()) {
                AppLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonRequest.toString()));
            }

            this.expectedCode = expectedCode;

            this.bodyString = urlString;

            // drop one key from the JSON string, if present
            try {
                // Parsing throws JSONException for any string that is not a JSON object, and the
                // catch then leaves bodyString as the original urlString.
                JSONObject jsonObject = new JSONObject(urlString);

                if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    this.bodyString = jsonObject.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: keep the string as given
            }
        }

        /**
         * Filters the decoded response text before the success listener sees it. Null text
         * delivers a fixed fallback string. Otherwise the code field is compared with
         * expectedCode: with expectedCode 0, a reply whose code is 0 passes its payload field on,
         * while a code of 3 becomes a YGServerError carrying 3 and the message field.
         */
        public void parseResponse(String responseString) {
            long startTime = System.currentTimeMillis();
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + responseString);

            if (responseString == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1705386683590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                JSONObject json = new JSONObject(responseString);
                // optInt returns 0 when the field is missing or not numeric, so a reply without
                // the field matches the default expectedCode of 0.
                int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // any other code is reported as a server error
                if (code == expectedCode) {
                    String responseBody = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // A payload that is empty, or equal to the decoded marker string, is replaced
                    // by the fixed fallback string before delivery.
                    if (responseBody != null &&
                            !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(responseBody) &&
                            !"".equals(responseBody)) {
                        // super.deliverResponse is called so delivery reaches the base class and
                        // the constructor's listener; this class's own override would route back
                        // into parseResponse.
                        super.deliverResponse(responseBody);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The message and code from the reply are copied into a YGServerError, so the
                    // error listener can tell server rejections apart from parse failures.
                    String errorMsg = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(errorMsg);

                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError volleyError = new ParseError(e);
                volleyError.setStackTrace(e.getStackTrace());
                deliverError(volleyError);
            }
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns a fixed decoded content-type string for the encoded body.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyContentType;
        }

        /**
         * When bodyString is non-empty, the result holds only that one header, so the headers the
         * base class would supply are not sent; otherwise the base headers are returned unchanged.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();

            if (!TextUtils.isEmpty(bodyString)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyString);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1705386683590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        }

        /**
         * Turns the response bytes into text with the platform default charset, then applies
         * Convert.decode when compressed is set; cache metadata comes from the HTTP headers via
         * HttpHeaderParser. Any exception, including one thrown by Convert.decode, yields a
         * ParseError response instead of propagating.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> stringCallbacks;

            try {
                String jsonString = compressed ? Convert.decode(new String(response.data)) : new String(response.data);
                stringCallbacks = Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                stringCallbacks = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1705386683590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringCallbacks;
            }
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringCallbacks;
        }

        /**
         * Volley hands the parsed result here; the cast holds because parseNetworkResponse
         * produces Response<String>. Delivery is redirected through parseResponse, which calls the
         * base method with the filtered payload.
         */
        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            parseResponse((String) response);
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects settings in the base builder's fields, such as url2 and params2, and turns them
     * into a JsonRequestBuilder.
     */
    public static class Builder extends BaseRequest.Builder<JsonRequestBuilder, JSONObject> {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Defaults missing parameters to an empty JSONObject so later JSON encoding always has an
         * object, and rejects a null url2 with IllegalArgumentException before any request object
         * is made; params2 stays set even when the call then throws.
         */
        public JsonRequestBuilder buildJsonRequest() {
            long startTime = System.currentTimeMillis();

            if (params2 == null){
                params2 = new JSONObject();
            }

            if (url2 == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1705386683590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }
            JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(this);
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonRequestBuilder;
        }

        /**
         * Each call builds a new JsonRequestBuilder through buildJsonRequest, so the null-URL
         * check and the parameter default apply on this path too.
         */
        @Override
        public JsonRequestBuilder self() {
            long startTime = System.currentTimeMillis();
            JsonRequestBuilder buildJsonRequest = buildJsonRequest();
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705386683590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return buildJsonRequest;
        }
    }

}
