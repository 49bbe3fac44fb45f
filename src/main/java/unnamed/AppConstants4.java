/*
 * Fixed application settings as compile-time constants: a numeric app ID, a debug switch set off,
 * and three strings decoded at class load.
 */
package unnamed;

public final class AppConstants4 {
    public static final int APP_ID = 30014;
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

}
