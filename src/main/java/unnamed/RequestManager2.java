/*
 * Lazily created singleton requester bound to the application. addRequest gathers device info,
 * adds three caller values, wraps the result with a feature flag, and posts it with a signed
 * token. It then returns a handle to the queued request.
 */
package unnamed;

import org.json.JSONObject;

public class RequestManager2 extends VolleyRequester {

    /**
     * volatile makes double-checked locking in getInstance publish a fully constructed instance.
     */
    private volatile static RequestManager2 instance;

    private RequestManager2() {
        super(AppHelper.getApplication());
    }

    public static RequestManager2 getInstance() {
        if (instance == null) {
            synchronized (RequestManager2.class) {
                if (instance == null) {
                    instance = new RequestManager2();
                }
            }
        }

        return instance;
    }

    @Override
    public String buildUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public RequestHandle addRequest(String number, String responseContent, int request, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) throws Exception {

        // The token is derived from the base URL and the same flag that is later used to wrap the
        // body.
        String dToken = DeviceInfoHelper2.buildSignedTokenForDevice(
                StringDecoder.decode(new byte[]{},new byte[]{}), getBaseUrl(),
                FeatureFlags.getToastShown());
        JSONObject deviceBody = DeviceInfoHelper2.getDeviceInfo(context);

        deviceBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), number);
        deviceBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), responseContent);
        deviceBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), request);

        // The flag is passed in both places, so the token and the wrapped body are built under one
        // flag state.
        JSONObject wrapJsonWithFlag = DeviceInfoHelper2.wrapJsonWithFlag(deviceBody, FeatureFlags.getToastShown());
        JsonPostRequest request1 = new JsonPostRequest(dToken, wrapJsonWithFlag, success, error);
        // Caching lets Volley reuse a stored response for this request.
        request1.setCacheEnabled(true);
        requestQueue.add(request1);

        return RequestHandle.wrap(request1);
    }


}
