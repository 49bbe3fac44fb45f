/*
 * Static string helpers for byte decoding and prefix tests.
 */
package unnamed;

/**
 * String helpers: the hidden-string call under this name, and Kotlin's startsWith with default arguments.
 */
public class StringUtils {

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }

    /** startsWith(prefix, ignoreCase); bit 2 of {@code mask} means ignoreCase was left out (false). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        // Compares only the prefix region. An empty prefix gives true, a prefix longer than the
        // text gives false, and a null text or prefix throws.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
