/*
 * Sends step-progress and state requests through the inherited Volley request queue, as a shared
 * singleton built on the application context. Both uploads sign the URL from the device id, the
 * base URL and the FeatureFlags value. Each sends the device-info JSON wrapped with that same flag
 * and returns a handle to the queued request. uploadProgress also stamps the info with a timestamp
 * and, when a user is present, adds the step data encrypted with the user id and that timestamp.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class StepUploader extends VolleyRequester {
    /**
     * Created eagerly at class load, so AppHelper.getApplication must already return the
     * application by then.
     */
    private static final StepUploader instance = new StepUploader();

    public StepUploader() {
        super(AppHelper.getApplication());
    }

    public static StepUploader getInstance() {
        return instance;
    }

    @Override
    public String buildUrl() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public RequestHandle uploadProgress(long currentStep, long totalStep, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoHelper2.buildSignedTokenFromParts(DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown()), StringDecoder.decode(new byte[0], new byte[0]), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject deviceInfo = DeviceInfoHelper2.getDeviceInfo(this.context);
        // One timestamp feeds the device info, the step JSON, StepProgress and the encryption
        // argument, so all of them agree.
        long timestamp = System.currentTimeMillis();
        deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
        JSONObject stepJson = new JSONObject();
        StepProgress stepInfo = new StepProgress();
        stepInfo.currentStep = currentStep;
        stepInfo.totalStep = totalStep;
        stepInfo.uploadStepTime = timestamp;
        stepJson.put(StringDecoder.decode(new byte[0], new byte[0]), currentStep);
        stepJson.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
        // The step object carries the current step and time as plain fields, plus the whole
        // StepProgress serialised by fastjson as a nested string.
        stepJson.put(StringDecoder.decode(new byte[0], new byte[0]), JSON.toJSONString(stepInfo));
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        // With no user info the request is still sent, just without the encrypted step field.
        if (userInfo != null) {
            deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AesCrypto.encrypt(stepJson.toString(), userInfo.userId, String.valueOf(timestamp)));
        }
        ApiJsonRequest request = new ApiJsonRequest(signedUrl, DeviceInfoHelper2.wrapJsonWithFlag(deviceInfo, FeatureFlags.getToastShown()), successListener, errorListener);
        request.setDebugMode(true);
        // Queueing sends asynchronously; results arrive on the listeners, and the returned handle
        // wraps this same request.
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle uploadState(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String signedUrl = DeviceInfoHelper2.buildSignedTokenFromParts(DeviceInfoHelper2.getDeviceIdOrDefault(FeatureFlags.getToastShown()), StringDecoder.decode(new byte[0], new byte[0]), getBaseUrl(), FeatureFlags.getToastShown());
        JSONObject deviceInfo = DeviceInfoHelper2.getDeviceInfo(this.context);
        ApiJsonRequest request = new ApiJsonRequest(signedUrl, DeviceInfoHelper2.wrapJsonWithFlag(deviceInfo, FeatureFlags.getToastShown()), successListener, errorListener);
        request.setDebugMode(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }
}
