/*
 * Sends JSON requests through the ApiClient2 request builder. Each request goes to one of four
 * decoded paths passed through signUrl, uses the caller's success and error listeners, and has a
 * retry count of one. Two methods send a null body, sendBatch sends an array of key/value objects,
 * and sendEvent sends one object with four string fields. signUrl merges the OS version,
 * getServiceName and the path through DeviceInfoReporter.buildSignedToken, so every URL depends on
 * the name this class returns.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestSender extends ApiClient2 {
    /**
     * The paths are decoded once at class initialization, and names do not match use: sendDefault
     * uses pathDelete, sendBatch uses pathQuery, and sendEvent uses pathCreate.
     */
    private static final String pathCreate = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathUpdate = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathDelete = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathQuery = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestSender(Context context) {
        super(context);
    }

    public void sendDefault(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The outcome reaches the caller only through the two listeners; nothing is returned.
        newRequest()
                .setUrl(signUrl(pathDelete))
                .setBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendUpdate(Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        newRequest()
                .setUrl(signUrl(pathUpdate))
                .setBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A map {"a":"1","b":"2"} gives an array of two objects, each holding the key and the value
     * under two decoded field names, in the map's iteration order. An empty map still sends an
     * empty array.
     */
    public void sendBatch(Map<String, String> items, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> item : items.entrySet()) {
            JSONObject itemJson = new JSONObject();
            try {
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getKey());
                itemJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getValue());
            } catch (JSONException e) {
                // After a put fails the error is printed, and the partly filled object is still
                // added to the array.
                e.printStackTrace();
            }
            array.put(itemJson);
        }
        newRequest()
                .setUrl(signUrl(pathQuery))
                .setArrayBody(array)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded again on every call, and signUrl calls this for each request.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The four arguments, including the one named zero, are stored as given under decoded field
     * names.
     */
    public void sendEvent(String id, String status, String zero, String pkg, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), zero);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
        } catch (Exception e) {
            // The request is sent even when building the body failed, carrying whichever fields
            // were set before the failure.
            e.printStackTrace();
        }
        newRequest()
                .setUrl(signUrl(pathCreate))
                .setBody(data)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String signUrl(String url) {
        long startTime = System.currentTimeMillis();
        // A subclass that overrides getServiceName changes the signature of every URL this class
        // builds.
        String signed = DeviceInfoReporter.buildSignedToken(DeviceInfoReporter.getOsVersion(), getServiceName(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683503L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signed;
    }
}
