/*
 * Turns each received JSONObject into a request aimed at the URL a subclass supplies, and hands
 * keyed storage and flushing to a SessionHelper owned by this requester. buildRequest makes the
 * shared builder, and its cache listener feeds responses into the helper. onJsonReceived starts
 * from that builder and adds the tag, body, timeout and logging listeners. Every method records
 * its start time with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Base class used to send JSON objects to the URL supplied by the implementing class
 */
public abstract class BaseJsonRequester extends ApiClient2 implements JsonCallback, FlushableSink {

    /**
     * Field initializers run after the ApiClient2 constructor returns, so this is still null while
     * that constructor executes.
     */
    private final SessionHelper sessionHelper = new SessionHelper(this);

    /**
     * @param context context passed to the parent client
     */
    public BaseJsonRequester(Context context) {
        super(context);
    }

    /**
     * Static accessor that the anonymous cache listener in buildRequest uses to reach the helper.
     * It returns the same instance for the life of the requester and throws NullPointerException
     * if the requester is null.
     */
    public static SessionHelper getSessionHelper(BaseJsonRequester requester) {
        long begin = System.currentTimeMillis();
        SessionHelper helper = requester.sessionHelper;
        long elapsed = System.currentTimeMillis() - begin;
        // Each method repeats this check: the wall-clock difference is printed to standard output
        // only when it is above the threshold.
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    public final ApiRequest3.Builder buildRequest() {
        long begin = System.currentTimeMillis();
        // Each call creates a new builder bound to the inherited context. Its cache listener sends
        // every JSON it receives to the session helper, so any caller that starts from this
        // builder keeps that behaviour.
        ApiRequest3.Builder builder = new ApiRequest3.Builder(context).setCacheListener(
                new Callbacks.Callback2<JSONObject>() {
                    public void onSuccess(JSONObject response) {
                        long begin = System.currentTimeMillis();
                        // Goes through the static accessor because the anonymous class reaches the
                        // enclosing instance as BaseJsonRequester.this.
                        getSessionHelper(BaseJsonRequester.this).handleResponse(response);
                        long elapsed = System.currentTimeMillis() - begin;
                        if(elapsed > 1705386683639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        long begin = System.currentTimeMillis();
                        // onResponse just delegates to onSuccess, so the handling stays in one
                        // place. The cast has no effect because the parameter is already a
                        // JSONObject.
                        onSuccess((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - begin;
                        if(elapsed > 1705386683639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - begin;
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
    /**
     * Flushes pending data held by the session helper
     */
    @Override
    public void flush() {
        long begin = System.currentTimeMillis();
        sessionHelper.flush();
        long elapsed = System.currentTimeMillis() - begin;
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void store(String key, JSONObject object) {
        long begin = System.currentTimeMillis();
        // Marked final, so subclasses cannot store keyed objects without going through the helper.
        sessionHelper.store(key, object);
        long elapsed = System.currentTimeMillis() - begin;
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getSessionKey() {
        long begin = System.currentTimeMillis();
        // Marked final, so every subclass reports the same session key, taken from
        // StringDecoder.decode.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - begin;
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onJsonReceived(JSONObject object) {
        long begin = System.currentTimeMillis();
        // Builds on buildRequest so the session-helper cache listener is kept. It then tags the
        // request with the subclass URL, sets the received object as the body with a timeout value
        // of 1, attaches logging listeners, and obtains the built request through getRequest.
        buildRequest().setTag(getUrl())
                .setBody(object)
                .setTimeout(1)
                .setResponseListener(new Callbacks.Callback2<JSONObject>() {
                    public void onSuccess(JSONObject response) {
                        long begin = System.currentTimeMillis();
                        // A successful response is only logged at debug level. Unlike the cache
                        // listener, it does not reach the session helper.
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - begin;
                        if(elapsed > 1705386683639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        long begin = System.currentTimeMillis();
                        onSuccess((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - begin;
                        if(elapsed > 1705386683639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorHandler(new Callbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long begin = System.currentTimeMillis();
                        // The VolleyError message is appended to the log text. If getMessage
                        // returns null, string concatenation appends the text "null".
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long elapsed = System.currentTimeMillis() - begin;
                        if(elapsed > 1705386683639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .getRequest();
        long elapsed = System.currentTimeMillis() - begin;
        if(elapsed > 1705386683639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Url used to send the JSON objects to. The URL selection logic should be included in the implemented class.
     * @return target URL
     */
    public abstract String getUrl();
}
