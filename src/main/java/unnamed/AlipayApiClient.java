/*
 * Sends JSON POST requests to a backend, one method per endpoint, through the queue and context
 * inherited from VolleyRequester. Each method signs a URL with one of two DeviceInfoHelper2
 * builders and starts its body from the device info JSON. It adds its own fields, wraps the body
 * with the FeatureFlags value it also passed to the URL builder, and queues a cache-enabled
 * JsonPostRequest. The caller gets a RequestHandle at once, and the result arrives later through
 * the success or error listener. getInstance keeps one shared client.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayApiClient extends VolleyRequester {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AlipayApiClient instance;

    public AlipayApiClient() {
        // Passes the application from AppHelper to VolleyRequester, which supplies the context and
        // requestQueue fields that every request method below uses.
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and build two clients.
     */
    public static synchronized AlipayApiClient getInstance() {
        if (instance == null) {
            instance = new AlipayApiClient();
        }
        return instance;
    }

    @Override
    public String buildUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postAdInfo(AdInfo3 adInfo, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        // Signs the endpoint path with getSignKey(). postAdInfo, getUserInfo, reportAdClick,
        // requestSettings and bindAlipayAccount all build their URL this way.
        // FeatureFlags.getToastShown() is read again for the body wrapper below.
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        // With org.json, putting a null value removes the key, so any null AdInfo3 field is simply
        // absent from the body. A null adInfo throws NullPointerException before anything is
        // queued.
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.description);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.title);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.landingUrl);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.clickUrl);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.source);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.adId);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.imageUrl);

        // Every field is put into postParams before it is handed to wrapJsonWithFlag. Any new
        // field must be added above this call.
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        // Caching is enabled here just as in every other request method of this class.
        request.setCacheEnabled(true);
        // Queuing returns immediately, and the listeners run when the queue delivers a response or
        // an error.
        requestQueue.add(request);
        // Callers hold the wrapped handle rather than the JsonPostRequest itself.
        return RequestHandle.wrap(request);
    }

    public RequestHandle getBaseInfo(ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        // getBaseInfo, getExtendedInfo and requestByType key their URL by the device id and
        // getBaseUrl() instead of the sign key.
        String deviceId = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        String url = DeviceInfoHelper2.buildSignedTokenFromParts(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle getUserInfo(ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle getExtendedInfo(ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        // Declared final because the success lambda captures it. The id that signed the URL is
        // also the one written into the response.
        final String deviceId = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        String url = DeviceInfoHelper2.buildSignedTokenFromParts(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        // Sent only when positive: for zero or a negative count the key is left out of the body
        // entirely.
        int count = SettingsStore.getInstance().getIntValue();
        if (count > 0) {
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        }
        // TextUtils.isEmpty treats null and "" alike, so an account provider without an id adds no
        // key.
        String aliUserId = ComponentManager.Companion.getInstance().getAccountProvider().getAccountId();
        if (!TextUtils.isEmpty(aliUserId)) {
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
        }
        // Always sent, unlike the two optional fields above, as true or false from SettingsStore.
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isEnabled());

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successResponse -> {
                    // Adds the device id to the server's JSON before handing it on. If put throws,
                    // the exception is ignored and the listener still gets the response without
                    // that key.
                    try {
                        successResponse.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    } catch (JSONException e) {
                        // ignore
                    }
                    successListener.onSuccess(successResponse);
                },
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle reportAdClick(AdInfo3 adInfo, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        // Only clickUrl is taken from adInfo here, unlike postAdInfo, which sends seven of its
        // fields.
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.clickUrl);

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestSettings(ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        // Sends nothing beyond the device info, exactly like getUserInfo, differing only in the
        // decoded path.
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle bindAlipayAccount(AlipayAuthBean authBean, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignKey(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        // Both identifiers from AlipayAuthBean are sent, and a null one drops its key as in
        // postAdInfo.
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestByType(int type, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) throws Exception {
        String deviceId = DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown());
        String url = DeviceInfoHelper2.buildSignedTokenFromParts(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject postParams = DeviceInfoHelper2.getDeviceInfo(context);
        // The int is put unchecked, so any value, including zero or negative, reaches the server.
        postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

        JsonPostRequest request = new JsonPostRequest(
                url,
                DeviceInfoHelper2.wrapJsonWithFlag(postParams, FeatureFlags.getToastShown()),
                successListener,
                errorListener
        );
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Public and decoded again on every call, and passed to each buildSignedTokenForDevice call
     * above.
     */
    public String getSignKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
