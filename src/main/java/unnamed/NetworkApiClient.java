/*
 * Singleton API client that signs request URLs and talks to a backend through ApiRequest2 and the
 * inherited request builder. requestData builds a query from the app key and a device token, signs
 * it, sends it, and delivers one nested JSON object or a VolleyError to the caller. postData sends
 * a JSON body with an action and related fields unless the SDK config is disabled, and it only
 * logs the outcome. getBaseUrl feeds into sign, so both request paths depend on it. Every method
 * records start and end times and prints the span when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkApiClient extends ApiClient2 {

  public NetworkApiClient() {
    // The client is bound to AppSdk's application object when it is built, so AppSdk must hold its
    // app before the first getInstance call triggers SingletonHolder's initialization.
    super(AppSdk.getApp());
  }

  public static NetworkApiClient getInstance() {
    long startTime = System.currentTimeMillis();
    // The holder's static INSTANCE is created when that class is first initialized, so the first
    // call here constructs the client and later calls return the same object.
    NetworkApiClient client = SingletonHolder.getInstance();
    long endTime = System.currentTimeMillis();
    // Output is printed only when the measured milliseconds exceed this fixed constant; the same
    // check recurs throughout the class.
    if (endTime - startTime > 1705386683490L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return client;
  }

  @Override
  public String sign(String signstr) {
    long startTime = System.currentTimeMillis();
    // The token combines the OS version from DeviceInfoReporter, this client's base URL and the
    // caller's string, so overriding getBaseUrl changes the signature input as well.
    String sign = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getOsVersion(), getBaseUrl(), signstr);
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1705386683490L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return sign;
  }

  @Override
  public String getBaseUrl() {
    long startTime = System.currentTimeMillis();
    // The base URL is recomputed from StringDecoder.decode on every call rather than cached.
    String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1705386683490L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return baseUrl;
  }

  public void requestData(String url, final ApiResponse.SuccessListener<JSONObject> successListener, final ApiResponse.ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
    String token = "";
    // The device token is preferred; when it is null or empty the device identifier is used
    // instead.
    if (!TextUtils.isEmpty(AppSdk.getDeviceToken())) token = AppSdk.getDeviceToken();
    else token = AppSdk.getDeviceIdentifier();
    // The query joins fixed segments with the configured app key and the chosen token in a fixed
    // order.
    String tmpUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getConfig().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
    // A null or empty url leaves this segment out, so the request still goes out with only the app
    // key and token.
    if (!TextUtils.isEmpty(url)) tmpUrl += StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    // The signed result, not tmpUrl, becomes the request target.
    String sign = sign(tmpUrl);
    /** 开始请求网络 **/
    ApiRequest2.create(AppSdk.getApp()).url(sign).onSuccess(new ApiResponse.SuccessListener<String>() {
      @Override
      public void onResponse(String response) {
        long callbackStart = System.currentTimeMillis();
        // 结果进行解析
        try {
          // optJSONObject returns null when the key is absent or not an object, which is handled
          // below; a body that is not valid JSON throws JSONException instead.
          JSONObject js = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (js == null) {
            // A missing payload goes to the error listener, so the success listener only ever
            // receives a non-null object.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackEnd = System.currentTimeMillis();
            if (callbackEnd - callbackStart > 1705386683490L)
              System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
          }
          successListener.onResponse(js);
          long callbackEnd = System.currentTimeMillis();
          if (callbackEnd - callbackStart > 1705386683490L)
            System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
          // Parse failures are wrapped in VolleyError so callers handle malformed bodies on the
          // same path as network errors.
          errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
          long callbackEnd = System.currentTimeMillis();
          if (callbackEnd - callbackStart > 1705386683490L)
            System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    }).onError(new ApiResponse.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        long callbackStart = System.currentTimeMillis();
        // Network errors are forwarded unchanged to the caller's listener.
        errorListener.onErrorResponse(error);
        long callbackEnd = System.currentTimeMillis();
        if (callbackEnd - callbackStart > 1705386683490L)
          System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }).build().send();
    // This span covers building and sending the request; each callback times itself separately.
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1705386683490L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void postData(String action, String actionStr, String obj) {
    long startTime = System.currentTimeMillis();
    // When the config reports disabled, nothing is sent and the method returns after its timing
    // check.
    if (AppSdk.getConfig().isDisabled()) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1705386683490L)
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // The post target is signed from a fixed string rather than from caller input.
    String sign = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
    try {
      JSONObject data = new JSONObject();
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
      // The optional field is left out entirely when actionStr is null or empty.
      if (!TextUtils.isEmpty(actionStr)) {
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionStr);
      }
      // org.json removes a key when put is given a null value, so a null obj leaves this field out
      // of the body.
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
      // Both callbacks only log, so the caller receives no result from postData.
      newRequest().postUrl(sign).jsonBody(data).onResult(new ApiResponse.SuccessListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          long callbackStart = System.currentTimeMillis();
          AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          long callbackEnd = System.currentTimeMillis();
          if (callbackEnd - callbackStart > 1705386683490L)
            System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }).onError(new ApiResponse.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          long callbackStart = System.currentTimeMillis();
          AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
          long callbackEnd = System.currentTimeMillis();
          if (callbackEnd - callbackStart > 1705386683490L)
            System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }).retryCount(1).prepare().execute();
    } catch (Exception e) {
      // Any exception while building or executing the request is printed and not passed on to the
      // caller.
      e.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1705386683490L)
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static class SingletonHolder {

    /**
     * The instance is created when the holder class is initialized, and the JVM runs that
     * initialization once even when first calls are concurrent.
     */
    private static final NetworkApiClient INSTANCE = new NetworkApiClient();

    private SingletonHolder() {
    }

    /**
     * The shared instance returned here is also what the outer getInstance returns.
     */
    public static NetworkApiClient getInstance() {
      long startTime = System.currentTimeMillis();
      NetworkApiClient client = INSTANCE;
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1705386683490L)
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return client;
    }
  }
}
