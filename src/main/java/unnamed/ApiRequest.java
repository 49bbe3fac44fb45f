/*
 * Builds and sends Volley JSON requests. The nested Builder collects the URL, method, params,
 * listeners, retry policy, priority and queue, and build() copies them into an ApiRequest.
 * postRequest or getRequest then makes a body from device parameters plus a timestamp (buildBody)
 * and a parameter object (buildParams). Both go to createRequest, which makes a JsonRequest2 and
 * returns it to be added to the queue. Responses and errors pass through onSuccess and onError,
 * which log the exchange and then call the caller's listeners; a URL must be set before build().
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {
    /**
     * Log tag shared by every AppLogger call in this class, produced once by StringDecoder when
     * the class loads.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed unchanged to JsonRequest2; the Builder defaults it to 1, the value of Volley's
     * Request.Method.POST, and getRequest does not change it.
     */
    public int method;

    /**
     * When the request comes from Builder.build() this is never null, because build() puts an
     * empty JSONObject in place of a missing one.
     */
    public JSONObject params;

    /**
     * A non-empty array here takes precedence over params when buildParams chooses what to send.
     */
    public JSONArray arrayParams;

    /**
     * Forwarded as-is to JsonRequest2; the Builder default is 0.
     */
    public int priority;

    /**
     * Builder.build() throws when no URL was set, so a request made through build() has one; an
     * empty string is not rejected.
     */
    @NonNull
    public String url;

    /**
     * Queue that postRequest and getRequest add to; newBuilder fills it from
     * RequestQueues.getCachedQueue for the builder's context.
     */
    public RequestQueue requestQueue;

    /**
     * Optional; when null a successful response is only logged.
     */
    public ResponseListeners.SuccessListener<JSONObject> successListener;

    /**
     * Optional; when null a failure is only logged.
     */
    public ResponseListeners.ErrorListener errorListener;

    /**
     * Read by buildBody to collect device parameters, so it must be usable when a request is sent,
     * not just when it is built.
     */
    public Context context;

    /**
     * Null here makes createRequest fall back to its built-in default policy.
     */
    public RetryPolicy retryPolicy;

    /**
     * Success callback bound in createRequest. It logs the method, URL, object params, the body
     * that was sent and the response (an empty string stands in for a null params or response).
     * Only then is the response handed to successListener. The array parameters are not logged
     * here even when they were the ones sent.
     */
    private void onSuccess(String encryptedBody, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener runs after logging, so the exchange is already in the log even if the
        // listener throws.
        if (this.successListener != null)
            this.successListener.onResponse(response);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fluent collector for ApiRequest fields; every setter returns this so calls chain, and the
     * static getters are how ApiRequest's constructor reads the private fields.
     */
    public static class Builder {

        private String url;
        private JSONObject params;
        private JSONArray arrayParams;
        private ResponseListeners.SuccessListener<JSONObject> successListener;
        private ResponseListeners.ErrorListener errorListener;
        private Context context;
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        /**
         * 1 is Volley's Request.Method.POST value; setMethod overrides it.
         */
        private int method = 1;

        private int priority = 0;

        /**
         * The only way to get a Builder, since the constructor is private; it ties the queue to
         * the builder at creation. newBuilder calls it with the cached queue.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;

            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return builder;
        }

        private Builder(Context context) {
            this.context = context;
        }
        

        /**
         * Required: build() throws IllegalArgumentException if this was never called or was given
         * null.
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Null is allowed here; build() replaces it with an empty JSONObject.
         */
        public Builder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Only a non-empty array replaces params in buildParams. For example, an empty JSONArray
         * (length 0) still sends the object params.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Passing null keeps the default policy that createRequest applies (10000 ms, one retry).
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        public Builder setSuccessListener(ResponseListeners.SuccessListener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        public Builder setErrorListener(ResponseListeners.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Not validated; the value goes straight to JsonRequest2.
         */
        public Builder setPriority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Not validated; it is stored as given and used for both postRequest and getRequest.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;


            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }


        /**
         * Defaults params first and checks the URL second. On a missing URL the builder's params
         * field has already been replaced with an empty object before the exception is thrown.
         */
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                // The exception is created before it is thrown. A caller that catches it can set a
                // URL on the same builder and call build() again.
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long failElapsed = (System.currentTimeMillis() - startTime);
                if (failElapsed > 1705386683586L)
                    System.out.println(failElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw illegalArgumentException;
            }
            ApiRequest request = new ApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return request;
        }


        /**
         * Each static getter below returns the builder field unchanged, with no copy or default
         * applied; ApiRequest's constructor reads all of them.
         */
        public static JSONArray getArrayParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray arr = builder.arrayParams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return arr;
        }


        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requestQueue;
        }


        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context;
        }


        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url;
        }


        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return params;
        }


        public static ResponseListeners.SuccessListener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseListeners.SuccessListener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return successListener;
        }


        public static ResponseListeners.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            ResponseListeners.ErrorListener errorListener = builder.errorListener;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return errorListener;
        }


        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return method;
        }


        public static RetryPolicy getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retryPolicy;
        }


        public static int getPriority(Builder builder) {
            long startTime = System.currentTimeMillis();
            int priority = builder.priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683586L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return priority;
        }
    }

    /**
     * Makes the Volley request but does not queue it; postRequest and getRequest add it. The
     * callbacks capture encryptedBody, so onSuccess and onError log the exact body this request
     * carried, not a freshly built one.
     */
    public Request<?> createRequest(String encryptedBody, JSONObject requestParams) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> jsonRequest2 = new JsonRequest2(method, url, requestParams, encryptedBody,
                response -> onSuccess(encryptedBody, response),
                error -> onError(encryptedBody, error),
                priority);
        if (this.retryPolicy != null) {
            jsonRequest2.setRetryPolicy(this.retryPolicy);
        } else {
            // default: 10 s timeout, one retry, no backoff growth
            RetryPolicy retryPolicy2 = new RetryPolicy(10000, 1, 1.0F);
            jsonRequest2.setRetryPolicy(retryPolicy2);
        }

        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The log shows arrayParams whenever it is non-null, even when empty, and otherwise the
        // object params (an empty string if null).
        if (arrayParams != null) {
            AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
            AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        }
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonRequest2;
    }

    /**
     * Copies every field from the builder one by one. It is public and runs no checks, so calling
     * it directly skips build()'s URL check and its params default.
     */
    public ApiRequest(Builder builder) {
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.priority = Builder.getPriority(builder);
    }

    /**
     * Failure mirror of onSuccess: it logs the same request details plus error.getMessage() (an
     * empty string for a null error), then forwards the error to errorListener if one is set.
     */
    private void onError(String encryptedBody, VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedBody);
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        AppLogger.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.errorListener != null)
            this.errorListener.onErrorResponse(error);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Usual entry point. The builder gets the cached queue for this context, so requests from
     * builders made with the same context share that queue.
     */
    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();

        Builder builder = Builder.create(context, RequestQueues.getCachedQueue(context));

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Builds the body in POST form, then the params, then the request, and queues it. If buildBody
     * throws a JSONException, the stack trace is printed and nothing is queued, so neither
     * listener is ever called.
     */
    public final void postRequest() {
        long startTime = System.currentTimeMillis();
        try {
            // Java evaluates arguments left to right, so buildBody runs before buildParams; a
            // failure in buildBody means buildParams is never reached.
            Request<?> request = createRequest(buildBody(true), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same flow as postRequest, except that buildBody(false) converts with Convert.convertForGet.
     * The HTTP method sent is still the stored method field.
     */
    public final void getRequest() {
        long startTime = System.currentTimeMillis();
        try {
            Request<?> request = createRequest(buildBody(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses between the two parameter sources. A non-empty arrayParams goes through
     * DeviceInfoReporter.buildJsonFromArray. Otherwise params, which may be null if the
     * constructor was called directly, goes through wrapInJsonObject.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject;
        if (this.arrayParams != null && this.arrayParams.length() > 0) {
            jsonObject = DeviceInfoReporter.buildJsonFromArray(this.arrayParams);
        } else {
            jsonObject = DeviceInfoReporter.wrapInJsonObject(this.params);
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    /**
     * Starts from the device parameters for the stored context and adds the current time. It then
     * converts the whole object with the POST or GET form of Convert, stores that result back into
     * the same object, signs it, and serializes it.
     */
    public String buildBody(boolean forPost) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = DeviceInfoReporter.buildDeviceParams(this.context);
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The timestamp is taken at body-build time, so each postRequest or getRequest call sends
        // a new value even when the same ApiRequest is reused.
        jsonObject.put(str, System.currentTimeMillis());
        // Conversion runs after the timestamp is added, so its output reflects the timestamp but
        // not the converted content itself, which is only inserted on the next line.
        String content = forPost ? Convert.convertForPost(jsonObject) : Convert.convertForGet(jsonObject);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        // Runs after both insertions and before toString, so anything it adds to jsonObject ends
        // up in the returned body string.
        RequestSigner.attachSignature(jsonObject);
        String res = jsonObject.toString();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705386683587L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }
}
