/*
 * Lazy singleton on VolleyRequester that sends device-related POST requests. Each method builds a
 * signed token with DeviceInfoHelper2.buildSignedTokenForDevice from a path, getBaseUrl() and
 * FeatureFlags.getToastShown(). It then assembles a JSON body, usually device info plus extra
 * fields, and wraps it with wrapJsonWithFlag. Last, it queues a cache-enabled JsonPostRequest on
 * requestQueue and returns a RequestHandle for it. Results arrive later through the given
 * listeners. Exceptions thrown while building the body propagate to the caller, except for the
 * optional fields in requestWithDeviceInfo.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class RequestManager extends VolleyRequester {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile RequestManager instance;

    private RequestManager() {
        super(AppHelper.getContext());
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                // Second check inside the lock, so two threads that both saw null still create
                // only one instance.
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String buildUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestWithCode(int code, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        final String uniqueId = AppHelper.loadOrCreateUniqueId();

        // The token is passed as JsonPostRequest's first argument. getToastShown is read again
        // when the body is wrapped, so both reads use the flag's value at that moment.
        String token = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        // Uses the two-argument getDeviceInfo with false, as requestBasic does, while
        // requestWithDeviceInfo and requestWithParam use the one-argument overload.
        JSONObject json = DeviceInfoHelper2.getDeviceInfo(context, false);

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

        JSONObject m = DeviceInfoHelper2.wrapJsonWithFlag(json, FeatureFlags.getToastShown());
        JsonPostRequest request = new JsonPostRequest(token, m, listener, errorListener);
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestGet(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // The signing path embeds the OAID-or-fallback value between two decoded pieces, so it
        // differs per device.
        final String sb = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + DeviceInfoHelper2.getOaidOrFallback(AppHelper.getContext())
                        + StringDecoder.decode(new byte[]{}, new byte[]{});

        String token = DeviceInfoHelper2.buildSignedTokenForDevice(sb, getBaseUrl(), FeatureFlags.getToastShown());

        // Sends a null body, so all request data travels in the signed token.
        JsonPostRequest request = new JsonPostRequest(token, null, listener, errorListener);
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithDeviceInfo(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String token = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject json = DeviceInfoHelper2.getDeviceInfo(context);

        // Failures while adding these optional fields are only printed. The request is still sent
        // with whatever fields were put before the failure: if getInfoValue throws, the device id
        // entry stays and the later entries are missing.
        try {
            String deviceId = DeviceUtils2.getDeviceId(context);
            // A null or empty device id leaves that field out of the body.
            if (!TextUtils.isEmpty(deviceId)) {
                // The compressed id bytes are Base64-encoded with flag 2, which is Android's
                // NO_WRAP, so the string has no line breaks.
                byte[] encode = Compressor.compress(deviceId.getBytes(), 3);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(encode, 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            final String infoValue = ComponentManager.Companion.getInstance().getInfoProvider().getInfoValue();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), infoValue);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().isEnabled());
            // Its result, if any, is ignored. It runs between the enabled flag and the three
            // SettingsStore reads that follow.
            ComponentManager.Companion.getInstance().getStatusProvider().checkStatus();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsStore.getInstance().getMmkvStringValue());
        } catch(Exception e) {
            e.printStackTrace();
        }
        JSONObject m = DeviceInfoHelper2.wrapJsonWithFlag(json, FeatureFlags.getToastShown());

        JsonPostRequest request = new JsonPostRequest(token, m, listener, errorListener);
        request.setCacheEnabled(true);

        requestQueue.add(request);

        return RequestHandle.wrap(request);
    }

    public RequestHandle requestWithParam(String sb, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        String token = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject json = DeviceInfoHelper2.getDeviceInfo(context);
        // Puts the caller's string into the body next to the device info.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb);

        JSONObject m = DeviceInfoHelper2.wrapJsonWithFlag(json, FeatureFlags.getToastShown());
        JsonPostRequest request = new JsonPostRequest(token, m, listener, errorListener);
        request.setCacheEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestBasic(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) throws Exception {
        // Sends only the device info and the wrap step, with no extra fields.
        String token = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject json = DeviceInfoHelper2.getDeviceInfo(context, false);
        JSONObject m = DeviceInfoHelper2.wrapJsonWithFlag(json, FeatureFlags.getToastShown());
        JsonPostRequest JsonPostRequest = new JsonPostRequest(token, m, listener, errorListener);
        JsonPostRequest.setCacheEnabled(true);
        requestQueue.add(JsonPostRequest);
        return RequestHandle.wrap(JsonPostRequest);
    }
}
