package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ConfigRequester extends ApiClient2 {
    private final String decodedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequester(Context context) {
        super(context);
    }

    public void sendTrackedAsync(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        newRequest().url(url(StringDecoder.decode(new byte[]{}, new byte[]{}))).onSuccess(listener).onError(errorListener).method(1).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683145L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.ApiClient2
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683145L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    public void sendTrackedSync(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        newRequest().url(url(StringDecoder.decode(new byte[]{}, new byte[]{}))).onSuccess(listener).onError(errorListener).method(0).build().send();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705386683145L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
