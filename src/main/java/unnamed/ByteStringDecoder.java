/*
 * Forwards its arguments to StringDecoder.decode unchanged and returns that result.
 */
package unnamed;

/** The hidden strings of the native interaction and marquee ad views, read through the app's StringDecoder. */
public final class ByteStringDecoder {

    private ByteStringDecoder() {
    }

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
