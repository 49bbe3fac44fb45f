/*
 * Fetches ad strategy data from a server as one JSON request and two protobuf requests. Each
 * request method takes a URL string from buildBaseUrl or buildStrategyUrl and passes it through
 * encrypt. encrypt combines that string with this class's key and IV via
 * DeviceInfoReporter.buildSignedToken. The request is then built on the app context with the
 * caller's success and error listeners and sent. Results arrive only through those listeners; each
 * method returns once send() has been called.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

//策略接口
public class AdStrategyLoader extends ApiClient2 {


    public AdStrategyLoader(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSON object with method code 1 to the non-protocol base URL, and attaches a
     * retry policy built from 30000, 3 and 1.0f.
     */
    public void requestStrategyJson(ApiResponse.SuccessListener<JSONObject> successCallback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        // The request URL is the string returned by encrypt, not the plain URL from buildBaseUrl.
        String str = encrypt(buildBaseUrl(false));
        JSONObject params = new JSONObject();
        JsonRequestBuilder request = JsonRequestBuilder.create(AppSdk.getApp())
                .url(str)
                .params(params)
                .successListener(successCallback)
                .errorListener(errorCallback)
                .method(1)
                .retryPolicy(new RetryPolicy(30000, 3, 1.0f))
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one of two fixed decoded strings chosen by isProtocol. requestStrategyFile passes
     * true and requestStrategyJson passes false.
     */
    private String buildBaseUrl(boolean isProtocol) {
        long startTime = System.currentTimeMillis();
        if (isProtocol) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
    }

    /**
     * Sends an AdAutoStrategyFileRequest with method code 1 to the protocol base URL. The
     * AdAutoStrategyFileResponse default instance passed to the builder fixes the response type
     * handed to successCallback.
     */
    public void requestStrategyFile(ApiResponse.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successCallback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String str = encrypt(buildBaseUrl(true));

        // The builder is never given any fields, so the request body is an empty message.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        ProtoRequest request = ProtoRequest.<AdAutoStrategyFileProto.AdAutoStrategyFileResponse>newBuilder(AppSdk.getApp(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .body(builder.build())
                .url(str)
                .method(1)
                .successListener(successCallback)
                .errorListener(errorCallback)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the IV that encrypt reads again on every call.
     */
    @Override
    public String getIv() {
        long startTime = System.currentTimeMillis();
        String iv = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    /**
     * Chooses between two key strings depending on whether the DeviceConfig2 module reports a min
     * SDK version of 0. The module is queried on each call, so the choice follows its value at
     * that moment.
     */
    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = (ModuleRegistry.getModule(DeviceConfig2.class).getMinSdkVersion() == 0) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Follows the same steps as requestStrategyFile, but uses the AdAutoStrategy request and
     * response types and takes its URL from buildStrategyUrl(true).
     */
    public void requestAdStrategy(ApiResponse.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successCallback, Callbacks.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String str = encrypt(buildStrategyUrl(true));

        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtoRequest request = ProtoRequest.<AdAutoStrategyProto.AdAutoStrategyResponse>newBuilder(AppSdk.getApp(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .body(builder.build())
                .url(str)
                .method(1)
                .successListener(successCallback)
                .errorListener(errorCallback)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like buildBaseUrl with its own pair of strings; requestAdStrategy passes true.
     */
    private String buildStrategyUrl(boolean isProtocol) {
        long startTime = System.currentTimeMillis();
        if (isProtocol) {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683150L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
    }

    /**
     * Calls getKey and getIv each time, then passes the key, the IV and the input string to
     * DeviceInfoReporter.buildSignedToken in that order. Because getKey is read per call, the
     * token can change if the DeviceConfig2 value changes.
     */
    @Override
    public String encrypt(String str) {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoReporter.buildSignedToken(getKey(), getIv(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683150L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
