/*
 * Sends log messages to Android's Log at verbose, debug, info, warn and error levels, gated by a
 * static enabled flag and a TagFilter singleton that can suppress tags. The level methods that
 * write directly call shouldLog with the caller's tag, then addPrefix to rewrite it, drop null
 * messages, and for verbose, debug and info split long text into 4000-character pieces. Info and
 * error calls can also append a line holding the tag and message under the package storage
 * directory through FileUtils2. Every method times its own body with System.currentTimeMillis and
 * prints the elapsed value only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class AppLogger {

    /**
     * Size of each piece written by the splitting loops, and also the length a message must exceed
     * before splitting starts at all.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The loops test n <= this value, so they write up to five full pieces (n = 0 to 4) before the
     * final call writes the rest; logDebugLong doubles it, allowing nine.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    /**
     * Read by addPrefix to recognise tags that already carry the prefix.
     */
    private static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts false, so nothing reaches Log or the file until setEnabled(true); shouldLog reads it
     * on every call.
     */
    private static boolean enabled = false;

    /**
     * Builds a new FileLogger on every call, passing the tag through unchanged, null included.
     */
    public static FileLogger forTag(@Nullable String tag) {

        long startTime = System.currentTimeMillis();

        FileLogger fileLogger = new FileLogger(tag);

        long delta = System.currentTimeMillis() - startTime;
        // Prints the elapsed time with a decoded suffix only when it exceeds this threshold; the
        // same block closes every method in the class, on each return path.
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fileLogger;

    }

    public static void setEnabled(boolean enabled) {

        long startTime = System.currentTimeMillis();

        AppLogger.enabled = enabled;

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683610L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static boolean isEnabled() {

        long startTime = System.currentTimeMillis();

        boolean enabled = AppLogger.enabled;

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;

    }

    public static void logVerbose(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        // The tag is replaced by its prefixed form only after shouldLog, so TagFilter always sees
        // the caller's raw tag.
        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            // A null message produces no output but still runs the timing block before returning.
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Long messages are written in chunks, a limited number of them
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int n = 0;
                // Example: a 25000-character message gives five pieces of 4000 (n = 0 to 4, 20000
                // characters); n then reaches 5 and the loop stops with 5000 left.
                while (msg.length() > MAX_CHUNK_LENGTH && n <= MAX_CHUNK_COUNT) {
                    Log.v(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    n++;
                }
            }
            // Writes whatever remains, which can be longer than MAX_CHUNK_LENGTH once the piece
            // limit stops the loop, as the 5000 characters in the example above.
            Log.v(tag, msg);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logDebug(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        // Same flow as logVerbose, at debug level.
        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Long messages are written in chunks, a limited number of them
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int n = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && n <= MAX_CHUNK_COUNT) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    n++;
                }
            }
            Log.d(tag, msg);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No splitting here: the whole message goes to Log.d along with the Throwable, and a null
     * message drops the Throwable too.
     */
    public static void logDebugWithThrowable(String tag, String msg, Throwable tr) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            Log.d(tag, msg, tr);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logDebugLong(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Like logDebug, but allows twice as many chunks
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int n = 0;
                // Example: a 50000-character message gives nine pieces (n = 0 to 8, 36000
                // characters), and the final call writes the remaining 14000 in one entry.
                while (msg.length() > MAX_CHUNK_LENGTH && n <= (MAX_CHUNK_COUNT * 2)) {
                    Log.d(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    n++;
                }
            }
            Log.d(tag, msg);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logInfo(String tag, String msg, boolean writeToFile) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            // Long messages are written in chunks, a limited number of them
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int n = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && n <= MAX_CHUNK_COUNT) {
                    Log.i(tag, msg.substring(0, MAX_CHUNK_LENGTH));
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    n++;
                }
            }
            Log.i(tag, msg);
            // By this point msg holds only what the splitting loop left, so a message longer than
            // 4000 characters puts only its tail into the file.
            if (writeToFile) {
                // The file line joins decoded text, the prefixed tag, more decoded text and the
                // message, ended with CRLF.
                FileUtils2.appendTextAsync(StoragePaths.StorageDirs.packageDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + "\r\n");
            }
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Info at the level of logInfo, without the file write.
     */
    public static void logInfoSimple(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        logInfo(tag, msg, false);

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes five separate info lines, and only the third carries msg; each goes through shouldLog
     * and the splitting path on its own, so a long msg is split inside the banner.
     */
    public static void logBanner(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoSimple(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logWarn(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            Log.w(tag, msg);
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same five-line layout as logBanner but at warn level, through logWarn, which does not split
     * long messages.
     */
    public static void logWarnBanner(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Unlike logInfo, the message goes to Log.e in one call without splitting, so the file line
     * gets the full text.
     */
    public static void logError(String tag, String msg, boolean writeToFile) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            tag = addPrefix(tag);
            if (msg == null) {

                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1705386683611L) {
                    System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            Log.e(tag, msg);
            if (writeToFile) {
                FileUtils2.appendTextAsync(StoragePaths.StorageDirs.packageDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + "\r\n");
            }
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void logErrorSimple(String tag, String msg) {

        long startTime = System.currentTimeMillis();

        logError(tag, msg, false);

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The raw tag is checked here and again inside logErrorSimple.
     */
    public static void logException(String tag, Throwable e) {

        long startTime = System.currentTimeMillis();

        if (shouldLog(tag)) {
            String msg = e.getMessage();
            // A Throwable with no message is printed with printStackTrace rather than through Log,
            // so it gets no tag or prefix and ignores the file option.
            if (msg == null) {
                e.printStackTrace();
            } else {
                logErrorSimple(tag, msg);
            }
        }

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Logs only when logging is enabled and the tag is not filtered out
    private static boolean shouldLog(String tag) {

        long startTime = System.currentTimeMillis();

        if (enabled) {

            // matchesTag returning true means the tag is filtered out; TagFilter is consulted only
            // while logging is enabled.
            boolean result = !TagFilter.getInstance()
                    .matchesTag(tag);

            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1705386683611L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        else {

            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1705386683611L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Three cases: a null or empty tag becomes a decoded string alone, a tag already starting with
     * LOG_PREFIX comes back unchanged, and any other tag, such as "Net", gets a decoded string
     * placed in front of it.
     */
    private static String addPrefix(String tag) {

        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(tag)) {

            String string = StringDecoder.decode(new byte[]{}, new byte[]{});

            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1705386683611L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return string;
        }
        // Stops a tag that has already been through here, or was built with LOG_PREFIX by a
        // caller, from being prefixed a second time.
        if (tag.startsWith(LOG_PREFIX))  {

            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1705386683611L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        }
        String string = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;

        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1705386683611L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return string;
    }

}
