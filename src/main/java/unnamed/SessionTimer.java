/*
 * Stores the pause time in the app_session preferences, so it survives a restart, and gives a
 * fixed interval.
 */
package unnamed;

/**
 * When the app last went to the background, and how long it may stay there before its return counts as a
 * new session.
 */
public class SessionTimer {
    /**
     * 30 seconds in milliseconds: 30 * 1000 = 30000.
     */
    private static final long SESSION_INTERVAL = 30 * 1000L;

    private final PrefStore store = new PrefStore(AppSdk.getApp(), "app_session");

    public long getLastPauseTime() {
        // Read under the same key that setLastPauseTime writes.
        return store.getLong("last_pause_time");
    }

    public void setLastPauseTime(long time) {
        store.putLong("last_pause_time", time);
    }

    public long getInterval() {
        return SESSION_INTERVAL;
    }
}
