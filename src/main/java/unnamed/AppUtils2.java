/*
 * Stateless static helpers built on PackageManager, ActivityManager and NotificationManager:
 * package version, name, icon and install checks, launching activities, foreground and top-task
 * checks, a self-cancelling notification, and process-name lookup. Each method takes the caller's
 * Context and keeps nothing between calls. Most catch exceptions and fall back to a default such
 * as an empty string, 0, false or null instead of throwing, so callers must treat those defaults
 * as "unknown".
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils2 {

    /**
     * 获取应用版本名称
     *
     * @param context     context
     * @param packageName packageName
     * @return versionName
     */
    public static String getVersionName(Context context, String packageName) {
        // Stays empty when the package is not installed or the lookup throws, so an empty result
        // cannot be told apart from a lookup failure.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 通知
     *
     * @param iconRes
     * @param context
     * @param title
     * @param content
     */
    public static void showNotification(@DrawableRes int iconRes, final Context context, String title, String content) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification build = new NotificationCompat.Builder(context).setSmallIcon(iconRes)
                    .setContentTitle(title).setContentText(content).setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true).build();
            String tag = context.getString(R.string.app_name);
            int id = 65670;
            // The tag is the app name and the id is fixed at 65670, so a later call replaces the
            // earlier notification instead of stacking a second one.
            notificationManager.notify(tag, id, build);
            PushAutoTrackHelper.onNotify(notificationManager, tag, id, build);
            // A throwaway thread sleeps 2000 ms and then cancels by the same tag and id, so the
            // notification shows for about two seconds; a newer notification posted inside that
            // window is cancelled by the older thread too.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {
        }
    }


    /**
     * 判断app是否位于前台
     *
     * @param context
     * @return true位于前台
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // Returns true only when a process has foreground importance and its name equals this
        // app's main process name; a foreground secondary process with a different name does not
        // count.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动一个App
     *
     * @param context
     * @param packageName
     */
    public static boolean launchApp(Context context, String packageName) {
        try {
            // Any exception thrown while starting the launch intent is caught and reported as
            // false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取应用版本号
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int getVersionCode(Context context, String packageName) {
        // Stays 0 when the package is missing or the lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断本地Apk安装包是否合法
     *
     * @param context 当前上下文
     * @param apkPath 本地Apk的路径
     * @return true 合法，false 非法
     */
    public static Boolean isApkValid(Context context, String apkPath) {
        String packageName = "";
        try {
            // getPackageArchiveInfo parses the APK file without installing it; the file counts as
            // valid only if parsing yields a non-empty package name.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        // Always a non-null Boolean: a null PackageInfo or any exception leaves the name empty,
        // which gives false.
        return !TextUtils.isEmpty(packageName);
    }


    /**
     * 获取应用的Icon
     *
     * @param context     context
     * @param packageName 包名
     * @return Drawable
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // A null context or empty name returns null before the PackageManager is queried; a failed
        // lookup below also returns null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        Drawable appDrawable = null;
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            appDrawable = appInfo.loadIcon(packageManager);
        } catch (Exception e) {
        }
        return appDrawable;
    }


    /**
     * 获取当前进程的名称
     *
     * @param context
     * @return 进程名称
     */
    public static String getProcessName(Context context) {
        // Android 9.0以上可以直接获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, the Application static method answers directly, and only an
            // empty result drops through to the fallbacks.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        // 再尝试按 pid 读取文件
        try {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reads the first line of a file whose path is built from the current pid; a missing
            // file or a null line (trim on null throws) is caught and falls through to
            // ActivityManager.
            BufferedReader reader = new BufferedReader(new FileReader(new File(prefix + myPid + suffix)));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 使用ActivityManager
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // A non-null list with no matching pid returns null here, so the reflection fallback runs
        // only when getRunningAppProcesses returns null.
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
            return null;
        }

        // 最后使用反射获取
        return getProcessNameByReflection();
    }


    /**
     * 打开外部应用或者页面
     *
     * @param context
     * @param intent
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                // 非Activity上下文需要添加这个flag
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The flag is added to the caller's own Intent, so a reused Intent keeps
            // FLAG_ACTIVITY_NEW_TASK afterwards.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取栈顶Activity的名称
     *
     * @param context
     * @return
     */
    public static String getTopActivityName(Context context) {
        // At most 10 tasks are requested; with tasks [otherApp, thisApp] the loop stops at i = 1
        // and returns that task's top activity, but if none match, minNum stays 0 and another
        // app's top activity is returned.
        int maxNum = 10;
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(maxNum);

        String currentPackageName = context.getPackageName();
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            int minNum = 0;
            final int maxRange = runningTaskInfos.size();
            for (int i = 0; i < maxRange; i++) {
                final ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(currentPackageName) ||
                        runningTaskInfo.baseActivity.getPackageName().equals(currentPackageName)) {
                    minNum = i;
                    break;

                }
            }
            // Returns the class name of the top activity in the chosen task, which may belong to
            // another package even when only the base activity matched.
            return runningTaskInfos.get(minNum).topActivity.getClassName();
        }
        return null;
    }

    /**
     * 将本应用的任务栈移到前台
     *
     * @param context
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scans up to 50 tasks and moves only the first one whose top activity belongs to this
        // package; a task where this app is only the base activity is skipped.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(50)) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                break;
            }
        }
    }


    /**
     * 获取应用名字
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Any lookup failure, including an unknown package, returns null rather than throwing.
            return applicationInfo.loadLabel(packageManager).toString();
        } catch (Exception e) {
            return null;
        }
    }


    public static String getProcessNameByReflection() {
        try {
            // Loads the named class without running its static initializer and calls a declared
            // no-argument static method on it, since invoke receives null as the target.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method getProcNameMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getProcNameMethod.setAccessible(true);
            Object processName = getProcNameMethod.invoke(null);
            if (processName instanceof String) {
                return (String) processName;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * app是否显示在最前面
     *
     * @param context
     * @return
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True when any of up to 50 running tasks has this package's activity on top, not only the
        // frontmost task.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(50)) {
            if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断app是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context or empty name returns false without querying; a lookup exception leaves
        // packageInfo null, which also gives false.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean isInstalled = packageInfo != null;

        return isInstalled;
    }


}
