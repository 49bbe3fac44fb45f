/*
 * Thin wrapper over ApiClient2: each public method shapes a JSON body and funnels it through send,
 * which builds one JsonRequestBuilder request to getUrl(null) with the given method and listeners
 * and fires it. postEvent wraps the event type and properties under the two key constants, while
 * fetchJson and postJson send the caller's JSON unchanged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's statistics client: posts tracked events and JSON reports through the SDK's signed JSON
 * request path. Its service address comes from {@link ApiClient2}'s hooks, which name none for it.
 */
public class AdNetworkClient extends ApiClient2 {
    static final String KEY_EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String KEY_PROPERTIES = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdNetworkClient(Context context) {
        super(context);
    }

    /** One tracked event with its properties. */
    public void postEvent(String eventType, JSONObject properties, Callbacks.SuccessListener<JSONObject> success,
                          Callbacks.ErrorListener error) {
        // If a put fails the exception is only printed, and the body is sent with whatever was set
        // before it.
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_EVENT, eventType);
            body.put(KEY_PROPERTIES, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(body, Request.Method.POST, success, error);
    }

    /** Asks the service for JSON. */
    public void fetchJson(JSONObject params, Callbacks.SuccessListener<JSONObject> success,
                          Callbacks.ErrorListener error) {
        // A GET carrying the params as a JSON body, through the same path as the POSTs.
        send(params, Request.Method.GET, success, error);
    }

    /** Posts a JSON report. */
    public void postJson(JSONObject params, Callbacks.SuccessListener<JSONObject> success,
                         Callbacks.ErrorListener error) {
        send(params, Request.Method.POST, success, error);
    }

    private void send(JSONObject body, int method, Callbacks.SuccessListener<JSONObject> success,
                      Callbacks.ErrorListener error) {
        // Every request from this class targets the same URL and uses the context inherited from
        // ApiClient2.
        JsonRequestBuilder.create(context)
                .url(getUrl(null))
                .json(body)
                .success(success)
                .fail(error)
                .method(method)
                .build()
                .send();
    }
}
