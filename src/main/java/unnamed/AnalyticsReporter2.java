/*
 * Extends StatsReporter2 with two sends. submitAction posts a JSON body with the code and message
 * to the URL from encrypt, and records the outcome through AdLogger.logAdResult with a success
 * flag of true or false. submitEvent passes the id as text to the inherited sendMessage.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The device-info reporter as UserSessionManager uses it: StatsReporter2's upload, plus an action check
 * sent to the server (its result is logged through AdLogger.logAdResult, as checkAction logs a refused one)
 * and an event sent by its code.
 */
public class AnalyticsReporter2 extends StatsReporter2 {

    public AnalyticsReporter2(Context context) {
        super(context);
    }

    public void submitAction(int code, String message) {
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            ((JsonRequestBuilder) JsonRequestBuilder.create(context)
                    .url(encrypt(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .body(body)
                    .successListener(response -> AdLogger.logAdResult(code, message, true, false))
                    .onError(error -> AdLogger.logAdResult(code, message, false, false))
                    .retryCount(1)
                    .build()).send();
        } catch (Exception e) {
            // Any exception while building the body or the request is printed and swallowed, so
            // the caller gets no signal and logAdResult is not called.
            e.printStackTrace();
        }
    }

    public void submitEvent(int id) {
        sendMessage(String.valueOf(id));
    }
}
