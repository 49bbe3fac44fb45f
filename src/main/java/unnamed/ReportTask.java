/*
 * Runnable that builds a JSON object from a timestamp and a count given at construction. It logs
 * both values and passes the object to EventReporter2's shared instance as event data. Nothing is
 * sent when the timestamp is negative.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final long timestamp;
    private final int count;

    public ReportTask(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    private void sendReport() {
        JSONObject object = new JSONObject();
        try {
            // Each put may throw JSONException; the catch covers the whole block, so a failure
            // skips both the log line and the event.
            object.put(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    this.timestamp
            );
            object.put(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    this.count
            );
            AppLogger.logInfoSimple(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + this.timestamp + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ) + this.count
            );
            // Sent only after both fields were put and the info line logged.
            EventReporter2.getInstance().trackEventData(
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}
                    ),
                    object
            );
        } catch (JSONException e) {
            // A JSON failure is printed and swallowed, and run still returns normally.
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // A timestamp of zero is still sent; only negative values are skipped.
        if (this.timestamp >= 0) {
            sendReport();
        }
    }
}
