/*
 * A static, non-instantiable wrapper that only forwards byte-array decoding to StringDecoder.
 */
package unnamed;

/** The hidden strings of the activity ads and the logout config, read through the app's StringDecoder. */
public final class StringFog {

    private StringFog() {
    }

    public static String decrypt(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
