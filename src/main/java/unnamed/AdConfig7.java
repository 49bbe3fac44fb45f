/*
 * Holds configuration constants: a numeric version code, a debug flag fixed to false, and three
 * strings each produced by one StringDecoder.decode call when the class initializes.
 */
package unnamed;

public final class AdConfig7 {
    public static final int versionCode = 30014;

    public static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;

}
