/*
 * Forwards the two ReportTarget report calls to DeviceInfoReporter2 and offers a private helper
 * that starts an activity of a given class in a new task. Each method times its own body with
 * System.currentTimeMillis and prints the duration only when it exceeds the fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ActivityStarter extends BaseAppDelegate implements ReportTarget {
    @Override
    public void reportTokenInfo(Context context) {
        // Timing brackets only the reporter call, so the measured value is that call's wall-clock
        // duration in milliseconds.
        long startTime = System.currentTimeMillis();
        DeviceInfoReporter2.reportWithToken(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void reportFallbackInfo(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceInfoReporter2.reportWithFallbackId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reuses the caller's intent when one is given, so any extras it carries are kept, and builds
     * an empty one on null.
     */
    private void startActivityNewTask(Context context, Class<?> cls, Intent intent) {
        long startTime = System.currentTimeMillis();
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone,
        // which lets a non-activity context start the activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils3.startIntent(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683753L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
