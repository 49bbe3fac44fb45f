/*
 * Implements StringCipher as a repeating-key XOR over UTF-8 bytes, so encrypt and decrypt are the
 * same operation, and isEnabled accepts every country code.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class XorCipher implements StringCipher {
    private static byte[] xor(final byte[] dataBytes, final byte[] keyByte) {
        final byte[] bs = dataBytes;
        int k = 0;
        final int length = dataBytes.length;
        final int keyLen = keyByte.length;
        // k wraps to 0 at the end of the key, so a 3-byte key covers data bytes with key bytes 0,
        // 1, 2, then 0, 1, 2 again; results overwrite dataBytes in place, so decrypt changes the
        // caller's array.
        for (int i = 0; i < length; ++i, ++k) {
            if (k >= keyLen) {
                k = 0;
            }

            bs[i] = (byte) (dataBytes[i] ^ keyByte[k]);
        }

        return bs;
    }

    @Override
    public byte[] encrypt(String text, byte[] key) {
        return xor(text.getBytes(StandardCharsets.UTF_8), key);
    }


    @Override
    public String decrypt(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }

    @Override
    public boolean isEnabled(String countryCode) {
        return true;
    }
}
