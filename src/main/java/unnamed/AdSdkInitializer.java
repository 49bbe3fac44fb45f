/*
 * Sets up an advertising SDK and the MdidSdkHelper identifier SDK as a BaseInitializer subclass.
 * initialize checks the app id, gives secondary processes their own WebView data directory on API
 * 28+, runs initAdSdk only in processes whose name starts with the package name, and then starts
 * MdidSdkHelper, whose callback onOaidReceived logs the OAID. attachActivity later applies
 * MobadsPermissionSettings flags through requestPermissions while the inherited enabled flag is
 * set, then clears that flag. getAppId, isAvailable and isEnabledForCode give fixed answers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends BaseInitializer {

    private static final String appListKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final String channelId = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Finds the calling process's name by matching android.os.Process.myPid() against the
     * ActivityManager's running processes, returning null for a null context or when no entry
     * matches.
     */
    private String getCurrentProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (ActivityManager.RunningAppProcessInfo appProcess :
                    activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    String positional = appProcess.processName;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705386683738L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return positional;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    /**
     * checkSelfPermission needs API 23, so attachActivity calls this only when SDK_INT is at least
     * 23. Each check compares against 0, which is PackageManager.PERMISSION_GRANTED. A flag is
     * therefore set to true only when its permission is not granted, and location is set when
     * either of the two checked permissions is missing.
     */
    @TargetApi(23)
    private void requestPermissions(final Activity activity) {
        long start = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != 0 || activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != 0) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefStore handler = new PrefStore(activity, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // The app list permission is only granted on the first call
        boolean positional = handler.getBoolean(appListKey, false);
        // Once the PrefStore key reads true, this returns before setPermissionAppList, while the
        // device-ID, storage and location flags above are still rechecked on every call.
        if (positional) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        handler.putBoolean(appListKey, true);
        MobadsPermissionSettings.setPermissionAppList(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * isSuccess is not consulted, and a null supplier produces no log line.
     */
    private static void onOaidReceived(boolean isSuccess, final IdSupplier idSupplier) {
        long start = System.currentTimeMillis();
        if (idSupplier != null) {
            String oaid = idSupplier.getOAID();
            AppLogger.logWarn(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{})
                    + oaid);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The config is built against the application context, not the given one. After init, the
     * read-device-ID flag is set to true no matter what requestPermissions decided.
     */
    private void initAdSdk(Context context, AdConfig9 parameters) {
        long start = System.currentTimeMillis();
        BDAdConfig baiduBuilder = new BDAdConfig.Builder().setAppName(parameters.getAppName()).
                setAppsid(parameters.getAppIdOrDefault()).build(context.getApplicationContext());
        baiduBuilder.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context, AdConfig9 parameters) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null or zero length. A missing id therefore stops here,
        // before the process checks and before MdidSdkHelper starts.
        if (TextUtils.isEmpty(parameters.getAppIdOrDefault())) {
            AppLogger.logErrorSimple(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683738L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String processName = AppUtils3.getProcessName(context);
        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = context.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // For example, with package com.example.app, the process com.example.app:push gets a
        // WebView suffix above and still passes this prefix test, so the ad SDK starts there too.
        // A null or unrelated name skips initAdSdk and markInitialized but still reaches
        // MdidSdkHelper.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            this.initAdSdk(context, parameters);
            markInitialized();
        }
        try {
            // Catching Throwable keeps errors such as a class missing at runtime from escaping
            // initialize; they are only printed.
            int result = MdidSdkHelper.InitSdk(AppSdk.getApp(), true, (b, idSupplier) -> onOaidReceived(b, idSupplier));
            String tag = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger.logInfoSimple(tag, message + result);
        } catch (Throwable positioned) {
            positioned.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void attachActivity(final Activity activity) {
        long start = System.currentTimeMillis();
        super.attachActivity(activity);
        // enabled is cleared even when SDK_INT is below 23, so later activities skip
        // requestPermissions.
        if (enabled) {
            if (Build.VERSION.SDK_INT >= 23) {
                this.requestPermissions(activity);
            }
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        String result = channelId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int format) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isEnabledForCode(int code) {
        long start = System.currentTimeMillis();
        // For example, code 5 or 6 gives true, and 4 or 7 gives false.
        boolean result = code == 6 || code == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
