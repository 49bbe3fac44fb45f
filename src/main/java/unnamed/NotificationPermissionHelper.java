/*
 * Opens the system's notification settings for the calling app and checks whether its
 * notifications are enabled, choosing a mechanism by device model and Android API level. Every
 * Intent action, extra key, URI scheme, service name and reflective name comes from StringDecoder
 * at run time, so those values are not visible in the code. Each public method measures its own
 * wall-clock duration and prints a message when that exceeds a fixed threshold; the timing never
 * changes a returned result. All methods are static and share only the two reflective names
 * decoded at class load.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    /**
     * Name of the AppOpsManager method looked up reflectively; it must be public and take (int,
     * int, String), or the lookup fails and the check returns false.
     */
    private static final String checkOpName = StringDecoder.decode(new byte[] { },
                                                                   new byte[] { });
    /**
     * Name of the AppOpsManager field read reflectively to get the integer op code passed to that
     * method.
     */
    private static final String opFieldName = StringDecoder.decode(new byte[] { },
                                                                   new byte[] { });

    /**
     * 打开设置页面（按机型和系统版本选择 Intent）
     * @param context
     */
    public static void openNotificationSettings(Context context) {
        long start = System.currentTimeMillis();

        Intent localIntent = new Intent();
        // NEW_TASK lets startActivity work when the context is not an Activity, such as an
        // application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A model matched by isTargetModel takes this branch before any API-level check and passes
        // the package as a URI instead of as extras.
        if (isTargetModel()) {
            localIntent.setAction(StringDecoder.decode(new byte[] { }, new byte[] { }));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[] { },
                                                                   new byte[] { }),
                                              context.getPackageName(), null));
        }
        else {
            // From API 26 the app is identified by package name and UID extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction(StringDecoder.decode(new byte[] { }, new byte[] { }));
                localIntent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }),
                                     context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }),
                                     context.getApplicationInfo().uid);
            }
            else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

                // API 22 to 25 (strictly above LOLLIPOP) also identify the app by package name and
                // UID extras.
                localIntent.setAction(StringDecoder.decode(new byte[] { }, new byte[] { }));
                localIntent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }),
                                     context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[] { }, new byte[] { }),
                                     context.getApplicationInfo().uid);
            }
            else {
                // API 21 and below use an action plus a URI built from the decoded scheme and the
                // package name, with no fragment.
                localIntent.setAction(StringDecoder.decode(new byte[] { }, new byte[] { }));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[] { },
                                                                       new byte[] { }),
                                                  context.getPackageName(), null));
            }
        }

        // If no activity resolves the Intent, startActivity throws ActivityNotFoundException,
        // which propagates to the caller.
        context.startActivity(localIntent);


        long end = System.currentTimeMillis();
        long duration = end - start;
        long threshold = 1705386683401L;
        // The message prints only when the elapsed milliseconds exceed the threshold; the method's
        // effect is the same either way.
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
        }
    }

    /**
     * Returns true only when Build.MODEL exactly equals the decoded string; the match is
     * case-sensitive, and a null model gives false because the decoded value is the receiver of
     * equals.
     */
    public static boolean isTargetModel() {
        long start = System.currentTimeMillis();

        boolean res = StringDecoder.decode(new byte[] { }, new byte[] { }).equals(Build.MODEL);


        long end = System.currentTimeMillis();
        long duration = end - start;
        long threshold = 1705386683401L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
        }

        return res;
    }

    /**
     * 是否开启通知权限（目前仅低于7.0使用反射）
     *
     * @param context context
     * @return true 开启, false 未开启
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long start = System.currentTimeMillis();

        // Below API 19 no check is made and notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            long end = System.currentTimeMillis();
            long duration = end - start;
            long threshold = 1705386683401L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
            }

            return true;
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The app-ops service object obtained here is the receiver of the reflective invoke
            // below.
            AppOpsManager appOps = (AppOpsManager) context.
                getSystemService(StringDecoder.decode(new byte[] { }, new byte[] { }));

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            int value;

            try {
                // getMethod finds public methods only, while getDeclaredField returns a field
                // declared in AppOpsManager itself, not one it inherits.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                    appOpsClass.getMethod(checkOpName, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue =
                    appOpsClass.getDeclaredField(opFieldName);

                // For a static field Field.get ignores its argument, so Integer.class acts only as
                // a placeholder; the value is unboxed to the op code.
                int opPostNotificationValueInt =
                    (Integer) opPostNotificationValue.get(Integer.class);
                // Arguments are passed as (op code, uid, package), and the boxed Integer result is
                // the op mode.
                value = (Integer) checkOpNoThrowMethod.invoke(
                    appOps, opPostNotificationValueInt, uid, pkg);
            } catch (Exception e) {
                e.printStackTrace();

                long end = System.currentTimeMillis();
                long duration = end - start;
                long threshold = 1705386683401L;
                if (duration > threshold) {
                    System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
                }

                return false;
            }

            long end = System.currentTimeMillis();
            long duration = end - start;
            long threshold = 1705386683401L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
            }

            // Only MODE_ALLOWED counts as enabled; every other mode returns false.
            return value == AppOpsManager.MODE_ALLOWED;
        }
        else {
            // From API 24 the public NotificationManagerCompat check is used directly.
            NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(context);
            boolean res = notificationManagerCompat.areNotificationsEnabled();

            long end = System.currentTimeMillis();
            long duration = end - start;
            long threshold = 1705386683401L;
            if (duration > threshold) {
                System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[]{}));
            }

            return res;
        }
    }
}
