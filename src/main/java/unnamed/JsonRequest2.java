/*
 * Volley JSON request that gunzips the network body and parses it as JSON. On delivery it checks a
 * code field against an expected code: a match sends a nested object, or an empty object, to the
 * success listener, and a mismatch becomes a YGServerError. Volley calls parseNetworkResponse
 * first, then deliverResponse, which runs handleResponse. The optional extraParams string is sent
 * as the only request header. Each override times its own work and prints the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest2 extends JsonObjectRequest {

    /**
     * The shorter constructor uses ERROR_CODE_SUCCESS (0) as the expected response code.
     */
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_GENERIC = -1;
    public static final int ERROR_CODE_NETWORK = -2;
    public static final int ERROR_CODE_TIMEOUT = -3;
    public static final int ERROR_CODE_PARSE = -4;


    /**
     * JSON text sent as a single header when non-empty. The constructor may rewrite it with one
     * key removed.
     */
    private String extraParams;
    //默认expectedCode==0
    private int expectedCode=0;

    public JsonRequest2(int method, String url, JSONObject jsonObject, String extraParams, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Delegates with the expected code fixed at ERROR_CODE_SUCCESS.
        this(method, url, jsonObject, extraParams, listener, errorListener,ERROR_CODE_SUCCESS);

    }

    public JsonRequest2(int method, String url, JSONObject jsonObject, String extraParams, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener
    ,int success) {
        super(method, url, jsonObject, listener, errorListener);
        this.extraParams = extraParams;
        //若extraParams中含该字段则将其移除
        try {
            // If extraParams does not parse as JSON, the exception is printed and the caller's
            // string is kept as given.
            JSONObject params = new JSONObject(extraParams);
            if (params.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The string is re-serialized only when the key was present, so otherwise the
                // caller's exact text is sent.
                this.extraParams = params.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Later compared with the response's code field to choose between success and error
        // delivery.
        expectedCode = success;


    }

    public void handleResponse(JSONObject response) {

        long time1 = System.currentTimeMillis();
        AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        try {
            // optInt yields 0 when the field is missing, so under the default expected code of 0 a
            // response without a code counts as a match.
            int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (errorCode == expectedCode) {
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A message equal to the fixed string, or an empty one, makes the listener receive
                // an empty JSONObject instead of the nested data.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg) || "".equals(msg)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // optJSONObject gives null when the field is missing or not an object, so the
                    // listener can receive null.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A code mismatch is reported as a YGServerError carrying the server's code and
                // message.
                YGServerError error = new YGServerError();
                error.setErrorCode(errorCode);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (Exception e) {
            if (AppLogger.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copies the original stack trace onto the ParseError so the failure points at its
            // real cause.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }

        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        // The same elapsed-time check closes every override below.
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {

        long time1 = System.currentTimeMillis();
        // Replaces the content type that the parent request would otherwise supply.
        String bodyContentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyContentType;


    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        long time1 = System.currentTimeMillis();
        // A non-empty extraParams fully replaces the parent's headers with a one-entry map, and
        // the parent's headers are used only when it is empty.
        if (!TextUtils.isEmpty(extraParams)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraParams);
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1705386683592L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;

    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        long time1 = System.currentTimeMillis();
        Response<JSONObject> callbacks;
        try {
            // The body is gunzipped before parsing. A bad gzip stream or invalid JSON both end in
            // a ParseError response.
            String jsonString = FileUtils2.gunzipToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            // Cache entries come from the response headers, so Volley's caching follows the
            // server's directives.
            callbacks = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            long time2 = System.currentTimeMillis();
            long time = time2 - time1;
            if (time > 1705386683592L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return error;
        }
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callbacks;



    }

    @Override
    public void deliverResponse(JSONObject response) {

        long time1 = System.currentTimeMillis();
        // handleResponse calls super.deliverResponse rather than this override, which keeps
        // delivery from looping back here.
        handleResponse((JSONObject) response);
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public byte[] getBody() {

        long time1 = System.currentTimeMillis();
        // The body is produced unchanged by the parent from the JSONObject given to the
        // constructor.
        byte[] body = super.getBody();
        long time2 = System.currentTimeMillis();
        long time = time2 - time1;
        if (time > 1705386683592L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;


    }

}
