/*
 * Sends one POST and one GET request through the builder inherited from ApiClient2, and gives that
 * base class a decoded channel name. Each method times its own body and prints the elapsed
 * milliseconds with a decoded suffix only when that time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class ConfigRequester extends ApiClient2 {
    /**
     * Decoded once, when each instance is built.
     */
    private final String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequester(Context context) {
        super(context);
    }

    /**
     * Builds a POST to url(...) of a decoded path, attaches both listeners and sends it; the
     * measured time ends when send() returns.
     */
    public void sendTrackedAsync(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest().url(url(StringDecoder.decode(new byte[]{}, new byte[]{}))).onSuccess(listener).onError(errorListener).method(Request.Method.POST).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683145L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.ApiClient2
    public String getChannelName() {
        long startTime = System.currentTimeMillis();
        String channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683145L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    /**
     * Identical to sendTrackedAsync except for the GET method; both hand the request to send() in
     * the same way.
     */
    public void sendTrackedSync(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest().url(url(StringDecoder.decode(new byte[]{}, new byte[]{}))).onSuccess(listener).onError(errorListener).method(Request.Method.GET).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683145L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
