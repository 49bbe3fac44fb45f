/*
 * getOriginStr is a thin forwarder: it passes the bytes and key to StringDecoder.decode unchanged
 * and returns its result.
 */
package unnamed;

/** The hidden strings of the ad core's load managers, read through the app's StringDecoder. */
public final class CoreStringUtils {

    private CoreStringUtils() {
    }

    public static String getOriginStr(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
