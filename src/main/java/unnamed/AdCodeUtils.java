/*
 * Parses the stored group code and compares config codes against it. It also derives a stable
 * bucket from 0 to 99 out of an id string by summing the values of its characters.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The user's test group ("user group" code the server assigns, kept by PermissionFlags) and the codes the
 * configs list per group: a config entry applies when its group code is the user's.
 */
public class AdCodeUtils {

    /** The user's group code, -1 when none is assigned. */
    public static int currentCode() {
        // Whitespace around the stored value is ignored. A value that is not a plain integer, such
        // as A1, counts as no group.
        String group = PermissionFlags.readUserGroup();
        if (TextUtils.isEmpty(group)) {
            return -1;
        }
        try {
            return Integer.parseInt(group.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether the code names the user's group. */
    public static boolean containsCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        int current = currentCode();
        // Both sides are compared as trimmed decimal strings, so " 3 " matches group 3 but "03"
        // does not. When the user has no group, no code matches.
        return current >= 0 && code.trim().equals(String.valueOf(current));
    }

    /** The value of one id character: digits 0-9, letters 10-35, -1 for others. */
    public static int charToCode(char c) {
        // Radix 36 maps upper-case and lower-case letters to the same value.
        return Character.digit(c, 36);
    }

    /** A bucket 0-99 taken from the id's characters (the same id gives the same bucket). */
    public static int extractSequence(String id) {
        if (TextUtils.isEmpty(id)) {
            // Returns -1 for a null or empty id, a value outside 0 to 99, so callers can tell it
            // apart from a real bucket.
            return -1;
        }
        int sum = 0;
        for (int i = 0; i < id.length(); i++) {
            int v = charToCode(Character.toLowerCase(id.charAt(i)));
            // Only values above zero count, so '0', punctuation and non-Latin characters add
            // nothing. For example, "ab1" sums 10 + 11 + 1 = 22, giving bucket 22, and "zz9z" sums
            // 35 * 3 + 9 = 114, giving bucket 14.
            if (v > 0) {
                sum += v;
            }
        }
        return sum % 100;
    }
}
