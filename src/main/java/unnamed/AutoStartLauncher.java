/*
 * Builds and starts intents that open a settings screen for the running app, choosing one by
 * device manufacturer. launchForManufacturer matches Build.MANUFACTURER against the decoded name
 * fields and routes to one of the launch methods; an unmatched manufacturer takes the SDK-version
 * path. Most launch methods catch any exception and hand over to openPackageSettingsFallback,
 * which itself swallows errors, so the chain stops there. launchComponentWithoutFallback,
 * launchAction and openSettingsByVersion let launch exceptions reach the caller. The only shared
 * state is the static strings, decoded once at class initialisation.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.List;

/**
 * Opens manufacturer-specific settings screens for the current app from an {@link Activity}.
 * <p>
 * Most entry points fall back to {@link #openPackageSettingsFallback(Activity)} when the launch fails.
 */
public class AutoStartLauncher {
    /**
     * Each constant is decoded once when the class is initialised, not on every call.
     */
    private static final String unusedName0 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * manufacturerName0 to manufacturerName6 are the names launchForManufacturer compares with
     * Build.MANUFACTURER; each field's suffix equals the index it selects.
     */
    private static final String manufacturerName0 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String manufacturerName5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedName2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedName3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String unusedName4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Launches a fixed component with this package's name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchAppSettingsComponent(Activity activity) {
        try {
            // The intent names an explicit component, so only that one activity can receive it; if
            // it is not installed, startActivity throws and control moves to the fallback.
            Intent alsIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            alsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This app's package name is passed under a decoded extra key.
            alsIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
            ComponentName alsComponentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            alsIntent.setComponent(alsComponentName);
            activity.startActivity(alsIntent);
        } catch (Exception e) {
            // Any exception, including ActivityNotFoundException or SecurityException from the
            // launch, is printed and then the generic fallback runs.
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Launches a fixed component with this package's name as an extra.
     * Launch errors are not caught.
     */
    public static void launchComponentWithoutFallback(Activity activity) {
        // Same intent shape as launchAppSettingsComponent, but ActivityNotFoundException or any
        // other launch failure propagates to the caller.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
        intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        activity.startActivity(intent);
    }

    /**
     * Fallback launch whose data URI is built from this package's name; launch errors are ignored.
     */
    private static void openPackageSettingsFallback(Activity activity) {
        // No NEW_TASK flag is set; starting from an Activity context does not require one.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uri.fromParts(scheme, packageName, null) yields a URI of the form scheme:packageName
        // with no fragment, so for package com.example.app the part after the colon is
        // com.example.app.
        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Failures are only printed; this is the last step of every fallback chain, so nothing
            // further is tried.
            e.printStackTrace();
        }
    }

    /**
     * Launches a fixed component with the application's package name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchComponentAppInfo(Activity activity) {
        try {
            // No action is set, so resolution relies entirely on the explicit component set below.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package name comes from ApplicationInfo here, while the sibling launchers call
            // getPackageName().
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getApplicationInfo().packageName);
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Starts a plain action intent.
     */
    public static void launchAction(Activity activity) {
        // There are no flags, no extras and no try/catch: if nothing handles the action,
        // ActivityNotFoundException reaches the caller.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.startActivity(intent);
    }

    /**
     * Picks the intent shape by API level. From API 9 it uses an action with a scheme:packageName
     * data URI; up to API 8 it uses an explicit class with the package name as an extra. The two
     * conditions cover every int, so exactly one branch runs, and the launch is not guarded, so
     * failures reach the caller.
     */
    public static void openSettingsByVersion(Activity activity) {
        Intent appIntent = new Intent();
        // NEW_TASK is added before the branch, so both intent shapes carry it.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 9) {
            appIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
            appIntent.setData(uri);
        } else if (sdkInt <= 8) {
            appIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appIntent.setClassName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            appIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
        }
        activity.startActivity(appIntent);
    }

    /**
     * Starts an action intent with a category and this package's name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchWithCategory(Activity activity) {
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resolution is implicit, by action plus category; if no installed activity matches,
            // startActivity throws and the fallback runs.
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Launches a fixed component with this package's name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchComponentDefault(Activity activity) {
        try {
            // Same shape as launchComponentNoAction and launchComponentAppInfo; only the decoded
            // key and component differ.
            Intent timerIntent = new Intent();
            timerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            timerIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
            timerIntent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

            activity.startActivity(timerIntent);

        } catch (Exception e) {
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Dispatches to a manufacturer-specific entry point based on {@link Build#MANUFACTURER}.
     * If the manufacturer has no specific handler, falls back to a generic version-based path.
     */
    public static void launchForManufacturer(Activity activity) {
        String manufacturer = Build.MANUFACTURER;
        int index;
        // Two-stage match: the switch on hashCode narrows the name to one candidate, then equals
        // confirms it, because different strings can share a hash. A hash hit whose equals check
        // fails sets index -1, as does any hash that is not listed. Each case constant must equal
        // the hashCode of its field's string. If a name field changes, its constant must change
        // too, or that manufacturer falls to -1. For example, a MANUFACTURER equal to
        // manufacturerName3 hits case 2582855, passes equals and gets index 3.
        switch (manufacturer.hashCode()) {
            case -1675632421:
                if (manufacturer.equals(manufacturerName2)) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 2427:
                if (manufacturer.equals(manufacturerName6)) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 2432928:
                if (manufacturer.equals(manufacturerName4)) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2582855:
                if (manufacturer.equals(manufacturerName3)) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 3620012:
                if (manufacturer.equals(manufacturerName5)) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 74224812:
                if (manufacturer.equals(manufacturerName1)) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 2141820391:
                if (manufacturer.equals(manufacturerName0)) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the confirmed index to a launcher; -1 or any unlisted value takes the version-based
        // default.
        switch (index) {
            case 0:
                launchComponentAppInfo(activity);
                break;

            case 1:
                launchWithCategory(activity);
                break;

            case 2:
                launchComponentWithExtra(activity);
                break;

            case 3:
                launchComponentDefault(activity);
                break;

            case 4:
                launchComponentNoAction(activity);
                break;

            case 5:
                launchFirstResolvedActivity(activity);
                break;

            case 6:
                launchAppSettingsComponent(activity);
                break;

            // No specific handler: version-based path
            default:
                openSettingsByVersion(activity);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
    }

    /**
     * Launches a fixed component with this package's name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchComponentNoAction(Activity activity) {
        try {
            Intent timerIntent = new Intent();
            timerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            timerIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
            timerIntent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            activity.startActivity(timerIntent);
        } catch (Exception e) {
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Launches a fixed component through an action intent with this package's name as an extra.
     * Falls back to {@link #openPackageSettingsFallback(Activity)} on error.
     */
    public static void launchComponentWithExtra(Activity activity) {
        try {
            // Unlike the other component launchers, this intent sets an action and no NEW_TASK
            // flag.
            Intent timerIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            timerIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName());
            timerIntent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

            activity.startActivity(timerIntent);

        } catch (Exception e) {
            e.printStackTrace();
            openPackageSettingsFallback(activity);
        }
    }

    /**
     * Launches the first activity that a fixed package resolves for the given action and category,
     * without hardcoding the class name.
     */
    public static void launchFirstResolvedActivity(Activity activity) {
        try {
            // Package lookups use the application from AppHelper rather than the activity passed
            // in.
            PackageManager pm = AppHelper.getApplication().getPackageManager();

            // getPackageInfo throws NameNotFoundException when the fixed package is not installed,
            // which goes straight to the fallback.
            PackageInfo packageInfo = pm.getPackageInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Limiting the query to that package means only its activities can be returned.
            intent.setPackage(packageInfo.packageName);

            List<ResolveInfo> list = AppHelper.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            // next() throws NoSuchElementException on an empty result list, which also lands in
            // the catch; only the first match, in the order the package manager returns, is used.
            ResolveInfo ri = list.iterator().next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                // The launch intent repeats the query's action and category but targets the
                // resolved activity explicitly by package and class name.
                Intent launchIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                launchIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                launchIntent.setComponent(new ComponentName(packageName, className));
                activity.startActivity(launchIntent);
            }
        } catch (Exception e) {
            // Unlike the other launchers, the exception is not printed before falling back.
            openPackageSettingsFallback(activity);
        }
    }

}
