/*
 * Requests the global configuration from a server in two forms. fetchGlobalConfig sends a protobuf
 * request and passes the response through GlobalConfigConverter to produce AdConfig4.
 * fetchJsonConfig sends a JSON request and hands the resulting JSONObject straight to the caller.
 * Both get their target from signParam, which combines the app version, the base from
 * getRequestUrl and a decoded path. Both bodies carry the supported group packages from AppSdk's
 * config and the AlgStrategyManager counter. Both requests use method code 1 and a RetryPolicy
 * built from 10000, 1 and 1.0f.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigFetcher extends ApiClient2 {

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigFetcher(Context context) {
        super(context);
    }

    /**
     * Supplies the base URL that signParam passes to buildSignedToken. The string is decoded again
     * on every call rather than cached.
     */
    @Override
    public String getRequestUrl() {
        long startTime = System.currentTimeMillis();
        String requestUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time check; the threshold lies far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestUrl;
    }

    public void fetchGlobalConfig(Callbacks.SuccessListener<AdConfig4> successListener,
                                  Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder();
        // The counter is narrowed to int for the protobuf field, while fetchJsonConfig puts the
        // uncast value into its JSON body.
        builder.setOperationCount((int) AlgStrategyManager.getInstance().getCounter())
                .setSupportGroupPackages(AppSdk.getConfig().getSupportGroupPackages());

        ProtoRequest request = (ProtoRequest) ProtoRequest
                .newBuilder(AppSdk.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setBody(builder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(resp -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // A null successListener is allowed; in that case the response is never
                    // converted by GlobalConfigConverter.
                    if (successListener != null) {
                        successListener.onSuccess(GlobalConfigConverter.parseGlobalConfig(resp));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1705386683152L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1.0f))
                .build();
        // The elapsed time measured below covers building the request and the send() call itself,
        // not the callbacks, which do their own timing.
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchJsonConfig(Callbacks.SuccessListener<JSONObject> responseListener,
                                Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = signParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;
        // A JSONException from either put is caught with no action, so the request still goes out
        // with whatever keys were added before the failure.
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getCounter());
        } catch (JSONException e) {
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                .setUrl(url)
                .setJsonBody(body)
                .setSuccessListener(responseListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1.0f))
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the full request target for a path by passing the app version, getRequestUrl and the
     * path to DeviceInfoReporter.buildSignedToken. Both fetch methods depend on it, so changing
     * getRequestUrl changes where every request goes.
     */
    @Override
    public String signParam(String path) {
        long startTime = System.currentTimeMillis();
        String signed = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getAppVersion(), getRequestUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }
}
