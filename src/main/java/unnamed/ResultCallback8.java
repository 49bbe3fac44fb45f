/*
 * A single call delivers both the success flag and the id string.
 */
package unnamed;

/**
 * Told whether the device-id service gave an id, and which.
 */
public interface ResultCallback8 {
    void onResult(boolean success, String queryId);
}
