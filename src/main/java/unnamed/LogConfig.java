/*
 * Keeps the SDK's log switch, tag and minimum priority as static fields that the setters
 * overwrite.
 */
package unnamed;

import android.util.Log;

/**
 * The SDK's log settings: whether it logs, under which tag, from which priority up.
 */
public final class LogConfig {
    /**
     * Off by default until setEnabled(true) is called.
     */
    public static boolean enabled;
    public static String tag = "";
    /**
     * Starts at Log.DEBUG, so verbose lines are below the default.
     */
    public static int level = Log.DEBUG;

    private LogConfig() {
    }

    public static void setEnabled(boolean enabled) {
        LogConfig.enabled = enabled;
    }

    public static void setTag(String tag) {
        LogConfig.tag = tag;
    }

    public static void setLevel(int level) {
        LogConfig.level = level;
    }
}
