/*
 * Gathers static app-level helpers behind a single Application obtained through DialogHolder. They
 * cover a persisted random install id, alert and rationale dialogs, app-store, share and
 * APK-install intents, device id and MAC lookup, and a list of user-installed app labels. The
 * permission-style checks all funnel into checkPermission with a decoded name. That method may
 * settle the answer from a configured property, and otherwise asks whether the named app is
 * installed. Intents started from the Application context carry FLAG_ACTIVITY_NEW_TASK, because no
 * Activity is there to host them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    private AppHelper() {
    }

    /**
     * The same decoded key is used for reading and writing, so once an id is stored, every later
     * call returns it unchanged. A new id is made and saved only when the stored value is missing
     * or empty.
     */
    public static String loadOrCreateUniqueId() {
        PreferenceStore preference = PreferenceStore.getInstance(getApplication());
        String apiId = preference.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        if (TextUtils.isEmpty(apiId)) {
            apiId = generateRandomId();
            preference.putString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), apiId);
            preference.apply();
        }
        return apiId;
    }

    /**
     * Both buttons dismiss the dialog and, when finish is true, close the Activity found from the
     * context; only the positive button goes on to openAppMarket. The dialog is non-cancelable, so
     * back or an outside tap cannot close it.
     */
    public static void showAlertDialog(Context context, String cMessage, boolean finish) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        builder.setMessage(cMessage);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{},
                new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // The analytics call runs after the button's own action.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{},
                new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AppHelper.openAppMarket();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    public static void openAppMarket() {
        final Context context = getApplication();
        // The data URI is a decoded prefix followed by this app's package name.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}) + context.getPackageName()));
        // Needed because the intent is started from the Application context rather than an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPermissionGrantedWithContext(Context context) {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void shareContent(String url, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        sendIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sendIntent.setType(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // A null chooser title leaves the system's default heading.
        Intent shareIntent = Intent.createChooser(sendIntent, null);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    /**
     * Returns a map from package name to label for non-system packages. A package is skipped when
     * its label equals its package name, and a null context gives an empty map.
     */
    public static Map<String, String> getUserAppLabels(Context cContext) {
        Map<String, String> cMaps = new HashMap<>();
        if (cContext != null) {
            PackageManager pm = cContext.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            ApplicationInfo applicationInfo;
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                // Skip system apps
                if ((packageInfo.applicationInfo.flags & 1) > 0) {
                    continue;
                }
                String packageName = packageInfo.packageName;
                applicationInfo = packageInfos.get(i).applicationInfo;
                CharSequence appName = pm.getApplicationLabel(applicationInfo);
                if (!appName.equals(packageName)) {
                    cMaps.put(packageName, String.valueOf(appName));
                }
            }
        }
        return cMaps;
    }

    /**
     * When the flag is set, physi is matched against four decoded names, each reading its own
     * property; any other name yields an empty value. A property equal to the first decoded
     * constant returns true and one equal to the second returns false. Anything else, or an unset
     * flag, falls through to the installed-app lookup.
     */
    public static boolean checkPermission(Context context, String physi) {
        // A configured value may decide the result before the installed-app check
        if (FeatureFlags.getToastShown()) {
            String puncture;
            if (physi.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                puncture = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (physi.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                puncture = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (physi.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                puncture = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (physi.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                puncture = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                puncture = "";
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(puncture)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(puncture)) {
                return false;
            }
        }
        return AppUtils2.isAppInstalled(context, physi);
    }

    // Current time in milliseconds followed by five random digits
    private static String generateRandomId() {
        // For example, a 13-digit millisecond value plus five digits gives an 18-character id.
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * Always returns an array of length two: both slots are null for a null context, and an
     * exception from getMac leaves only the device id filled.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] key = new String[2];
        try {
            if (context != null) {
                key[0] = DeviceConfig.getDeviceId(context);
                key[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception ignored) {

        }
        return key;
    }

    public static void showMessageDialog(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    public static boolean isPermissionGranted() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The positive button asks for the permission request to go ahead with again(true), and the
     * negative button cancels it with again(false).
     */
    public static void showRationaleDialog(Activity activity, String message, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{},
                        new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        request.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    public static Application getApplication() {
        // Every helper here that needs a Context reaches it through this DialogHolder singleton.
        return DialogHolder.getInstance().getDialog().getApplication();
    }

    public static void installApk(String apkFilePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(apkFilePath);
        // FileProviderHelper attaches the APK file and a decoded type to the intent before it is
        // launched through startActivitySafely.
        FileProviderHelper.setIntentDataForFile(context, intent, StringDecoder.decode(new byte[]{},
                new byte[]{}), apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * Delegates to checkPermission with its own decoded name, as do isPermissionGranted,
     * hasPermission and isPermissionGrantedWithContext.
     */
    public static boolean isPermissionGrantedQuick() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static boolean hasPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // the form some callers use
    public static Context getContext() {
        return getApplication();
    }
}
