/*
 * Wraps a JSON request so each reply is turned into text, parsed, and checked against a meta
 * object before it reaches the success or error listener. parseNetworkResponse builds the
 * JSONObject. deliverResponse then reads the code fields from meta and either passes the reply on
 * or builds a CommonServerError through buildServerError. Both constructors keep the URL and the
 * request body as text for log lines and ReportLogger, and both set a single-attempt retry policy.
 * When FeatureFlags.getToastShown() is true, extra diagnostics are logged on the response path and
 * in deliverError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {

    public static final int TYPE_DEFAULT = 1;

    /**
     * Only chooses which prefix getCacheKey puts before the URL; newDebugRequest sets it to true.
     */
    private boolean debugMode = false;

    private String url;

    private String requestBody;

    /**
     * requestObject must be non-null here, since toString() is called on it directly; unlike the
     * four-argument constructor, this one does not substitute an empty object.
     */
    public ApiJsonRequest(int method, String url, JSONObject requestObject, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        super(method, url, requestObject, success, error);

        this.url = url;

        requestBody = requestObject.toString();

        initRetryPolicy();
    }

    public static ApiJsonRequest newDebugRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        ApiJsonRequest request = new ApiJsonRequest(url, jsonRequest, success, error);
        request.setDebugMode(true);
        return request;
    }

    /**
     * 根据不同的错误码来构建不同错误内容
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject jsonRequest, JSONObject response, int status) {
        // optInt and optString fall back to 0 and an empty string when a key is missing, so a
        // reply without them gives code 0 and no toast; only code 4 shows the message as a toast.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置具体的错误信息。
        final String errorMessage = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code == 4) {
            ToastUtils2.showToast(AppHelper.getApplication(), errorMessage);
        }
        // The error text is a fixed prefix plus the whole response JSON. Status, code and message
        // are set separately so listeners can read them without parsing.
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})+ response.toString());
        error.setStatus(status);
        error.setErrorCode(code);
        error.setMessage(errorMessage);
        if (FeatureFlags.getToastShown()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + errorMessage + "   " + requestUrl);
        }
        ReportLogger.getInstance().logJsonEvent(requestUrl, requestBody,jsonRequest);
        return error;
    }

    /**
     * 设置重试规则
     */
    private void initRetryPolicy() {
        int timeout;
        int maxRetryCount;
        float backOffMultiplier;
        // One attempt with a 10000 ms timeout: with zero retries the multiplier of 0 never
        // lengthens a later attempt, so a slow server fails after 10 seconds.
        timeout = 10000;
        maxRetryCount = 0;
        backOffMultiplier = 0f;
        setRetryPolicy(new DefaultRetryPolicy(timeout, maxRetryCount, backOffMultiplier));
    }

    /**
     * 重写 解析JSON 的流程
     */
    @Override
    public void deliverResponse(JSONObject response) {
        // getJSONObject throws JSONException when meta is missing or not an object; that skips
        // both delivery branches and the timed report and sends a ParseError instead.
        try {
            AppLogger2.debug(response.toString());
            if (FeatureFlags.getToastShown()) {
                String fuck = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody,  response.toString());
                String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
                fmt = "\n" + fuck;
            }
            // 预解析
            JSONObject meta = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            int code = meta.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int ecode = meta.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),0);
            // Success needs code exactly 1 and ecode 0. A missing ecode counts as 0, but a missing
            // code reads as 0 and fails; code 1 with ecode 3 also goes to the error branch.
            if(code==1&&ecode==0){
                super.deliverResponse(response);
            }else{
                // Calling super.deliverError skips this class's own deliverError logging. The full
                // response is passed as jsonRequest and meta as response, so buildServerError
                // reads code and message from meta, and the meta code doubles as the status.
                super.deliverError(buildServerError(url,requestBody, response, meta, code));
            }

            if (FeatureFlags.getToastShown()) {
                int codeStatus = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (codeStatus > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + codeStatus + "   " + getBodyContentType());
                }
            }
            // Runs after either branch, so successful and server-error replies both reach
            // logTimedEvent.
            ReportLogger.getInstance().logTimedEvent(url,requestBody,response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getCacheKey() {
        // Both branches append getUrl() to a prefix, so requests to the same URL share one cache
        // entry within each mode.
        if (debugMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{})+ getUrl();
        }
        return StringDecoder.decode(new byte[]{},new byte[]{})+getUrl();
    }

    /**
     * 分析onError
     */
    @Override
    public void deliverError(VolleyError volleyError) {
        super.deliverError(volleyError);
        if (FeatureFlags.getToastShown()) {
            String fuck = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), url, requestBody, volleyError.toString());
            String fmt = StringDecoder.decode(new byte[]{},new byte[]{});
            fmt = "\n" + fuck;
            ReportLogger.getInstance().logEvent(url,fuck);
        }
    }

    // convert json to object
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception, from turning the bytes into text or from malformed JSON, becomes a
            // ParseError instead of escaping; cache headers come from HttpHeaderParser.
            String jsonString = FileUtils3.decompressToString(response.data);
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public ApiJsonRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        super(url, jsonRequest, success, error);
        this.url = url;
        // The null check runs after super, so the parent receives the original null while
        // requestBody and the debug log use an empty object, giving "{}".
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        requestBody = jsonRequest.toString();
        AppLogger2.debug(jsonRequest.toString());
        initRetryPolicy();
    }


}
