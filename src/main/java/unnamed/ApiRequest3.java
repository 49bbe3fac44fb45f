/*
 * Builds a Volley request that sends a JSON object and receives a JSON object, with its settings
 * gathered by the nested Builder. Most Builder setters forward to a base ApiRequest.Builder, while
 * the response and cache listeners are kept in the Builder itself. build() passes the Builder to
 * the constructor, which hands the base builder to the superclass and copies both listeners out
 * through static accessors. The constructor also installs the inherited successListener, which
 * gives the cache listener the object last returned by buildParams and then gives the response
 * listener the network result. createRequest routes Volley's callbacks to the private onSuccess
 * and onError, which log the request details and then forward to those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ResponseListeners.ErrorListener;
import unnamed.ResponseListeners.SuccessListener;

// JSON object request configured through a Builder
public final class ApiRequest3 extends ApiRequest {

    /**
     * Holds whatever the latest buildParams call returned. It stays null until buildParams runs,
     * so the cache listener can receive null.
     */
    private JSONObject lastResponse;

    /**
     * Receives the parsed network response. When it is null the response is only logged and passed
     * to the cache step.
     */
    private final SuccessListener<JSONObject> responseListener;
    /**
     * Called before the response listener, and with lastResponse rather than with the network
     * response.
     */
    private final SuccessListener<JSONObject> cacheListener;

    /**
     * Expects a Builder produced by build(). The superclass receives the wrapped base builder, so
     * inherited fields such as method, url, params, priority and retryPolicy come from it.
     */
    public ApiRequest3(Builder builder) {
        super(Builder.getQueue(builder));
        responseListener = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);

        // The listener is a raw type, so onSuccess(Object) casts its argument to JSONObject. A
        // value of another type throws ClassCastException, while null passes the cast and reaches
        // both listeners.
        successListener = new SuccessListener() {
            public void handleSuccess(JSONObject jsonObject) {
                final long startTime = System.currentTimeMillis();

                // The cache listener always runs first, so a caller sees the earlier-built params
                // before the fresh response. For example, after buildParams returned {"a":1},
                // cacheListener gets {"a":1} and then responseListener gets the server's object.
                if (getCacheListener(ApiRequest3.this) != null)
                    getCacheListener(ApiRequest3.this).onSuccess(getLastResponse(ApiRequest3.this));

                // Each listener is checked for null on its own, so either one can be left unset
                // without affecting the other.
                if (getResponseListener(ApiRequest3.this) != null)
                    getResponseListener(ApiRequest3.this).onSuccess(jsonObject);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683640L)
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onSuccess(Object value) {
                final long startTime = System.currentTimeMillis();

                // handleSuccess does the actual dispatch; this method only narrows the type before
                // passing the value on.
                this.handleSuccess((JSONObject) value);

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1705386683640L)
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        };
    }

    /**
     * Error path bound to the Volley request by createRequest. It logs the method, url, params,
     * tag and error message, writing an empty string for a null params or error, and then forwards
     * the same error object unchanged.
     */
    private void onError(String requestTag, VolleyError e) {
        long startTime = System.currentTimeMillis();

        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestTag);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (e != null ? e.getMessage() : ""));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        // When no error listener is configured, the failure is only logged.
        if (errorListener != null) {
            errorListener.onError(e);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L)
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * These static accessors let the anonymous listener read the enclosing instance's fields
     * through ApiRequest3.this. They return the field values at the moment of the call, not at
     * construction.
     */
    public static SuccessListener getCacheListener(ApiRequest3 instance) {
        long startTime = System.currentTimeMillis();
        SuccessListener<JSONObject> result = instance.cacheListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Returns null until buildParams has run on this instance.
     */
    public static JSONObject getLastResponse(ApiRequest3 instance) {
        long startTime = System.currentTimeMillis();
        JSONObject result = instance.lastResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    public static SuccessListener getResponseListener(ApiRequest3 instance) {
        long startTime = System.currentTimeMillis();
        SuccessListener<JSONObject> result = instance.responseListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Success path bound by createRequest. It logs the request and the response text, then hands
     * the response to successListener, which the constructor set to the cache-then-response
     * dispatcher.
     */
    private void onSuccess(String requestTag, JSONObject response) {
        long startTime = System.currentTimeMillis();

        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestTag);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (response != null ? response.toString() : ""));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        // The listener is read into a local once, so the null check and the call use the same
        // listener.
        SuccessListener<JSONObject> listener = successListener;
        if (listener != null) {
            listener.onSuccess(response);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L)
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public Request<?> createRequest(String requestTag, JSONObject payload) {
        long startTime = System.currentTimeMillis();

        // Both lambdas capture requestTag, so the success or error logs name the request that
        // produced them. Priority is taken from the base builder's setting.
        Request<JSONObject> request = new TimedJsonRequest(method, url, payload, requestTag, (y) -> onSuccess(requestTag, y),
                (e) -> onError(requestTag, e), priority);

        // fall back to a default retry policy when none was configured
        if (retryPolicy != null){
            // A policy set through Builder.setRetryPolicy replaces the fallback entirely.
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(
                    30000,
                    0,
                    1.0f
            ));
        }

        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + method);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + url);
        // When an array body is configured, it is logged instead of params, even if params is also
        // set.
        if (arrayParams != null) {
            AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + arrayParams.toString());
        } else {
            AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + (params != null ? params.toString() : ""));
        }
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + requestTag);
        AppLogger.logVerbose(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L)
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // This method does not add the request to any queue. It only returns the configured
        // request.
        return request;
    }

    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject params = super.buildParams();
        // The result is stored so the next success dispatch can pass this same object to the cache
        // listener. Each call overwrites the value from the previous call.
        lastResponse = params;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return params;
    }

    /**
     * Every setter returns this, so calls can be chained. Each build() call creates a new
     * ApiRequest3 that reads the same base builder and the listeners set at that moment.
     */
    public static class Builder {

        /**
         * Base builder that stores every setting except the two listeners. It is created once per
         * Builder from the Context given to the constructor.
         */
        private final ApiRequest.Builder queue;
        private SuccessListener<JSONObject> responseListener;
        private SuccessListener<JSONObject> cacheListener;

        public Builder(Context context) {
            queue = ApiRequest.newBuilder(context);
        }

        /**
         * Used by the ApiRequest3 constructor to reach private Builder state. The cache and
         * response accessors below serve the same purpose.
         */
        public static ApiRequest.Builder getQueue(Builder instance) {
            long startTime = System.currentTimeMillis();
            ApiRequest.Builder result = instance.queue;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        public static SuccessListener getCacheListener(Builder instance) {
            long startTime = System.currentTimeMillis();
            SuccessListener<JSONObject> result = instance.cacheListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        public static SuccessListener getResponseListener(Builder instance) {
            long startTime = System.currentTimeMillis();
            SuccessListener<JSONObject> result = instance.responseListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        }

        /**
         * Forwards its argument to the base builder's setMethod, so the int passed here is stored
         * wherever that setter keeps it.
         */
        public Builder setTimeout(int timeout) {
            long startTime = System.currentTimeMillis();
            queue.setMethod(timeout);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * The new instance reads the listeners and base builder as they are now. Setters called
         * afterwards affect only later builds, apart from state shared through the base builder.
         */
        public ApiRequest3 build() {
            long startTime = System.currentTimeMillis();
            ApiRequest3 apiRequest = new ApiRequest3(this);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return apiRequest;
        }

        /**
         * A policy set here takes precedence over the fallback that createRequest applies when
         * none is configured.
         */
        public Builder setRetryPolicy(RetryPolicy policy) {
            long startTime = System.currentTimeMillis();
            queue.setRetryPolicy(policy);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * An array stored here is what createRequest logs in place of params.
         */
        public Builder setArray(JSONArray array) {
            long startTime = System.currentTimeMillis();
            queue.setArrayParams(array);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * The listener is stored in the base builder and becomes the inherited errorListener that
         * onError calls.
         */
        public Builder setErrorHandler(ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            queue.setErrorListener(listener);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * Kept locally, not in the base builder, and read once when build() constructs the
         * request.
         */
        public Builder setResponseListener(SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            responseListener = listener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * Passes the value to the base builder's setUrl, so it becomes the url that createRequest
         * uses and logs.
         */
        public Builder setTag(String value) {
            long startTime = System.currentTimeMillis();
            queue.setUrl(value);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * The listener given here is called on success with the last buildParams result, before
         * the response listener runs.
         */
        public Builder setCacheListener(SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = listener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * Stored as the base builder's params, which onSuccess, onError and createRequest log when
         * present.
         */
        public Builder setBody(JSONObject payload) {
            long startTime = System.currentTimeMillis();
            queue.setParams(payload);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * Passes count to the base builder's setPriority, which supplies the priority that
         * createRequest gives to TimedJsonRequest.
         */
        public Builder setMaxRetries(int count) {
            long startTime = System.currentTimeMillis();
            queue.setPriority(count);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683640L) System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }
    }
}
