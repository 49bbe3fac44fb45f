/*
 * Sends JSON requests to server paths. Each public request method gets an endpoint from the
 * parent's buildUrl using one of the path constants, fills a JSONObject body from its arguments,
 * and passes both, with the caller's success and error listeners, to a JsonRequestBuilder. Every
 * request uses method code 1 and is sent by calling send. The method returns right after send, so
 * replies arrive only through the listeners. The three login-step methods share their sending code
 * through postLogin, while getRequestKey and getTag override parent methods.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the request methods for this API on top of ApiClient2, which supplies context and buildUrl.
 */
public class ApiClient extends ApiClient2 {

    // Obfuscated strings
    private static final String optionalValuePath = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * These fields are computed once, when the class loads, and each one serves a single method:
     * optionalValuePath is used by verifyCode, fullParamsPath by requestOrder, optionalPath by
     * fetchList, listPath by queryList, cleanupPath by verifyAccount, dataPath by queryUserInfo
     * and valuePath by queryOrder.
     */
    private static final String fullParamsPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String optionalPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String listPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String cleanupPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String dataPath = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String valuePath = StringDecoder.decode(new byte[] {}, new byte[] {});

    public ApiClient(Context context) {
        super(context);
    }

    /**
     * Uses whatever DeviceInfoReporter.getOsVersion returns as the request key, in place of the
     * parent's key.
     */
    @Override
    public String getRequestKey() {
        long start = System.currentTimeMillis();
        String result = DeviceInfoReporter.getOsVersion();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Needs no input: the body is always a new, empty JSON object, never null.
     */
    public void queryUserInfo(Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(dataPath);
        JSONObject data = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void queryList(String value, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(listPath);
        // An empty or null value leaves this object empty but still sends it, whereas fetchList
        // and verifyCode send a null body in that case.
        JSONObject data = new JSONObject();
        try {
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            }
        } catch (JSONException ignored) {}
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void fetchList(String optionalValue, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(optionalPath);
        // Stays null when optionalValue is null or empty, so the builder then receives a null body
        // rather than an empty object.
        JSONObject data = null;
        if (!TextUtils.isEmpty(optionalValue)) {
            data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), optionalValue);
            } catch (JSONException ignored) {}
        }
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void verifyCode(String token, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(optionalValuePath);
        // As in fetchList, a null or empty token makes the body null instead of holding the field.
        JSONObject data = null;
        if (!TextUtils.isEmpty(token)) {
            data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
            } catch (JSONException ignored) {}
        }
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void queryOrder(String value, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(valuePath);
        JSONObject data = new JSONObject();
        // The value is put without an emptiness check, so an empty string is sent as it is.
        // org.json's put drops the key when the value is null, so a null value gives an empty
        // body.
        try {
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        } catch (JSONException ignored) {}
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void verifyAccount(String value, String category, int count, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        // The request is still sent to cleanupPath even if building the body fails partway.
        String endpoint = buildUrl(cleanupPath);
        JSONObject data = new JSONObject();
        // All four puts share one try block. If one throws, the fields after it are skipped and
        // the request goes out with only the fields added so far.
        try {
            if (!TextUtils.isEmpty(value)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
            }
            // category is added whether or not it is empty, but a null category leaves its key
            // out, because put drops a null value.
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), category);
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
            // This last field is the constant 1 on every call, whatever the arguments are.
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 1);
        } catch (JSONException ignored) {}
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void requestOrder(String param1, String param2, int param3, int param4, String optionalParam,
                                Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        long start = System.currentTimeMillis();
        String endpoint = buildUrl(fullParamsPath);
        JSONObject data = new JSONObject();
        // param1 and optionalParam are added only when they are non-empty. param2, param3 and
        // param4 are always written, although a null param2 leaves its key out.
        try {
            if (!TextUtils.isEmpty(param1)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param1);
            }
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param2);
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param3);
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param4);
            if (!TextUtils.isEmpty(optionalParam)) {
                data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), optionalParam);
            }
        } catch (JSONException ignored) {}
        ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                .url(endpoint)
                .body(data)
                .onSuccess(success)
                .onError(error)
                .method(1)
                .build())
                .send();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** Phone login: the phone number and the SMS code it received. */
    public void submit(String phone, String code, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        // Both fields are set in one try block, so if the phone put throws, the code is not added
        // either.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), phone);
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);
        } catch (JSONException ignored) {}
        // Each login step's path is a string built inline rather than one of the path fields
        // above, and it still goes through buildUrl inside postLogin.
        postLogin(StringDecoder.decode(new byte[] {}, new byte[] {}), data, success, error);
    }

    /** Asks the server to send an SMS code to the phone number. */
    public void query(String phone, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        JSONObject data = new JSONObject();
        try {
            // A null phone leaves the body empty, since put drops a null value.
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), phone);
        } catch (JSONException ignored) {}
        postLogin(StringDecoder.decode(new byte[] {}, new byte[] {}), data, success, error);
    }

    /** Posts a login step's data; the answer reaches the caller's listeners. */
    private void postLogin(String path, JSONObject data, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        ((JsonRequestBuilder) JsonRequestBuilder.create(context).url(buildUrl(path)).body(data)
                .onSuccess(success).onError(error).method(1).build()).send();
    }

    /** Reports the token of a finished login. */
    public void uploadToken(String token, Callbacks.SuccessListener<JSONObject> success, Callbacks.ErrorListener error) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
        } catch (JSONException ignored) {}
        // The response goes only to the listeners passed in, and nothing here keeps the token.
        postLogin(StringDecoder.decode(new byte[] {}, new byte[] {}), data, success, error);
    }

    /**
     * Calls StringDecoder.decode again on each call rather than caching it in a field, and returns
     * the same fixed result each time.
     */
    @Override
    public String getTag() {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705386683758L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }
}
