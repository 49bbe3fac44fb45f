/*
 * run builds a JSON object holding the elapsed time in whole seconds and the show count, then
 * sends it as one event through StatsReporter for the app.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports one app session of AdSessionManager (its length and today's ad shows) as a statistics event. */
public class SessionReport implements Runnable {

    private final long elapsedMs;
    private final int showsToday;

    public SessionReport(long elapsedMs, int showsToday) {
        this.elapsedMs = elapsedMs;
        this.showsToday = showsToday;
    }

    @Override
    public void run() {
        JSONObject data = new JSONObject();
        try {
            // Milliseconds become whole seconds by integer division, so 65900 ms becomes 65.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedMs / 1000L);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showsToday);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance(AppSdk.getApp()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
    }
}
