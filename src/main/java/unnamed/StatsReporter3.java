/*
 * Keeps the last foreground and background timestamps in a process-wide singleton. On each switch
 * it sends an event through StatsReporter with the whole seconds spent in the state just left.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the app going to the foreground and to the background (AppLifecycleMonitor: first activity started,
 * last activity stopped) as statistics events, with the time spent in the state it leaves.
 */
public final class StatsReporter3 {

    private static final StatsReporter3 instance = new StatsReporter3();

    private long foregroundAt;
    private long backgroundAt;

    private StatsReporter3() {
    }

    public static StatsReporter3 getInstance() {
        return instance;
    }

    public void reportForeground() {
        foregroundAt = System.currentTimeMillis();
        // Before the first background switch backgroundAt is 0, so the first foreground report
        // carries 0 rather than the time since the epoch.
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), backgroundAt == 0 ? 0 : foregroundAt - backgroundAt);
    }

    public void reportBackground() {
        backgroundAt = System.currentTimeMillis();
        report(StringDecoder.decode(new byte[]{}, new byte[]{}), foregroundAt == 0 ? 0 : backgroundAt - foregroundAt);
    }

    private void report(String event, long elapsedMs) {
        JSONObject data = new JSONObject();
        try {
            // Integer division drops the remainder: 2999 ms is reported as 2.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedMs / 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.getInstance(AppSdk.getApp()).sendEvent(event, data);
    }
}
