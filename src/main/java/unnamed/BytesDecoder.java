/*
 * Forwards its arguments to StringDecoder.decode unchanged and returns that result.
 */
package unnamed;

/** The hidden strings of the ad text builder, read through the app's StringDecoder. */
public final class BytesDecoder {

    private BytesDecoder() {
    }

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
