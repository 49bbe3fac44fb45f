/*
 * The id is made once, lazily, and reused until the process ends.
 */
package unnamed;

import java.util.UUID;

/**
 * The statistics session: one id for each run of the process, stamped on every event and request record.
 */
public final class SessionManager {
    private static volatile String sessionId;

    private SessionManager() {
    }

    public static String getSessionId() {
        // This is double-checked locking. The volatile field lets the unlocked check see a
        // finished id, and the second check stops two threads from creating two ids.
        if (sessionId == null) {
            synchronized (SessionManager.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString();
                }
            }
        }
        return sessionId;
    }
}
