/*
 * Sends ad report requests as Volley POSTs through the request builder inherited from ApiClient2.
 * Every URL comes from DeviceInfoReporter.buildSignedToken, given the OS version, a decoded
 * constant and one of the static path fields. postJsonWithListener sends no body, postReport sends
 * an advLogId and positionId body, and postReportWithListener sends an adId and callbackUrl body.
 * Each public method times itself and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h2>请求广告上报</h2>
 */
public class AdReportRequest extends ApiClient2 {

    private static final String requestPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * infoPath is used by postJsonWithListener, logPath by postReportWithListener and reportPath
     * by postReport.
     */
    private static final String infoPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public AdReportRequest(Context ctx) {
        super(ctx);
    }

    public void postJsonWithListener(Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // The signed token itself serves as the request URL; nothing is appended to it before the
        // request is built.
        String sign = DeviceInfoReporter.buildSignedToken(
                DeviceInfoReporter.getOsVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), infoPath);
        String url = sign;
        // Unlike the other two posts, this one passes null params, and success or failure goes
        // straight to the caller's listeners.
        request().setUrl(url).setParams(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(com.android.volley.Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this fixed threshold; otherwise the
        // timing has no effect.
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void postReport(String advLogId, String positionId) {
        long start = System.currentTimeMillis();
        String url = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getOsVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), reportPath);

        JSONObject params = new JSONObject();
        // If a put throws JSONException, it is ignored, and the request still goes out with
        // whatever keys were added before the failure.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advLogId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
        } catch (JSONException e) {
            // ignore
        }
        // These listeners only run their own timing check, so the caller learns nothing about
        // whether the report succeeded or failed.
        request().setUrl(url).setParams(params).setSuccessListener(new Callbacks.SuccessListener<JSONObject>() {
            public void onSuccess(JSONObject response) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705386683754L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(com.android.volley.Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        // The base URL is decoded again on each call instead of being kept in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void postReportWithListener(String adId, String callbackUrl, Callbacks.SuccessListener<JSONObject> successListener,
                                       Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callbackUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sign = DeviceInfoReporter.buildSignedToken(
                DeviceInfoReporter.getOsVersion(), StringDecoder.decode(new byte[]{}, new byte[]{}), logPath);
        String url = sign;
        // Uses the same builder chain as postJsonWithListener, but with a JSON body and the
        // caller's listeners.
        request().setUrl(url).setParams(data).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(com.android.volley.Request.Method.POST).build().execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
