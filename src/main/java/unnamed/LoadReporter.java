package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports each loader a chain starts loading to the ad statistics, with the session it belongs to. */
public final class LoadReporter {
    static final String EVENT_AD_LOAD = "ad_load";
    private static final LoadReporter INSTANCE = new LoadReporter();

    private LoadReporter() {
    }

    public static LoadReporter getInstance() {
        return INSTANCE;
    }

    public void reportLoad(boolean cached, String positionId, String sourceId, String sessionId, String loaderName,
                           String placementId, String strategyId, String groupId, boolean bidding, long time) {
        JSONObject data = new JSONObject();
        try {
            data.put("cached", cached);
            data.put(EventReporter.KEY_POSITION, positionId);
            data.put("source_id", sourceId);
            data.put(EventReporter.KEY_SESSION, sessionId);
            data.put("loader", loaderName);
            data.put("placement_id", placementId);
            data.put("strategy_id", strategyId);
            data.put("group_id", groupId);
            data.put("bidding", bidding);
            data.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.forwardEvent(EVENT_AD_LOAD, data);
    }
}
