/*
 * Sends ad-configuration and event requests to a signed endpoint and hands the outcome to
 * caller-supplied listeners. Each request method picks one of two endpoint paths by whether the
 * SDK config reports itself initialized, runs it through signRequest (which uses getBaseUrl and
 * the app version) to get the final URL, and then issues a POST. Four methods send a JSON body,
 * some of them empty, with the same RetryPolicy(15000, 3, 1.0F). requestAdConfig instead builds an
 * AdConfigProto request from a Profile and converts the protobuf response into a
 * PositionConfigBean before the listener sees it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Overrides getBaseUrl and signRequest from ApiClient2, and its own signRequest calls getBaseUrl,
 * so changing the base URL changes every request URL built here.
 */
public class AdConfigRequester extends ApiClient2 {

    private static final String configUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Posts an empty JSON object to the signed endpoint; the method returns nothing, so the caller
     * learns the outcome only through the two listeners.
     */
    public void requestConfig(ResponseListeners.SuccessListener<JSONObject> successListener, ResponseListeners.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();

        String finalConfigUrl;
        // Both branches pass through signRequest, so either path is combined with the app version
        // and base URL the same way; only the path differs by initialization state.
        if (AppSdk.getConfig().checkInitialized()) {
            finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else { finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{})); }

        JSONObject params = new JSONObject();

        ((JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                .setUrl(finalConfigUrl)
                .setParams(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build()).send();

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON body from the position, version, current network type name and the
     * AlgStrategyManager counter, plus optional fields, and posts it; errorListener must be
     * non-null because the catch block calls it directly.
     */
    public void reportEvent(String position, String version, ResponseListeners.SuccessListener<JSONObject> successListener, ResponseListeners.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();

        String finalConfigUrl;
        if (AppSdk.getConfig().checkInitialized()) {
            finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else { finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{})); }

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppSdk.getApp()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getCounter());

            // The stored strategy id for this position is sent only when AdConfigCache has the
            // position marked; otherwise the field is left out and only a debug line is logged.
            if (AdConfigCache.isPositionMarked(position)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigCache.getUnlimitedStgId(position));
            } else {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + position,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdRecordCache.AdRecord adStrategy = AdRecordCache.getRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is added only when a record exists and its version is at least 220: a
            // record with version 219, or no record at all, leaves the field out of the body.
            if (adStrategy != null && adStrategy.version >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            ((JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                    .setUrl(finalConfigUrl)
                    .setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build()).send();
        } catch (Exception e) {
            // Any exception while filling the JSON body (JSONObject.put can throw JSONException)
            // or building the request is wrapped in a VolleyError, so the caller sees one error
            // path whether the failure was local or from the network.
            errorListener.onError(new VolleyError(e));
        }

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a body holding only the AlgStrategyManager counter, with the same endpoint choice,
     * signing and retry policy as the other JSON requests.
     */
    public void fetchStrategy(ResponseListeners.SuccessListener<JSONObject> successListener, ResponseListeners.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();

        String requestUrl;
        if (AppSdk.getConfig().checkInitialized()) {
            requestUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else { requestUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{})); }

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getCounter());

            ((JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                    .setUrl(requestUrl)
                    .setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST).setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                    .build()).send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the Profile onto a protobuf request: description becomes the position, title the
     * session id and mode the real-time bid type. Unlike reportEvent there is no try/catch, so an
     * exception while building propagates to the caller instead of reaching errorListener.
     */
    public void requestAdConfig(Profile profile, ResponseListeners.SuccessListener<PositionConfigBean> successListener, ResponseListeners.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();

        String finalConfigUrl;
        if (AppSdk.getConfig().checkInitialized()) {
            finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else { finalConfigUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{})); }

        // String fields go through nullToEmpty because protobuf string setters reject null. The
        // long counter is cast to int, so a value above the int range wraps: 4294967297 becomes 1.
        AdConfigProto.AdConfigRequest.Builder configRequestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils2.nullToEmpty(profile.getDescription()))
                .setSessionId(StringUtils2.nullToEmpty(profile.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils2.nullToEmpty(NetworkTypeHelper.getNetworkTypeName(AppSdk.getApp())))
                .setOperationCount((int) AlgStrategyManager.getInstance().getCounter())
                .setRealTimeBidType(profile.getMode());

        // Same rule as in reportEvent: preStgId is set only for marked positions, otherwise the
        // protobuf default stays and a debug line is logged.
        if (AdConfigCache.isPositionMarked(profile.getDescription())) {
            configRequestBuilder.setPreStgId(StringUtils2.nullToEmpty(AdConfigCache.getUnlimitedStgId(profile.getDescription())));
        } else {
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdRecordCache.AdRecord adStrategy = AdRecordCache.getRecord(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adStrategy != null && adStrategy.version >= 220) {
            configRequestBuilder.setBidSupport(true);
        }

        // A count of zero or less leaves stgType at its protobuf default; threshold and weights
        // are copied only when non-null, and putAllMaxBidEcpmMap adds every entry of the weights
        // map.
        if (profile.getCount() > 0) {
            configRequestBuilder.setStgType(profile.getCount());
        }
        if (profile.getThreshold() != null) {
            configRequestBuilder.setCachePrice(profile.getThreshold());
        }
        if (profile.getWeights() != null) {
            configRequestBuilder.putAllMaxBidEcpmMap(profile.getWeights());
        }

        ((ProtoRequest) ProtoRequest.newBuilder(AppSdk.getApp(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(configRequestBuilder.build())
                .setUrl(finalConfigUrl)
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    long __startTime1 = System.currentTimeMillis();
                    // Unlike the JSON methods, a null successListener is tolerated here; when
                    // present it receives the converted PositionConfigBean rather than the raw
                    // protobuf response.
                    if (successListener != null) {
                        successListener.onSuccess(GlobalConfigConverter.toPositionConfigBean(resp));
                    }
                    long __duration1 = System.currentTimeMillis() - __startTime1;
                    if (__duration1 > 1705386683154L) {
                        System.out.println(__duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build()).send();

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same decoded base string on every call; signRequest passes it to
     * buildSignedToken for every request, so it sits under all URLs this class produces.
     */
    @Override
    public String getBaseUrl() {
        long __startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Same shape as requestConfig: an empty JSON body posted with the shared retry policy. The
     * local configUrl hides the static field of the same name.
     */
    public void fetchConfig(ResponseListeners.SuccessListener<JSONObject> successListener, ResponseListeners.ErrorListener errorListener) {
        long __startTime = System.currentTimeMillis();

        String configUrl;
        if (AppSdk.getConfig().checkInitialized()) {
            configUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else { configUrl = signRequest(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        JSONObject params = new JSONObject();

        ((JsonRequestBuilder) JsonRequestBuilder.create(AppSdk.getApp())
                .setUrl(configUrl)
                .setParams(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build()).send();

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned token is used directly as the request URL by every request method here, so
     * buildSignedToken must yield a complete URL built from the app version, the base URL and the
     * given path.
     */
    @Override
    public String signRequest(String url) {
        long __startTime = System.currentTimeMillis();

        String version = DeviceInfoReporter.getAppVersion();
        String signature = DeviceInfoReporter.buildSignedToken(version, getBaseUrl(), url);

        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1705386683154L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }
}
