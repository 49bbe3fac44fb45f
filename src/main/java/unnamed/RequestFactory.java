/*
 * Keeps one lazily created, process-wide VolleyRequester bound to the Application from
 * ApplicationHolder. buildRequest signs a URL, adds three MatchInfo fields to the device-info
 * JSON, queues a cached JsonPostRequest on the inherited requestQueue and returns a handle to it.
 */
package unnamed;

import org.json.JSONObject;

public class RequestFactory extends VolleyRequester {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RequestFactory instance;

    public RequestFactory() {
        super(ApplicationHolder.getApplication());
    }

    public static RequestFactory getInstance() {
        if (instance == null) {
            synchronized (RequestFactory.class) {
                // This second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new RequestFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public String buildUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle buildRequest(MatchInfo matchInfo,
                                      Callbacks.SuccessListener<JSONObject> listener,
                                      Callbacks.ErrorListener mErrorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedTokenForDevice(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), FeatureFlags.getToastShown());


        JSONObject deviceJson = DeviceInfoHelper2.getDeviceInfo(context);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.matchFlag);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        deviceJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);

        // The same getToastShown flag is passed both when signing the URL and when wrapping the
        // body.
        JsonPostRequest jsonPostRequest = new JsonPostRequest(url
                , DeviceInfoHelper2.wrapJsonWithFlag(deviceJson, FeatureFlags.getToastShown()), listener
                , mErrorListener);

        jsonPostRequest.setCacheEnabled(true);

        // The request is queued before it is wrapped, so the returned handle always refers to a
        // request already queued.
        requestQueue.add(jsonPostRequest);

        return RequestHandle.wrap(jsonPostRequest);
    }
}
