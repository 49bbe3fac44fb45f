/*
 * Reads the app's versionName from PackageManager once and caches it, together with the numeric
 * parts split from it, in static fields. getVersionString joins the major and minor parts.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {
    private static String versionName;
    /**
     * -1 means the value has not been parsed yet. When versionName has too few parts, the value
     * stays -1 and the split is repeated on every call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionString;

    /**
     * A part that is not a number makes Integer.parseInt throw NumberFormatException, which is not
     * caught here.
     */
    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] parts = getVersionName(context).split(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
            if (parts.length != 0) {
                majorVersion = Integer.parseInt(parts[0]);
            }
        }
        return majorVersion;

    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String[] parts = getVersionName(context).split(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 2) {
                minorVersion = Integer.parseInt(parts[1]);
            }
        }
        return minorVersion;

    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] parts = getVersionName(context).split(SwanAppConstantHelper.decode(new byte[]{}, new byte[]{}));
            if (parts.length >= 3) {
                patchVersion = Integer.parseInt(parts[2]);
            }
        }
        return patchVersion;

    }

    public static String getVersionString(Context context) {
        // Built once from the major and minor parts. For example, parts 3 and 14 give "3", then
        // the separator, then "14"; patchVersion is not included.
        if (versionString == null || versionString.equals("")) {
            versionString = (getMajorVersion(context)) + (SwanAppConstantHelper.decode(new byte[]{}, new byte[]{})) + (getMinorVersion(context));
        }
        return versionString;

    }

    public static String getVersionName(Context context) {
        // If the package lookup throws, the stack trace is printed and versionName stays null, so
        // the lookup is tried again next time. Callers get an empty string instead of null.
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (versionName == null) ? ""
                : versionName;
    }
}
