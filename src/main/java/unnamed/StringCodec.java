/*
 * Two groups of static helpers. The byte-array decode and byte2str both forward to StringDecoder.
 * The String overloads turn text into unwrapped Base64 of its UTF-8 bytes and back, and pass null
 * through unchanged.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The SDK's string codec: hidden strings go through {@link StringDecoder}; encode packs device values for requests. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }

    public static String byte2str(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }

    /** The value given by {@link #encode(String)}. */
    public static String decode(String encoded) {
        // Base64.decode throws IllegalArgumentException when the input is not valid Base64.
        return encoded == null ? null : new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Base64 (no wrap) of the value's UTF-8 bytes. */
    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
