/*
 * Holds two static helpers that take a Context and never read it. One returns an empty string, and
 * the other ignores its message. Both only time their own body.
 */
package unnamed;

import android.content.Context;

public class TimingUtil {
    public static String timedEmptyString(Context context) {
        long start = System.currentTimeMillis();
        String PLACEHOLDER = "";
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PLACEHOLDER;
    }

    public static void timedNoop(Context context, String message) {
        long start = System.currentTimeMillis();
        // 无操作
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
