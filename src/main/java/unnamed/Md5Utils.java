/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lower-case hex
 * characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a string as lower-case hex; an empty string for null input or when the digest fails. */
public class Md5Utils {

    public static String md5(String text) {
        if (text == null) {
            // A null input gives an empty string rather than an exception.
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, and the & 0xf after the shift removes sign
                // extension: byte 0xA3 gives 'a' then '3'.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // If the digest is unavailable, the result is empty, the same as for a null input.
            return "";
        }
    }
}
