/*
 * Decides which log priorities pass by comparing them with minLevel, which starts at Log.DEBUG.
 */
package unnamed;

import android.util.Log;

/**
 * Log-level gate of {@link LottieLogger2}: lines below the minimum priority are dropped.
 */
public class LevelGate {
    private int minLevel = Log.DEBUG;

    /**
     * The comparison is inclusive: INFO (4) passes a DEBUG (3) minimum, while VERBOSE (2) does
     * not.
     */
    public boolean meetsLevel(int level) {
        return level >= minLevel;
    }

    /** Debug lines are written. */
    public boolean isReady() {
        return meetsLevel(Log.DEBUG);
    }

    /** Release logging: nothing below a warning is written. */
    public boolean isLocked() {
        // With the DEBUG default this is false.
        return minLevel >= Log.WARN;
    }
}
