/*
 * Wraps ApiClient2 with two network-facing calls: passing a named event and its JSON data to the
 * shared EventTracker, and posting a JSON payload nested under one key through the inherited
 * request builder. getName overrides the parent to return a decoded constant. Each public method
 * reads System.currentTimeMillis before and after its work and prints the elapsed time only when
 * it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends ApiClient2 {

    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonReporter(Context context) {
        super(context);
    }

    public void sendEvent(String eventName, JSONObject eventData) {
        long s = System.currentTimeMillis();

        // The tracker is looked up on each call using the inherited context, so the Context given
        // to the constructor must stay usable for as long as this object sends events.
        EventTracker.getInstance(context).track(eventName, eventData);

        long cost = System.currentTimeMillis() - s;
        if (cost>1705386683156L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getName() {
        long s = System.currentTimeMillis();

        String data = StringDecoder.decode(new byte[]{}, new byte[]{});

        long cost = System.currentTimeMillis() - s;
        if (cost>1705386683156L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public void postJson(JSONObject data, Callbacks.SuccessListener<JSONObject> listener,
                         Callbacks.ErrorListener errorListener) {
        long s = System.currentTimeMillis();

        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject params = new JSONObject();
            // The caller's object is not sent as the body itself; it becomes the single value of a
            // new wrapper object.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

            newRequest()
                    .url(url)
                    .json(params)
                    .success(listener)
                    .fail(errorListener)
                    .method(1)
                    .build()
                    .send();
        } catch (JSONException e) {
            // A JSONException can only come from building the wrapper, before send runs, so
            // neither listener is called and the caller gets no result.
            AppLogger.logException(tag, e);
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - s;
        if (cost>1705386683156L){
            System.out.println(cost+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
