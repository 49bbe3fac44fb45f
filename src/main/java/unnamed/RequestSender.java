/*
 * Posts JSON built from this device's info merged with caller-supplied parameters, through one
 * shared instance.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class RequestSender {
    public static RequestSender getInstance() {
        return instance;
    }

    private static final RequestSender instance = new RequestSender();
    public RequestQueue requestQueue = VolleyManager.getContextQueue(AppHelper.getApplication());

    public Call postJsonRequest(String url, String params, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        JSONObject json = DeviceInfoHelper2.getDeviceInfo(AppHelper.getApplication());
        // If params is not valid JSON, nothing is merged and the device info alone is sent.
        try {
            JSONObject data = new JSONObject(params);
            Iterator<String> it = data.keys();
            while (it.hasNext()) {
                String key = it.next();
                // A caller key equal to a device-info key overwrites it.
                json.put(key, data.get(key));
            }
        } catch (Exception e) {
        }
        // The merged object is wrapped with the current toast flag before posting.
        return JsonHttpClient.postJson(url, DeviceInfoHelper2.wrapJsonWithFlag(json,FeatureFlags.getToastShown()), successListener, errorListener);
    }
}
