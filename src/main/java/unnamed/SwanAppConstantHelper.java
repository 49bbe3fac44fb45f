/*
 * A static, non-instantiable wrapper that forwards byte-array decoding to StringDecoder.
 */
package unnamed;

/** The hidden strings of the native ad item and bid request, read through the app's StringDecoder. */
public final class SwanAppConstantHelper {

    private SwanAppConstantHelper() {
    }

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
