/*
 * Static helpers for locale-stable formatting, null-safe trimming and URL form encoding.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Formatting and encoding of strings for names, keys and logs.
 */
public class StringUtils4 {

    public static String format(String format, Object... args) {
        // Locale.US keeps digits and separators the same on every device. With no args the format
        // string is returned untouched, so a literal % in it is never parsed.
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
