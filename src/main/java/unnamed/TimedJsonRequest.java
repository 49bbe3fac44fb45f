/*
 * Extends JsonRequest2 so the outgoing body passes through FileUtils2.process and one decoded
 * header is added to the inherited headers. Both overrides time themselves and print a message
 * when the elapsed milliseconds exceed a fixed threshold, without changing what they return.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends JsonRequest2 {

    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, final String postBody,
                            Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, postBody, listener, errorListener);
    }

    /**
     * extra is forwarded unchanged to JsonRequest2.
     */
    public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String postBody, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener, int extra) {
        super(method, url, jsonRequest, postBody, listener, errorListener, extra);
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] body = super.getBody();
        // The processed bytes, not the superclass body, are what gets sent.
        byte[] result = FileUtils2.process(body);

        long end = System.currentTimeMillis();
        long duration = end - start;
        long threshold = 1705386683592L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
        }

        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        // The header goes into the map returned by the superclass, so that map must be mutable; an
        // entry with the same key is replaced.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[] { }, new byte[] {}),
                    StringDecoder.decode(new byte[] { }, new byte[] {}));

        long end = System.currentTimeMillis();
        long duration = end - start;
        long threshold = 1705386683592L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
        }

        return headers;
    }
}
