package unnamed;

/**
 * A string cipher (see {@link XorCipher}); {@link #decode} reads a hidden string through {@link StringDecoder}.
 */
public interface StringCipher {
    byte[] encrypt(String text, byte[] key);

    String decrypt(byte[] data, byte[] key);

    boolean isEnabled(String countryCode);

    static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
