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

public class AppUtils3 {
  // Cached after the first successful lookup in getFirstInstallTime
  private static long firstInstallTime;
  
  public static Drawable getAppIcon(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null || paramString == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Drawable drawable;
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      drawable = packageManager.getApplicationInfo(paramString, 0).loadIcon(packageManager);
    } catch (Exception exception) {
      exception.printStackTrace();
      drawable = null;
    } catch (OutOfMemoryError outOfMemoryError) {
      drawable = null;
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(
          l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return drawable;
  }
  
  public static boolean openUri(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    boolean bool = false;
    if (paramString == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return false;
    } 
    Uri uri = Uri.parse(paramString);
    if (uri != null) {
      Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
      intent.setFlags(268435456);
      try {
        paramContext.startActivity(intent);
        bool = true;
      } catch (Exception exception) {
        exception.printStackTrace();
      } 
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return bool;
  }
  
  public static String getExternalStorageRoot() {
    long l1 = System.currentTimeMillis();
    if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0]))) {
      String str = Environment.getExternalStorageDirectory().toString();
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1705386683608L) {
        System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return str;
    } 
    l1 = System.currentTimeMillis() - l1;
    if (l1 > 1705386683608L) {
      System.out.println(
          l1 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return null;
  }
  
  public static boolean isActivityResolvable(Context paramContext, ComponentName paramComponentName) {
    long l1 = System.currentTimeMillis();
    if (paramContext != null && paramComponentName != null)
      try {
        PackageManager packageManager = paramContext.getPackageManager();
        Intent intent = new Intent();
        intent.setComponent(paramComponentName);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
          long l = System.currentTimeMillis() - l1;
          if (l > 1705386683608L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
          } 
          return true;
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
      }  
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return false;
  }
  
  public static void ensurePermission(Context paramContext) {
    long l = System.currentTimeMillis();
    if (ContextCompat.checkSelfPermission(paramContext, StringDecoder.decode(new byte[0], new byte[0])) == 0) {
      Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
      intent.addFlags(268435456);
      paramContext.startActivity(intent);
    } else if (paramContext instanceof Activity) {
      ActivityCompat.requestPermissions((Activity)paramContext, new String[0], 1001);
    } 
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1705386683608L)
      System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0])); 
  }
  
  public static String getProcessName(Context paramContext) {
    long l1 = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 28) {
      String str = Application.getProcessName();
      if (!TextUtils.isEmpty(str)) {
        long l = System.currentTimeMillis() - l1;
        if (l > 1705386683608L) {
          System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return str;
      } 
    } 
    try {
      String str = StringDecoder.decode(new byte[0], new byte[0]);
      int j = android.os.Process.myPid();
      String str1 = StringDecoder.decode(new byte[0], new byte[0]);
      BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(str + j + str1)));
      str = bufferedReader.readLine().trim();
      bufferedReader.close();
      if (!TextUtils.isEmpty(str)) {
        long l = System.currentTimeMillis() - l1;
        if (l > 1705386683608L) {
          System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return str;
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    int i = android.os.Process.myPid();
    List<ActivityManager.RunningAppProcessInfo> list = ((ActivityManager)paramContext.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getRunningAppProcesses();
    if (list == null) {
      String str = getProcessNameByReflection();
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return str;
    } 
    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : list) {
      if (runningAppProcessInfo.pid == i) {
        String str = runningAppProcessInfo.processName;
        long l = System.currentTimeMillis() - l1;
        if (l > 1705386683608L) {
          System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        } 
        return str;
      } 
    } 
    l1 = System.currentTimeMillis() - l1;
    if (l1 > 1705386683608L)
      System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0])); 
    return null;
  }
  
  public static boolean installApk(Context paramContext, File paramFile) {
    long l1 = System.currentTimeMillis();
    Intent intent = buildInstallIntent(paramContext, paramFile);
    paramContext = paramContext.getApplicationContext();
    boolean bool = startIntent(paramContext, intent);
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return bool;
  }
  
  public static boolean startIntent(Context paramContext, Intent paramIntent) {
    long l = System.currentTimeMillis();
    try {
      paramContext.startActivity(paramIntent);
    } catch (Exception exception) {
      exception.printStackTrace();
      long l1 = System.currentTimeMillis() - l;
      if (l1 > 1705386683608L) {
        System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return false;
    } 
    long l2 = System.currentTimeMillis() - l;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return true;
  }
  
  public static String getProcessNameByReflection() {
    long l1 = System.currentTimeMillis();
    String str = null;
    try {
      Method method = Class.forName(StringDecoder.decode(new byte[0], new byte[0]), false, Application.class.getClassLoader()).getDeclaredMethod(StringDecoder.decode(new byte[0], new byte[0]));
      method.setAccessible(true);
      Object object = method.invoke(null);
      if (object instanceof String)
        str = (String)object; 
    } catch (Throwable throwable) {}
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return str;
  }
  
  public static Drawable getAppIconFromInfo(Context paramContext, ApplicationInfo paramApplicationInfo) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null || paramApplicationInfo == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Drawable drawable = paramApplicationInfo.loadIcon(paramContext.getPackageManager());
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return drawable;
  }
  
  public static int getVersionCode(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    int i = 0;
    try {
      int j = (paramContext.getPackageManager().getPackageInfo(paramString, 0)).versionCode;
      i = j;
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return i;
  }
  
  public static void openAppSettings(Context paramContext) {
    long l1 = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + paramContext.getPackageName());
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setData(uri);
    intent.setFlags(268435456);
    if (intent.resolveActivity(paramContext.getPackageManager()) != null) {
      startIntent(paramContext, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + paramContext.getPackageName()));
      intent.setFlags(268435456);
      if (intent.resolveActivity(paramContext.getPackageManager()) != null)
        startIntent(paramContext, intent); 
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  public static boolean launchApp(Context paramContext, String paramString) {
    long l = System.currentTimeMillis();
    boolean bool = true;
    try {
      Intent intent = paramContext.getPackageManager().getLaunchIntentForPackage(paramString);
      paramContext.startActivity(intent);
    } catch (Exception exception) {
      exception.printStackTrace();
      bool = false;
    } 
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1705386683608L) {
      System.out.println(l1 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return bool;
  }
  
  public static void openAppDetails(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + paramString);
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setData(uri);
    intent.setFlags(268435456);
    if (intent.resolveActivity(paramContext.getPackageManager()) != null) {
      startIntent(paramContext, intent);
    } else {
      intent.setData(Uri.parse(StringDecoder.decode(new byte[0], new byte[0]) + paramString));
      intent.setFlags(268435456);
      if (intent.resolveActivity(paramContext.getPackageManager()) != null)
        startIntent(paramContext, intent); 
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  public static Intent buildInstallIntent(Context paramContext, File paramFile) {
    long l1 = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setFlags(268435457);
    if (paramContext != null && paramFile.exists() && paramFile.isFile()) {
      Uri uri;
      // Newer targets need a content:// URI from the FileProvider instead of file://
      if (paramContext.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
        uri = FileProvider.getUriForFile(paramContext, paramContext.getPackageName() + StringDecoder.decode(new byte[0], new byte[0]), paramFile);
      } else {
        uri = Uri.fromFile(paramFile);
      } 
      intent.setDataAndType(uri, StringDecoder.decode(new byte[0], new byte[0]));
      long l = System.currentTimeMillis() - l1;
      if (l > 1705386683608L) {
        System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return intent;
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return intent;
  }
  
  public static int getAppIconResId(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null || paramString == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return 0;
    } 
    try {
      int i = (paramContext.getPackageManager().getApplicationInfo(paramString, 0)).icon;
      long l = System.currentTimeMillis() - l1;
      if (l > 1705386683608L) {
        System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return i;
    } catch (Exception exception) {
      exception.printStackTrace();
    } catch (OutOfMemoryError outOfMemoryError) {}
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return 0;
  }
  
  public static long getFirstInstallTime(Context paramContext) {
    long l1 = System.currentTimeMillis();
    long l2 = firstInstallTime;
    if (l2 != 0L) {
      l2 = System.currentTimeMillis() - l1;
      if (l2 > 1705386683608L) {
        System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return firstInstallTime;
    } 
    PackageManager packageManager = paramContext.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(paramContext.getPackageName(), 0);
      l2 = packageInfo.firstInstallTime;
      AppLogger.logDebug(
          StringDecoder.decode(new byte[0], new byte[0]), 
          StringDecoder.decode(new byte[0], new byte[0]) + l2 + 
          StringDecoder.decode(new byte[0], new byte[0]) + packageInfo.lastUpdateTime);
      firstInstallTime = l2;
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    l2 = firstInstallTime;
    long l3 = System.currentTimeMillis() - l1;
    if (l3 > 1705386683608L) {
      System.out.println(l3 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return l2;
  }
  
  public static String getAppLabel(Context paramContext, String paramString) {
    String str;
    long l1 = System.currentTimeMillis();
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(paramString, 0);
      str = packageManager.getApplicationLabel(applicationInfo).toString();
    } catch (Exception exception) {
      exception.printStackTrace();
      str = "";
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return str;
  }
  
  public static void startDefaultIntent(Context paramContext) {
    long l1 = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.addFlags(268435456);
    paramContext.startActivity(intent);
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
  
  public static Intent getLaunchIntent(String paramString, Context paramContext) {
    long l1 = System.currentTimeMillis();
    if (paramString == null || paramContext == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    Intent intent = paramContext.getPackageManager().getLaunchIntentForPackage(paramString);
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return intent;
  }
  
  public static List<String> getUserInstalledPackages(Context paramContext) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    List<PackageInfo> list = paramContext.getPackageManager().getInstalledPackages(0);
    List<String> packageNames = new ArrayList<>();
    // Skip system apps
    for (PackageInfo packageInfo : list) {
      if ((packageInfo.applicationInfo.flags & 0x1) == 0)
        packageNames.add(packageInfo.packageName); 
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return packageNames;
  }
  
  public static boolean isPackageInstalled(Context paramContext, String paramString) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null || paramString == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return false;
    } 
    PackageInfo packageInfo = null;
    try {
      packageInfo = paramContext.getPackageManager().getPackageInfo(paramString, 0);
    } catch (Exception exception) {} 
    boolean bool = true;
    if (packageInfo == null)
      bool = false; 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return bool;
  }
  
  public static String getAppLabelFromInfo(Context paramContext, ApplicationInfo paramApplicationInfo) {
    long l1 = System.currentTimeMillis();
    String str = "";
    if (paramContext == null || paramApplicationInfo == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return "";
    } 
    CharSequence label = paramApplicationInfo.loadLabel(paramContext.getPackageManager());
    if (label != null)
      str = label.toString(); 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return str;
  }
  
  public static Drawable getActivityIcon2(Context paramContext, ComponentName paramComponentName) {
    long l1 = System.currentTimeMillis();
    if (paramContext == null || paramComponentName == null) {
      l1 = System.currentTimeMillis() - l1;
      if (l1 > 1705386683608L) {
        System.out.println(
            l1 + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return null;
    } 
    try {
      PackageManager packageManager = paramContext.getPackageManager();
      Drawable drawable = packageManager.getActivityIcon(paramComponentName);
      long l = System.currentTimeMillis() - l1;
      if (l > 1705386683608L) {
        System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
      } 
      return drawable;
    } catch (Exception exception) {
      exception.printStackTrace();
    } catch (OutOfMemoryError outOfMemoryError) {}
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return null;
  }
  
  public static boolean canResolveUri(Context paramContext) {
    long l1 = System.currentTimeMillis();
    Uri uri = Uri.parse(StringDecoder.decode(new byte[0], new byte[0]));
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]), uri);
    boolean bool = false;
    if (intent.resolveActivity(paramContext.getPackageManager()) != null)
      bool = true; 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return bool;
  }
  
  public static String getVersionName(Context paramContext, String paramString) {
    String str;
    long l1 = System.currentTimeMillis();
    try {
      PackageInfo packageInfo = paramContext.getPackageManager().getPackageInfo(paramString, 0);
      str = packageInfo.versionName;
    } catch (Exception exception) {
      exception.printStackTrace();
      str = "";
    } 
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
    return str;
  }
  
  public static void startEmptyIntent(Context paramContext) {
    long l1 = System.currentTimeMillis();
    Intent intent = new Intent(StringDecoder.decode(new byte[0], new byte[0]));
    intent.setFlags(268435456);
    startIntent(paramContext, intent);
    long l2 = System.currentTimeMillis() - l1;
    if (l2 > 1705386683608L) {
      System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
    } 
  }
}
