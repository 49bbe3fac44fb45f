/*
 * Client that sends signed POST requests with JSON bodies. Each request method passes a decoded
 * path through encrypt, which builds a signed token from the user agent, the key from getKey and
 * that path, and uses the result as the URL. The body is built here and sent through
 * JsonRequestBuilder. Results reach the caller only through the given success and error listeners,
 * because every method returns void right after send.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignedJsonClient extends ApiClient2 {
    public SignedJsonClient(Context context) {
        super(context);
    }

    /**
     * Posts an empty JSON object and hands the success listener the response converted with
     * toString() rather than the object itself.
     */
    public void requestRaw(Callbacks.SuccessListener<String> success, Callbacks.ErrorListener error){
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .setUrl(url)
                .setBody(new JSONObject())
                .onSuccess(data->{
                    long callbackStart = System.currentTimeMillis();
                    success.onResponse(data.toString());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1705386683421L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).onError(error).setMethod(Request.Method.POST).build()).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body always carries path under one key. The list goes in as a JSONArray under a second
     * key only when it is non-null and has at least one element, so null and empty lists give the
     * same body.
     */
    public void postJsonWithList(String path, List<String> list, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            if (list != null && list.size() > 0) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .setUrl(url)
                .setBody(body)
                .setMethod(Request.Method.POST)
                .onSuccess(success)
                .onError(error)
                .build())
                .send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String encrypt(String input) {
        long startTime = System.currentTimeMillis();
        String buildSignedToken = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getUserAgent(), getKey(), input);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildSignedToken;
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Same flow as postJsonWithList but without the list, so the body holds only path.
     */
    public void postJson(String path, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .setUrl(url)
                .setBody(body)
                .setMethod(Request.Method.POST)
                .onSuccess(success)
                .onError(error)
                .build())
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683421L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
