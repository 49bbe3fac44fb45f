/*
 * Utility that treats null and zero-length character sequences alike as empty.
 */
package unnamed;

public final class StringUtils3 {
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
