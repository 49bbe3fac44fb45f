/*
 * Declares how callers report events by category and name, either plainly, with an int result, or
 * with a duration.
 */
package unnamed;

public interface EventReporter5 {

    static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    void reportEvent(String category, String event, String extra);

    int submitEvent(String category, String event, String extra, boolean fromRewardCallback, boolean complete);

    void reportTimedEvent(String category, String key, String event, int duration, String extra);
}
