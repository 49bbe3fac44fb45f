/*
 * Issues a GET for a JSON settings object through the inherited request queue. The URL is built
 * from decoded fragments followed by a configured suffix, and the caller gets a handle wrapping
 * the queued request.
 */
package unnamed;

import org.json.JSONObject;

public class SettingsFetcher extends VolleyRequester {

    /**
     * Eager singleton created at class load, so AppHelper.getApplication must already return the
     * application by then.
     */
    private static final SettingsFetcher instance = new SettingsFetcher();

    public SettingsFetcher() {
        super(AppHelper.getApplication());
    }

    public static SettingsFetcher getInstance() {
        return instance;
    }

    public RequestHandle fetchSettings(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Appended last, after the three decoded fragments.
        sb.append(AdConfig8.configText55);
        // method 0 is GET
        JsonObjectRequest request = new JsonObjectRequest(0, sb.toString(), null, successListener, errorListener);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String buildUrl() {
        return null;
    }
}
