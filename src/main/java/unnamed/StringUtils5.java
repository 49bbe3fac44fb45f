/*
 * Static helpers for number display and small null-tolerant checks. digitCount feeds
 * placeholderIfLong, which replaces a number too wide for its field with a placeholder; the class
 * also offers clamping, fixed-locale formatting and quiet closing.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class StringUtils5 {

    /**
     * For example, num 12345 with length 3 has 5 digits, so the result is length copies of one
     * piece plus a closing piece. Zero and negative numbers count as 0 digits and print as they
     * are.
     */
    public static String placeholderIfLong(int num, int length) {
        if (digitCount(num) > length) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= length; i++)
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }
        return String.valueOf(num);
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equalsSafe(Object first, Object second) {
        // Reference equality covers the both-null case; otherwise first's equals decides, so a
        // null first with a non-null second gives false.
        return first == second || first != null && first.equals(second);
    }

    public static String formatFloat(float value) {
        // The fixed locale keeps the output the same whatever the device locale is.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int digitCount(int num) {
        // For example, 1000 has log10 of 3, plus 1 gives 4 digits; zero and negative numbers give
        // 0.
        return num > 0 ? (int) (Math.log10(num) + 1) : 0;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, and an IOException is printed rather than rethrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int clampInt(int value, int min, int max) {
        // If min is greater than max, values below min return min and all others return max.
        return value < min ? min : value > max ? max : value;
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int digitCountLong(long num) {
        // Same rule as digitCount, for long input.
        return num > 0 ? (int) (Math.log10(num) + 1) : 0;
    }
}
