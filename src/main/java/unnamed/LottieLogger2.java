/*
 * Static logging front end over android.util.Log that checks a shared LevelGate before it builds a
 * tag or writes anything. Each level has three overloads: a plain one, one whose tag carries the
 * class and calling method of a given object, and one that passes a Throwable on to Log. The
 * numbers passed to meetsLevel, 2 to 6, are Log's priorities VERBOSE to ERROR, so they line up
 * with the LOG_ constants and with the level argument of println.
 */
package unnamed;

import android.util.Log;

public final class LottieLogger2 {

    /** Priority constant for {@link #println(int, String, String) println}. */
    public static final int LOG_VERBOSE = Log.VERBOSE;

    /** Priority constant for {@link #println(int, String, String) println}. */
    public static final int LOG_DEBUG = Log.DEBUG;

    /** Priority constant for {@link #println(int, String, String) println}. */
    public static final int LOG_INFO = Log.INFO;

    /** Priority constant for {@link #println(int, String, String) println}. */
    public static final int LOG_WARN = Log.WARN;

    /** Priority constant for {@link #println(int, String, String) println}. */
    public static final int LOG_ERROR = Log.ERROR;

    /** Priority constant for {@link #println(int, String, String) println}.  */
    public static final int LOG_ASSERT = Log.ASSERT;

    /**
     * A single gate read by every logging method, so one setting covers all category tags.
     */
    private static LevelGate config = new LevelGate();

    public static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Both flags only report LevelGate state, and the logging methods consult only meetsLevel.
     */
    public static final boolean isDebugLogging() {
        return config.isReady();
    }
    public static final boolean isRelease() {
        return config.isLocked();
    };

    public static final void debug(String cat, String text) {
        // The level is checked first, so tag() and its stack walk run only for messages that will
        // be written.
        if (config.meetsLevel(3))
            Log.d(tag(cat, null), text);
    }

    public static final void debug(String cat, String text, Object self) {
        if (config.meetsLevel(3))
            Log.d(tag(cat, self), text);
    }

    /**
     * Throwable overloads pass a null self, so their tags never carry caller details.
     */
    public static final void debug(String cat, String text, Throwable tr) {
        if (config.meetsLevel(3))
            Log.d(tag(cat, null), text, tr);
    }

    public static final void info(String cat, String text) {
        if (config.meetsLevel(4))
            Log.i(tag(cat, null), text);
    }

    public static final void info(String cat, String text, Object self) {
        if (config.meetsLevel(4))
            Log.i(tag(cat, self), text);
    }

    public static final void info(String cat, String text, Throwable tr) {
        if (config.meetsLevel(4))
            Log.i(tag(cat, null), text, tr);
    }

    public static final void warn(String cat, String text) {
        if (config.meetsLevel(5))
            Log.w(tag(cat, null), text);
    }

    public static final void warn(String cat, String text, Object self) {
        if (config.meetsLevel(5))
            Log.w(tag(cat, self), text);
    }

    public static final void warn(String cat, String text, Throwable tr) {
        if (config.meetsLevel(5))
            Log.w(tag(cat, null), text, tr);
    }

    public static final void error(String cat, String text) {
        if (config.meetsLevel(6))
            Log.e(tag(cat, null), text);
    }

    public static final void error(String cat, String text, Object self) {
        if (config.meetsLevel(6))
            Log.e(tag(cat, self), text);
    }

    public static final void error(String cat, String text, Throwable tr) {
        if (config.meetsLevel(6))
            Log.e(tag(cat, null), text, tr);
    }

    public static final void verbose(String cat, String text) {
        if (config.meetsLevel(2))
            Log.v(tag(cat, null), text);
    }

    public static final void verbose(String cat, String text, Object self) {
        if (config.meetsLevel(2))
            Log.v(tag(cat, self), text);
    }

    public static final void verbose(String cat, String text, Throwable tr) {
        if (config.meetsLevel(2))
            Log.v(tag(cat, null), text, tr);
    }

    /**
     * Builds the tag from a decoded prefix, then, if self is given, its class name and calling
     * method between decoded separators, and last cat.
     */
    private static final String tag(String tag, Object self) {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (self != null) {
                // 附加调用者的类名与方法名
                result = result + self.getClass().getName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Frame 0 is tag, frame 1 the calling debug, info, warn, error or verbose
                // overload, and frame 2 that overload's caller, so calling tag from any other
                // depth would name the wrong method.
                result = result + new Exception().getStackTrace()[2].getMethodName();
                result = result + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // A null cat is added as the text null by string concatenation.
            result += tag;

        } catch (Exception e) {
            // 构建 tag 时的异常一律忽略
        }
        // If building throws, the partly built tag is returned and the log call still goes ahead.
        return result;
    }

    public static final boolean isLoggable(String tag, int level) {
        // This goes straight to Log without config, so its answer can differ from whether the
        // methods here print.
        return Log.isLoggable(tag, level);
    }

    public static final String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static final int println(int level, String cat, String text) {
        // Returns -1 when the gate blocks, otherwise the result of Log.println, and since the same
        // gate applies, level 4 behaves like info.
        return (config.meetsLevel(level)) ? Log.println(level, tag(cat, null), text) : -1;
    }

}
