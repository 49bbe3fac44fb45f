/*
 * Sends one statistics event for each loader that starts loading, through
 * EventReporter.forwardWith. The event name and most field keys are decoded at run time by
 * StringDecoder. Position and session use EventReporter's shared key constants. The class keeps a
 * single instance.
 */
package unnamed;

import org.json.JSONObject;

/** Reports each loader a chain starts loading to the ad statistics, with the session it belongs to. */
public final class LoadReporter {
    /**
     * Decoded once, when the class is loaded, and reused for every report.
     */
    static final String EVENT_AD_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final LoadReporter INSTANCE = new LoadReporter();

    private LoadReporter() {
    }

    public static LoadReporter getInstance() {
        return INSTANCE;
    }

    public void reportLoad(boolean cached, String positionId, String sourceId, String sessionId, String loaderName,
                           String placementId, String strategyId, String groupId, boolean bidding, long time) {
        // The call passes the event name, a new empty JSONObject, and then key/value pairs in
        // order: cached, position id, source id, session id, loader name, placement id, strategy
        // id, group id, bidding and time.
        EventReporter.forwardWith(EVENT_AD_LOAD, new JSONObject(), StringDecoder.decode(new byte[]{}, new byte[]{}), cached,
                EventReporter.KEY_POSITION, positionId, StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId,
                EventReporter.KEY_SESSION, sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}), loaderName,
                StringDecoder.decode(new byte[]{}, new byte[]{}), placementId, StringDecoder.decode(new byte[]{}, new byte[]{}), strategyId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), groupId, StringDecoder.decode(new byte[]{}, new byte[]{}), bidding,
                StringDecoder.decode(new byte[]{}, new byte[]{}), time);
    }
}
