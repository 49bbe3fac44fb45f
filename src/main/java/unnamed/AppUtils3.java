/*
 * Static helpers that wrap PackageManager and startActivity calls. They look up another package's
 * icon, label, version and launch intent, build and start intents for URIs, settings screens and
 * APK installs, and find the current process name. Most helpers catch the platform's lookup
 * exceptions and return null, 0, false or an empty string instead of throwing. installApk passes
 * the result of buildInstallIntent to startIntent, and the two settings helpers try one data URI
 * and then a second, starting an activity only when resolveActivity finds a handler. The only
 * shared state is the cached first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers pass in the Context that each lookup or start needs.
 */
public class AppUtils3 {
  // Cached after the first successful lookup in getFirstInstallTime
  private static long firstInstallTime;
  
  /**
   * Loads the icon through getApplicationInfo(packageName, 0).loadIcon. The result is null for
   * null arguments, for an unknown package (NameNotFoundException is caught as Exception) and for
   * an OutOfMemoryError while the drawable is built.
   */
  public static Drawable getAppIcon(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    if (context == null || packageName == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Drawable drawable;
    try {
      PackageManager packageManager = context.getPackageManager();
      drawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
    } catch (Exception exception) {
      exception.printStackTrace();
      drawable = null;
    } catch (OutOfMemoryError outOfMemoryError) {
      // Unlike the Exception branch, nothing is printed here; the caller just gets null.
      drawable = null;
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return drawable;
  }
  
  /**
   * Parses the string and starts an activity with the action from StringDecoder and the URI as its
   * data. The method returns true only if startActivity returned without throwing, so a missing
   * handler (ActivityNotFoundException) gives false. A null string returns false before parsing.
   */
  public static boolean openUri(Context context, String uriString) {
    long startTime = System.currentTimeMillis();
    boolean opened = false;
    if (uriString == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return false;
    } 
    Uri uri = Uri.parse(uriString);
    if (uri != null) {
      Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
      // startActivity from a non-Activity context needs this flag. Without it the call throws on
      // such contexts and the method reports false.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        context.startActivity(intent);
        opened = true;
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return opened;
  }
  
  /**
   * Returns the external storage directory path only when the current storage state equals,
   * ignoring case, the string from StringDecoder; otherwise it returns null.
   */
  public static String getExternalStorageRoot() {
    long startTime = System.currentTimeMillis();
    if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0]))) {
      String storagePath = Environment.getExternalStorageDirectory().toString();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return storagePath;
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(
          elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return null;
  }
  
  /**
   * Builds an explicit intent naming the component and asks queryIntentActivities whether any
   * activity matches. The result is true only for a non-empty match list; null arguments, an empty
   * list or an exception from the query all give false.
   */
  public static boolean isActivityResolvable(Context context, ComponentName componentName) {
    long startTime = System.currentTimeMillis();
    // This if has no braces, so the try is its whole body and the false path below serves both the
    // null-argument case and the no-match case.
    if (context != null && componentName != null)
      try {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setComponent(componentName);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1705386683608L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          } 
          return true;
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
      }  
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return false;
  }
  
  /**
   * Checks one permission whose name comes from StringDecoder. When it is granted, an activity for
   * a decoded action is started. Otherwise permissions are requested only if the context is an
   * Activity, and the result arrives in that Activity's onRequestPermissionsResult with request
   * code 1001. Any other context does nothing when the permission is missing.
   */
  public static void ensurePermission(Context context) {
    long startTime = System.currentTimeMillis();
    if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[0], new byte[0])) == PackageManager.PERMISSION_GRANTED) {
      Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // There is no try here, unlike startIntent, so a missing handler throws straight to the
      // caller.
      context.startActivity(intent);
    } else if (context instanceof Activity) {
      ActivityCompat.requestPermissions((Activity)context, new String[0], 1001);
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L)
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0])); 
  }
  
  /**
   * Tries three sources in order and returns the first usable name. These are
   * Application.getProcessName, then the first line of a file whose path is built from two decoded
   * strings around this pid, then the running-process list from ActivityManager. An empty name
   * from either of the first two sources falls through to the next.
   */
  public static String getProcessName(Context context) {
    long startTime = System.currentTimeMillis();
    // Application.getProcessName exists only from API 28, so this guard keeps older devices from
    // hitting NoSuchMethodError.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = Application.getProcessName();
      if (!TextUtils.isEmpty(processName)) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683608L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return processName;
      } 
    } 
    try {
      String str = StringDecoder.decode(new byte[0], new byte[0]);
      int processId = android.os.Process.myPid();
      String pathSuffix = StringDecoder.decode(new byte[0], new byte[0]);
      BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(str + processId + pathSuffix)));
      // readLine returns null on an empty file, so trim throws NullPointerException. The catch
      // below turns that into a fall-through to the ActivityManager lookup.
      str = bufferedReader.readLine().trim();
      bufferedReader.close();
      if (!TextUtils.isEmpty(str)) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683608L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return str;
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    int pid = android.os.Process.myPid();
    // getRunningAppProcesses may return null, and then the reflective lookup is the last resort.
    // Otherwise the entry whose pid matches is used; with pid 1234 and entries for pids 1000 and
    // 1234, the second entry's name is returned. If no entry matches, the method returns null.
    List<ActivityManager.RunningAppProcessInfo> list = ((ActivityManager)context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getRunningAppProcesses();
    if (list == null) {
      String processName = getProcessNameByReflection();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return processName;
    } 
    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : list) {
      if (runningAppProcessInfo.pid == pid) {
        String processName = runningAppProcessInfo.processName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683608L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return processName;
      } 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L)
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0])); 
    return null;
  }
  
  /**
   * Builds the install intent with the caller's context, so FileProvider resolves against it, and
   * only then switches to the application context for starting. This works because the intent
   * already carries FLAG_ACTIVITY_NEW_TASK. A null context passes buildInstallIntent's check but
   * throws NullPointerException at getApplicationContext.
   */
  public static boolean installApk(Context context, File apkFile) {
    long startTime = System.currentTimeMillis();
    Intent intent = buildInstallIntent(context, apkFile);
    context = context.getApplicationContext();
    boolean started = startIntent(context, intent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return started;
  }
  
  /**
   * Maps a start attempt to a boolean. Any exception, such as ActivityNotFoundException or
   * SecurityException, is printed and reported as false, so callers never see it thrown.
   */
  public static boolean startIntent(Context context, Intent intent) {
    long startTime = System.currentTimeMillis();
    try {
      context.startActivity(intent);
    } catch (Exception exception) {
      exception.printStackTrace();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return false;
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return true;
  }
  
  /**
   * Loads a class named by a decoded string through the Application class loader without
   * initializing it, then finds a declared no-argument method whose name is also decoded. The
   * method is invoked with a null receiver, so it must be static. The result is kept only if it is
   * a String; any Throwable, such as a missing class or method, leaves null.
   */
  public static String getProcessNameByReflection() {
    long startTime = System.currentTimeMillis();
    String processName = null;
    try {
      Method method = Class.forName(StringDecoder.decode(new byte[0], new byte[0]), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]));
      method.setAccessible(true);
      Object object = method.invoke(null);
      if (object instanceof String)
        processName = (String)object; 
    } catch (Throwable throwable) {}
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return processName;
  }
  
  /**
   * Does the same as getAppIcon but skips the package lookup, because the caller already holds the
   * ApplicationInfo. Unlike getAppIcon it catches nothing, so an exception or OutOfMemoryError
   * from loadIcon reaches the caller.
   */
  public static Drawable getAppIconFromInfo(Context context, ApplicationInfo appInfo) {
    long startTime = System.currentTimeMillis();
    if (context == null || appInfo == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Drawable drawable = appInfo.loadIcon(context.getPackageManager());
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return drawable;
  }
  
  /**
   * Returns 0 when the lookup throws, so a caller cannot tell a missing package from one whose
   * versionCode really is 0.
   */
  public static int getVersionCode(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    int versionCode = 0;
    try {
      int packageVersionCode = (context.getPackageManager().getPackageInfo(packageName, 0)).versionCode;
      versionCode = packageVersionCode;
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return versionCode;
  }
  
  /**
   * Builds a URI from a decoded prefix plus this app's own package name, attached to an intent for
   * a decoded action. If no activity resolves it, a second decoded prefix is tried once. Checking
   * resolveActivity first avoids ActivityNotFoundException. When neither URI resolves, nothing
   * starts and no error is reported.
   */
  public static void openAppSettings(Context context) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + context.getPackageName());
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setData(uri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      startIntent(context, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + context.getPackageName()));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (intent.resolveActivity(context.getPackageManager()) != null)
        startIntent(context, intent); 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  /**
   * launched starts as true and turns false only when getLaunchIntentForPackage or startActivity
   * throws.
   */
  public static boolean launchApp(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    boolean launched = true;
    try {
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      context.startActivity(intent);
    } catch (Exception exception) {
      exception.printStackTrace();
      launched = false;
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return launched;
  }
  
  /**
   * Uses the same two-step resolve as openAppSettings, but for any package name passed in. A null
   * name is concatenated as the text "null" and simply fails to resolve.
   */
  public static void openAppDetails(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + packageName);
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setData(uri);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      startIntent(context, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + packageName));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (intent.resolveActivity(context.getPackageManager()) != null)
        startIntent(context, intent); 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  /**
   * Always returns an intent with the new-task and read-grant flags. Data and type are set only
   * when the context is non-null and apkFile is an existing regular file; otherwise the returned
   * intent carries no data. A null apkFile throws NullPointerException at exists.
   */
  public static Intent buildInstallIntent(Context context, File apkFile) {
    long startTime = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    if (context != null && apkFile.exists() && apkFile.isFile()) {
      Uri uri;
      // Newer targets need a content:// URI from the FileProvider instead of file://
      if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The authority is the package name plus a decoded suffix. It must match a provider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException, which is not
        // caught here.
        uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[0], new byte[0]), apkFile);
      } else {
        uri = Uri.fromFile(apkFile);
      } 
      // FLAG_GRANT_READ_URI_PERMISSION, set above, lets the receiving activity read this content
      // URI.
      intent.setDataAndType(uri, StringDecoder.decode(new byte[0], new byte[0]));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return intent;
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return intent;
  }
  
  /**
   * Reads ApplicationInfo.icon without loading the drawable. The result is 0 for null arguments,
   * for a lookup failure and for an app that declares no icon, since the field is 0 then.
   */
  public static int getAppIconResId(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    if (context == null || packageName == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return 0;
    } 
    try {
      int iconResId = (context.getPackageManager().getApplicationInfo(packageName, 0)).icon;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return iconResId;
    } catch (Exception exception) {
      exception.printStackTrace();
    } catch (OutOfMemoryError outOfMemoryError) {}
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return 0;
  }
  
  /**
   * Memoizes this app's own PackageInfo.firstInstallTime in the static field; the debug log also
   * records lastUpdateTime. A later call with a non-zero cache returns at once without touching
   * the context.
   */
  public static long getFirstInstallTime(Context context) {
    long startTime = System.currentTimeMillis();
    long installTime = firstInstallTime;
    if (installTime != 0L) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return firstInstallTime;
    } 
    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      installTime = packageInfo.firstInstallTime;
      AppLogger.logDebug(
          StringDecoder.decode(new byte[0], new byte[0]), 
          StringDecoder.decode(new byte[0], new byte[0]) + installTime + 
          StringDecoder.decode(new byte[0], new byte[0]) + packageInfo.lastUpdateTime);
      firstInstallTime = installTime;
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    // Rereads the field, so a lookup that threw returns 0 rather than a partly set local value.
    installTime = firstInstallTime;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return installTime;
  }
  
  /**
   * The whole lookup sits inside the try, so a null context, a null name or an unknown package all
   * yield the empty string.
   */
  public static String getAppLabel(Context context, String packageName) {
    String appLabel;
    long startTime = System.currentTimeMillis();
    try {
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      appLabel = packageManager.getApplicationLabel(applicationInfo).toString();
    } catch (Exception exception) {
      exception.printStackTrace();
      appLabel = "";
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return appLabel;
  }
  
  /**
   * Starts an activity for a decoded action with no try, so a failure throws to the caller, unlike
   * startEmptyIntent, which goes through startIntent.
   */
  public static void startDefaultIntent(Context context) {
    long startTime = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  /**
   * Returns null for null arguments, and also when the package has no launcher activity or is not
   * found, because getLaunchIntentForPackage returns null then.
   */
  public static Intent getLaunchIntent(String packageName, Context context) {
    long startTime = System.currentTimeMillis();
    if (packageName == null || context == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return intent;
  }
  
  /**
   * Returns null, not an empty list, for a null context.
   */
  public static List<String> getUserInstalledPackages(Context context) {
    long startTime = System.currentTimeMillis();
    if (context == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
    List<String> packageNames = new ArrayList<>();
    // Skip system apps
    for (PackageInfo packageInfo : list) {
      // Updated system apps still carry FLAG_SYSTEM, so they are excluded as well. With three
      // packages of which one is a system app, the list holds the other two names. On API 30 and
      // later, package visibility also limits what getInstalledPackages returns.
      if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
        packageNames.add(packageInfo.packageName); 
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return packageNames;
  }
  
  public static boolean isPackageInstalled(Context context, String packageName) {
    long startTime = System.currentTimeMillis();
    if (context == null || packageName == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return false;
    } 
    PackageInfo packageInfo = null;
    try {
      // Any exception, typically NameNotFoundException, leaves packageInfo null, which is reported
      // as not installed.
      packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (Exception exception) {} 
    boolean installed = true;
    if (packageInfo == null)
      installed = false; 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return installed;
  }
  
  /**
   * Returns an empty string for null arguments or a null label, so callers never receive null.
   */
  public static String getAppLabelFromInfo(Context context, ApplicationInfo appInfo) {
    long startTime = System.currentTimeMillis();
    String appLabel = "";
    if (context == null || appInfo == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return "";
    } 
    CharSequence label = appInfo.loadLabel(context.getPackageManager());
    if (label != null)
      appLabel = label.toString(); 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return appLabel;
  }
  
  /**
   * getActivityIcon throws NameNotFoundException for an unknown component. That case, an
   * OutOfMemoryError and null arguments all give null.
   */
  public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
    long startTime = System.currentTimeMillis();
    if (context == null || componentName == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    try {
      PackageManager packageManager = context.getPackageManager();
      Drawable drawable = packageManager.getActivityIcon(componentName);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705386683608L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return drawable;
    } catch (Exception exception) {
      exception.printStackTrace();
    } catch (OutOfMemoryError outOfMemoryError) {}
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return null;
  }
  
  /**
   * Only asks whether some activity handles a fixed decoded action and URI; nothing is started. A
   * null context throws NullPointerException.
   */
  public static boolean canResolveUri(Context context) {
    long startTime = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]));
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
    boolean resolvable = false;
    if (intent.resolveActivity(context.getPackageManager()) != null)
      resolvable = true; 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return resolvable;
  }
  
  public static String getVersionName(Context context, String packageName) {
    String versionName;
    long startTime = System.currentTimeMillis();
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
      // versionName is null when the package declares none, so callers can get null as well as an
      // empty string.
      versionName = packageInfo.versionName;
    } catch (Exception exception) {
      exception.printStackTrace();
      versionName = "";
    } 
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return versionName;
  }
  
  /**
   * Any failure to start is printed and swallowed inside startIntent, and the boolean it returns
   * is ignored here.
   */
  public static void startEmptyIntent(Context context) {
    long startTime = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startIntent(context, intent);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1705386683608L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
}
