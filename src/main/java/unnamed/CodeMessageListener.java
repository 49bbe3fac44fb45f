/*
 * A single callback, so it can be written as a lambda receiving each line.
 */
package unnamed;

/**
 * Receives a log line: its priority, tag and message.
 */
public interface CodeMessageListener {
    void onResult(int priority, String tag, String message);
}
