/*
 * Holds library-wide constants: a version number, a debug switch fixed to false, and decoded
 * strings used as the log tag, prefix and suffix.
 */
package unnamed;

public final class AdConstants {

    public static final int VERSION = 30002;

    public static final boolean DEBUG = false;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
