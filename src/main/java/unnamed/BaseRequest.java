/*
 * Builds and sends Volley requests. A Builder collects a URL, HTTP method, JSON parameters or a
 * JSON array, listeners, a retry policy, a timeout and a cache flag. The BaseRequest constructor
 * copies those settings into the request. send() then makes two payloads: an encoded string of
 * device parameters with server time, digest and signature, and a JSON object from the parameters
 * or array. It passes both to the subclass's createRequest and adds the returned Volley request to
 * the queue. The many alias setters all feed the same few core setters, so configure the builder,
 * call build() or prepare(), then call request(), execute() or send().
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete request type and U is the response type delivered to the success listener; the
 * self-referencing bound lets Builder.build() return the concrete subclass rather than
 * BaseRequest.
 */
public abstract class BaseRequest<T extends BaseRequest<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Context context;
    public JSONObject params;
    public JSONArray paramArray;
    @NonNull
    public String url;
    public Callbacks.SuccessListener<U> responseListener;
    public Callbacks.ErrorListener errorListener;
    public RetryPolicy errorHandler;
    public RequestQueue requestQueue;
    /**
     * Holds a Volley Request.Method constant copied from the builder, where it starts as POST
     * unless method() or setMethod() changes it.
     */
    public int method;
    /**
     * Stays 0 unless timeoutMs() or setTimeout() was called; this class only stores it, so how it
     * is applied is up to createRequest.
     */
    public int timeoutMs;

    public boolean shouldCache;

    /**
     * Copies each builder field by reference, so the JSONObject and JSONArray passed to the
     * builder are the same objects the request later reads, and changes made to them before send()
     * show up in the body.
     */
    public BaseRequest(final Builder<T, U> builder) {
        this.params = builder.params2;
        this.paramArray = builder.paramArray2;
        this.url = builder.url2;
        this.responseListener = builder.responseListener2;
        this.errorListener = builder.errorListener2;
        this.context = builder.context2;
        this.errorHandler = builder.errorHandler2;
        this.requestQueue = builder.requestQueue2;

        this.method = builder.method2;
        this.timeoutMs = builder.timeoutMs2;

        this.shouldCache = builder.shouldCache2;
    }

    /**
     * Picks the source of the JSON body: a non-null, non-empty paramArray wins, otherwise params
     * is used. For example, an empty JSONArray with params {"a":1} falls through to the params
     * branch.
     */
    public JSONObject getBody() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject;
        if (paramArray != null && paramArray.length() > 0) {
            jsonObject = DeviceInfoReporter.buildJsonFromArray(paramArray);
        } else {
            jsonObject = DeviceInfoReporter.wrapInJsonObject(params);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    public String encodeBody(boolean flagged) throws JSONException {
        long startTime = System.currentTimeMillis();
        // Starts from device parameters built from the builder's Context, so a request built with
        // a null context reaches buildDeviceParams with null.
        JSONObject deviceParams = DeviceInfoReporter.buildDeviceParams(context);
        // The server time is stored before the digest is computed, so the digest is taken over an
        // object that already contains it.
        deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerClock.getServerTime());
        String digest;
        // The flag only chooses between the two Convert encodings; send() always passes false, so
        // the plain encoding is the one used on the send path.
        if (flagged) {
            digest = Convert.encodeFlagged(deviceParams);
        } else {
            digest = Convert.encodePlain(deviceParams);
        }
        deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        // Runs after the time and digest have been stored, so whatever attachSignature reads from
        // the object already includes both entries.
        RequestSigner.attachSignature(deviceParams);
        String jsonString = deviceParams.toString();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonString;
    }

    /**
     * 发送请求
     */
    public final void request() {
        // request(), execute() and send() are interchangeable; the first two only delegate here.
        send();
    }

    public final void execute() {
        send();
    }

    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            // Java evaluates arguments left to right, so encodeBody runs before getBody. A
            // JSONException from either one is caught below, and then the request is never created
            // or queued.
            Request<?> request = createRequest(encodeBody(false), getBody());
            // RequestQueue.add hands the request to Volley's dispatcher and returns at once; the
            // response arrives later through whatever listeners createRequest attached.
            requestQueue.add(request);
        } catch (JSONException e) {
            // On failure the exception is only printed; neither the success nor the error listener
            // is called from this method, so the caller gets no callback for a body that failed to
            // build.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683584L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the encoded device-parameter string from encodeBody(false) and the JSON object from
     * getBody(); the subclass decides how to combine them and must return the Volley request to
     * queue.
     */
    public abstract Request<?> createRequest(String body, JSONObject jsonObject);

    /**
     * Every setter stores one value and returns this for chaining; the fields are read directly by
     * the BaseRequest constructor once self() builds the request.
     */
    public static abstract class Builder<T extends BaseRequest<T, U>, U> {
        public String url2;
        public JSONObject params2;
        public JSONArray paramArray2;
        public Callbacks.SuccessListener<U> responseListener2;
        public Callbacks.ErrorListener errorListener2;
        public Context context2;
        public RetryPolicy errorHandler2;
        public RequestQueue requestQueue2;
        public int method2 = Request.Method.POST;
        public int timeoutMs2;

        public boolean shouldCache2;

        /**
         * Context and queue are required here because encodeBody needs the context and send()
         * needs the queue, and no setter replaces either one.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context2 = context;
            this.requestQueue2 = requestQueue;
            this.shouldCache2 = true;// 默认启用缓存
        }

        /**
         * build() and prepare() both return whatever this returns, so the subclass must construct
         * its request here, typically by passing this builder to the BaseRequest constructor.
         */
        public abstract T self();

        public Builder<T, U> method(int method) {
            long startTime = System.currentTimeMillis();
            method2 = method;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here takes precedence over params() in getBody().
         */
        public Builder<T, U> paramArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            paramArray2 = paramArray;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> url(String url) {
            long startTime = System.currentTimeMillis();
            this.url2 = url;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> errorListener(Callbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener2 = errorListener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置是否缓存响应
         *
         * @param shouldCache true表示启用缓存
         */
        public Builder<T, U> shouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache2 = shouldCache;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 设置请求超时时间
         *
         * @param timeoutMs 超时时间（毫秒）
         */
        public Builder<T, U> timeoutMs(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            this.timeoutMs2 = timeoutMs;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Used only when paramArray is null or empty; every JSON-object alias below (body,
         * setBody, setParams, setJsonBody, json, jsonBody) ends up here, so the last call among
         * them wins.
         */
        public Builder<T, U> params(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params2 = params;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder<T, U> responseListener(Callbacks.SuccessListener<U> responseListener) {
            long startTime = System.currentTimeMillis();
            this.responseListener2 = responseListener;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces any earlier policy, including one created by retryCount(), so the last of
         * errorHandler, setRetryPolicy, retryPolicy and retryCount decides the policy.
         */
        public Builder<T, U> errorHandler(RetryPolicy errorHandler) {
            long startTime = System.currentTimeMillis();
            this.errorHandler2 = errorHandler;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683584L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The same settings under the names the request builders are called by.
        public T build() {
            return self();
        }

        public T prepare() {
            return self();
        }

        public Builder<T, U> setUrl(String url) {
            return url(url);
        }

        /**
         * Only sets the URL; it does not touch method2, which is POST here only because that is
         * the builder's default.
         */
        public Builder<T, U> postUrl(String url) {
            return url(url);
        }

        public Builder<T, U> setMethod(int method) {
            return method(method);
        }

        public Builder<T, U> body(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> setBody(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> setParams(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> setJsonBody(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> json(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> jsonBody(JSONObject params) {
            return params(params);
        }

        public Builder<T, U> setArrayBody(JSONArray paramArray) {
            return paramArray(paramArray);
        }

        /**
         * All six success aliases adapt a plain Volley listener through asSuccess before storing
         * it, so they behave exactly like responseListener().
         */
        public Builder<T, U> success(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        public Builder<T, U> onSuccess(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        public Builder<T, U> onResult(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        public Builder<T, U> successListener(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        public Builder<T, U> setSuccessListener(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        public Builder<T, U> setResponseListener(Response.Listener<U> listener) {
            return responseListener(asSuccess(listener));
        }

        /**
         * fail, onError and setErrorListener all adapt the Volley error listener through asError
         * and then store it the same way.
         */
        public Builder<T, U> fail(Response.ErrorListener listener) {
            return errorListener(asError(listener));
        }

        public Builder<T, U> onError(Response.ErrorListener listener) {
            return errorListener(asError(listener));
        }

        public Builder<T, U> setErrorListener(Response.ErrorListener listener) {
            return errorListener(asError(listener));
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            return errorHandler(retryPolicy);
        }

        public Builder<T, U> retryPolicy(RetryPolicy retryPolicy) {
            return errorHandler(retryPolicy);
        }

        /** Retries a failed request this many times (10 s timeout, as the requests' default policy). */
        public Builder<T, U> retryCount(int retries) {
            // For example, retry(3) stores a policy built from 10000, 3 and 1f, and it overwrites
            // any policy set earlier.
            return errorHandler(new RetryPolicy(10000, retries, 1f));
        }

        public Builder<T, U> setRetryCount(int retries) {
            return retryCount(retries);
        }

        public Builder<T, U> retry(int retries) {
            return retryCount(retries);
        }

        public Builder<T, U> setTimeout(int timeoutMs) {
            return timeoutMs(timeoutMs);
        }

        @SuppressWarnings("unchecked")
        private static <U> Callbacks.SuccessListener<U> asSuccess(Response.Listener<U> listener) {
            // A null listener is passed through as null, and one that already implements
            // Callbacks.SuccessListener is reused without wrapping. The cast is unchecked because
            // instanceof cannot check the generic U.
            if (listener == null || listener instanceof Callbacks.SuccessListener) {
                return (Callbacks.SuccessListener<U>) listener;
            }
            // Any other Volley listener is wrapped in a method reference that forwards each
            // response to its onResponse.
            return listener::onResponse;
        }

        private static Callbacks.ErrorListener asError(Response.ErrorListener listener) {
            // Same rule as asSuccess: null stays null, a listener that is already a
            // Callbacks.ErrorListener is reused as is, and anything else is adapted to forward to
            // onErrorResponse.
            if (listener == null || listener instanceof Callbacks.ErrorListener) {
                return (Callbacks.ErrorListener) listener;
            }
            return listener::onErrorResponse;
        }
    }
}
