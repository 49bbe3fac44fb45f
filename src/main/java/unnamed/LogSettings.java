/*
 * Holds one process-wide CodeMessageListener, which the log adapters read through
 * getInstance().getListener().
 */
package unnamed;

import android.util.Log;

/** Where log lines handed to the log adapters go: Android's log unless a listener is set. */
public class LogSettings {

    private static final LogSettings INSTANCE = new LogSettings();

    /**
     * The default listener writes through Log.println with the given priority and replaces a null
     * tag with an empty one.
     */
    private CodeMessageListener listener = (priority, tag, message) -> Log.println(priority, tag != null ? tag : "", message);

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public CodeMessageListener getListener() {
        return listener;
    }
}
