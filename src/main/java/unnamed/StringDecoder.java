package unnamed;

/**
 * A utility class for decoding strings.
 *
 */
public final class StringDecoder {

    private static final XorCipher decoder = new XorCipher();

    /**
     * Decodes the given byte array with the given key.
     */
    public static String decode(byte[] bytes, byte[] key) {
        return decoder.decrypt(bytes, key);
    }
}
