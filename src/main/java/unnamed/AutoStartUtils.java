/*
 * Reads this app's auto-start status from four sources and reduces each to a small int code. The
 * sources are two content-provider queries, a reflective call to a class loaded by name, and a
 * reflective AppOpsManager check. Each public method starts from 2 and returns it when its source
 * is missing, gives no match, or throws; otherwise it returns 0, -1 or 1 by that method's own
 * mapping. The methods share no state and may be called in any order; only queryAutoStartState
 * uses the private getAppLabel helper.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AutoStartUtils {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Scans the provider rows for the one whose package column equals this app's display label,
     * not its package name, then maps that row's status column to a code.
     */
    public static int queryAutoStartState(@NonNull Context context) {
        int state = 2;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return state;
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing null for projection, selection, arguments and sort order reads every row and
            // column the provider exposes.
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return state;
            }
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent;
                // the catch below then leaves the result at 2.
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow(
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        packageName;
                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }
                // getAppLabel is called again for every row; when it returns "" or null, no
                // non-empty package value can match, so the loop ends and 2 is returned.
                if (!packageName.equals(getAppLabel(context))) {
                    continue;
                }
                int status = cursor.getInt(
                        cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String attributiveTool = StringDecoder.decode(new byte[]{}, new byte[]{}) + status;
                // Example: a matching row with status 17 returns -1, 16 returns 0 and 18 returns
                // 1, while a status such as 0 or 2 moves on to the next row.
                if (status == 1
                        || status == 0x11) { // 17
                    return -1;
                }
                if (status == 0x10) { // 16
                    return 0;
                }
                if (status == 0x12) {  // 18
                    return 1;
                }
            }
            return state;
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Runs on every exit path, including the early returns from inside the loop, so the
            // cursor is closed in each case.
            if (cursor != null) {
                cursor.close();
            }
        }
        return state;
    }

    /**
     * Returns at the first row containing this app's package name followed by one of two decoded
     * suffixes: the first suffix gives 0 and the second gives -1.
     */
    public static int queryProviderStatus(@NonNull Context context) {
        int state = 2;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return state;
        }
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The query sits outside the try block, so an exception thrown by query reaches the caller
        // instead of becoming 2.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return state;
        }
        try {
            String packageName = context.getApplicationContext().getPackageName();
            while (cursor.moveToNext()) {
                String pkgInfo = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + pkgInfo;
                if (TextUtils.isEmpty(pkgInfo)) {
                    continue;
                }
                // The first suffix is tested before the second, so a row containing both gives 0.
                // Example: for package "a.b", a row holding "a.b" plus the first suffix sets 0 and
                // stops the scan.
                if (pkgInfo.contains(packageName + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    state = 0;
                    break;
                } else if (pkgInfo.contains(packageName + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    state = -1;
                    break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            cursor.close();
        }
        return state;
    }

    /**
     * Loads a class by a decoded name and invokes its (Context, Intent) method with an Intent
     * built from a decoded action, then maps a Boolean result: true gives 0, false gives -1, and
     * null leaves 2.
     */
    public static int checkVendorWhitelist(@NonNull Context context) {
        int status = 2;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Class<?> checker = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = checker.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class,
                    Intent.class);
            // The Class object is passed as the receiver, so the call succeeds only when the
            // target method is static.
            Object result = method.invoke(checker, context, intent);
            if (result != null) {
                // A non-Boolean result makes this cast throw ClassCastException, which the last
                // catch turns into 2.
                boolean isWhitelisted = (Boolean) result;
                String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isWhitelisted;
                if (isWhitelisted) {
                    status = 0;
                } else {
                    status = -1;
                }
            }
        } catch (ClassNotFoundException e) {
            e.getMessage();
        } catch (NoSuchMethodException e) {
            e.getMessage();
        } catch (IllegalAccessException e) {
            e.getMessage();
        } catch (InvocationTargetException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return status;
    }

    /**
     * Resolves the display label through PackageManager. It returns "" when the package is not
     * found and null when getPackageInfo yields null.
     */
    private static String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            return packageInfo == null ? null : packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Calls AppOpsManager's op-check method by reflection with op code 10017, this app's uid and
     * its package name, then maps the string form of the mode to 0, -1 or 1. Any other mode, a
     * null result or an exception gives 2, and below KitKat it returns 2 without querying.
     */
    public static int checkAppOpsAutoStart(@NonNull Context context) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int status = 2;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return status;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String pkgName = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;
            // Class.forName on AppOpsManager's own name gives the same class as
            // AppOpsManager.class; the method looked up has a decoded name and takes (int, int,
            // String).
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpMethod = appOpsClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
            Object opResult = checkOpMethod.invoke(ops, 10017, uid, pkgName);
            if (opResult == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return status;
            }
            String mode = opResult.toString();
            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mode;
            // 48, 49 and 53 are the hash codes of "0", "1" and "5"
            int hashCode = mode.hashCode();
            // The hash test is only a quick prefilter; equals decides, so another string with the
            // same hash does not match.
            if (hashCode == 48 && mode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return 0;
            }
            if (hashCode == 49 && mode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return -1;
            }
            if (hashCode == 53 && mode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return 1;
            }
            return status;
        } catch (Exception e) {
            e.getMessage();
        }
        return status;
    }
}
