/*
 * Immutable event carrying the push payload as one string, set at construction.
 */
package unnamed;

/** Posted on EventBus with a push notification's payload. */
public class PushEvent {
    private final String pushInfo;

    public PushEvent(String pushInfo) {
        this.pushInfo = pushInfo;
    }

    public String getPushInfo() {
        return pushInfo;
    }
}
