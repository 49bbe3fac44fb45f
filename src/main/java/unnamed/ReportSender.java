/*
 * Eager singleton that creates the configured reporter on the first report and forwards every
 * event to it. If there is no config or no class, or creating the reporter fails, the event is
 * dropped silently.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands the SDK's report events to the app's report service: the EventReporter3 class the SDK config names
 * (AdConfig9.getHomeActivityClass); without one the events stop here.
 */
public class ReportSender {

    private static final ReportSender INSTANCE = new ReportSender();

    private EventReporter3 service;

    public static ReportSender getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventName, JSONObject data) {
        // service() is synchronized, but the report call itself runs outside the lock.
        EventReporter3 target = service();
        if (target != null) {
            target.report(context, eventName, data);
        }
    }

    private synchronized EventReporter3 service() {
        if (service == null) {
            AdConfig9 config = AppSdk.getConfig();
            Class<? extends EventReporter3> type = config != null ? config.getHomeActivityClass() : null;
            if (type != null) {
                try {
                    // Needs a public no-argument constructor. On failure the stack trace is
                    // printed and service stays null, so the next report tries again.
                    service = type.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return service;
    }
}
