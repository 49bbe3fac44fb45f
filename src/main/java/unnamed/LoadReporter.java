package unnamed;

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
        EventReporter.forwardWith(EVENT_AD_LOAD, new JSONObject(), "cached", cached, EventReporter.KEY_POSITION, positionId,
                "source_id", sourceId, EventReporter.KEY_SESSION, sessionId, "loader", loaderName,
                "placement_id", placementId, "strategy_id", strategyId, "group_id", groupId, "bidding", bidding, "time", time);
    }
}
