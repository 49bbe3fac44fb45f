/*
 * Keeps one timeout, made visible to readers on any thread through volatile.
 */
package unnamed;

/** The request timeout the server hands out with the user's session (UserSessionManager.applyResult). */
public class ServerConfigManager {

    private static volatile long timeoutMillis;

    public static void updateTimeout(long timeout) {
        // Zero or negative values are ignored and the previous timeout is kept; the field starts
        // at 0.
        if (timeout > 0) {
            timeoutMillis = timeout;
        }
    }
}
