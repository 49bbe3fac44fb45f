package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    public static final boolean isAtLeastKitKat = android.os.Build.VERSION.SDK_INT >= 19;

    private static String macAddressCache = null;
    private static double[] lastLocation = null;
    private static String imeiCache = null;
    private static boolean largeScreenCached = false;
    private static boolean largeScreenChecked = false;
    private static String simOperatorCache = null;

    private static String userAgent = null;
    private static String httpAgent = null;
    private static boolean uaInitStarted = false;
    private static long firstInstallTime = 0;

    public static String getVersionName(Context context) {
        long s = System.currentTimeMillis();
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static boolean isEnvironmentValid() {
        long s = System.currentTimeMillis();
        boolean env = isAppKeyValid(true);
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return env;
    }

    public static boolean isManufacturerMatched() {
        long s = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        boolean isMatch = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim());
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683610L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMatch;
    }

    public static double[] getLocation(Context context) {
        long s = System.currentTimeMillis();
        if (lastLocation != null) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            boolean fineLocPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0;
            if (fineLocPermission && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
                long e2 = System.currentTimeMillis();
                long time2 = e2 - s;
                if (time2 > 1705386683609L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        if (!isLocationEnabled(context)) {
            long e3 = System.currentTimeMillis();
            long time3 = e3 - s;
            if (time3 > 1705386683609L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        List<String> providers = lm.getProviders(true);
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long e4 = System.currentTimeMillis();
            long time4 = e4 - s;
            if (time4 > 1705386683609L) {
                System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }
        long e5 = System.currentTimeMillis();
        long time5 = e5 - s;
        if (time5 > 1705386683609L) {
            System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static String getImsi(Context context) {
        long s = System.currentTimeMillis();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion >= 29) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String imsi = tm.getSubscriberId();
            long e2 = System.currentTimeMillis();
            long time2 = e2 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long e3 = System.currentTimeMillis();
        long time3 = e3 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getUserAgent() {
        long s = System.currentTimeMillis();
        String str = userAgent;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getMacAddress(Context context) {
        long s = System.currentTimeMillis();
        String macAddress = macAddressCache;
        if (macAddress != null) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            macAddress = getMacFromCommand();
        } else {
            macAddress = getMacFromInterfaces();
        }
        if (macAddress != null) {
            macAddressCache = macAddress;
        }
        long e2 = System.currentTimeMillis();
        long time2 = e2 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    public static boolean isAdbEnabled(Context context) {
        long s = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e2) {
            long e3 = System.currentTimeMillis();
            long time2 = e3 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static int getScreenHeight(Context context) {
        long s = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int i = dm.heightPixels;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private static String getWifiMacAddress(Context context) {
        long s = System.currentTimeMillis();
        if (context == null) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        WifiManager mWifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo mWinfo = null;
        try {
            mWinfo = mWifi.getConnectionInfo();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (mWinfo == null) {
            long e3 = System.currentTimeMillis();
            long time2 = e3 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String macAddress = mWinfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long e4 = System.currentTimeMillis();
        long time3 = e4 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    public static boolean isNetworkConnected(Context context) {
        long s = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        boolean ret = networkInfo.isConnected();
                        long e = System.currentTimeMillis();
                        long time = e - s;
                        if (time > 1705386683609L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long e3 = System.currentTimeMillis();
        long time2 = e3 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isAppKeyValid(boolean fallbackResult) {
        long s = System.currentTimeMillis();
        Application app = ModuleRegistry.getModule(DeviceConfig2.class).getApplication();
        String appkey = app == null ? "" : DeviceInfoReporter.getDeviceIdentifier(app);
        if (TextUtils.isEmpty(appkey)) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char c = appkey.charAt(appkey.length() - 1);
        // An even last character inverts the given result
        if (c % 2 != 1) {
            fallbackResult ^= true;
        }
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e2 = System.currentTimeMillis();
        long time2 = e2 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackResult;
    }

    public static int getScreenWidth(Context context) {
        long s = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int i = dm.widthPixels;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String getSimCountryCode(Context context) {
        long s = System.currentTimeMillis();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        if (simCountry == null || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    public static boolean isWifiConnected(Context context) {
        long s = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.isConnected() && networkInfo.getType() == 1) {
                            long e = System.currentTimeMillis();
                            long time = e - s;
                            if (time > 1705386683609L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long e3 = System.currentTimeMillis();
        long time2 = e3 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static String getNetworkType(Context context) {
        long s = System.currentTimeMillis();
        String type = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                if (netInfo.getType() == 1) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (netInfo.getType() == 0) {
                    switch (netInfo.getSubtype()) {
                        case 1:
                        case 2:
                            type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case 13:
                            type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long e2 = System.currentTimeMillis();
        long time = e2 - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public static String getSimOperator2(Context context) {
        long s = System.currentTimeMillis();
        String op = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                op = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return op;
    }

    private static String getMacFromInterfaces() {
        long s = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface nif = all.nextElement();
                if (nif == null) {
                    break;
                }
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        long e = System.currentTimeMillis();
                        long time = e - s;
                        if (time > 1705386683609L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (Byte b : macBytes) {
                        res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    if (!TextUtils.isEmpty(res1)) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    String sb = res1.toString();
                    long e2 = System.currentTimeMillis();
                    long time2 = e2 - s;
                    if (time2 > 1705386683609L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sb;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        long e4 = System.currentTimeMillis();
        long time3 = e4 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    private static boolean isLocationEnabled(Context context) {
        long s = System.currentTimeMillis();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gps || network;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    private static String getMacFromCommand() {
        long s = System.currentTimeMillis();
        String mac = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader in = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(in);
            String line = "";
            while (true) {
                if (line != null) {
                    line = input.readLine();
                    if (line != null) {
                        mac = line.trim();
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long e2 = System.currentTimeMillis();
        long time = e2 - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    public static String setHttpAgent(String ageent) {
        long s = System.currentTimeMillis();
        httpAgent = ageent;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683610L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageent;
    }

    public static int getVersionCode(Context context) {
        long s = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long e2 = System.currentTimeMillis();
        long time = e2 - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static boolean isSimCardReady() {
        long s = System.currentTimeMillis();
        try {
            boolean simCardReady = PhoneUtils.isSimCardReady();
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simCardReady;
        } catch (Throwable th) {
            long e2 = System.currentTimeMillis();
            long time2 = e2 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    public static long getFirstInstallTime(Context context) {
        long s = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        long firstInstallTime2 = 0;
        PackageManager pm = context.getPackageManager();
        try {
            firstInstallTime2 = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        firstInstallTime = firstInstallTime2;
        long e3 = System.currentTimeMillis();
        long time2 = e3 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime2;
    }

    public static String getCachedValue(Context context, String key) {
        long s = System.currentTimeMillis();
        String value = SharedValueReader.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(value)) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String value2 = SharedValueReader.queryProviderValue(context, key);
        if (!TextUtils.isEmpty(value2)) {
            long e2 = System.currentTimeMillis();
            long time2 = e2 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        }
        long e3 = System.currentTimeMillis();
        long time3 = e3 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static int getCpuCount() {
        long s = System.currentTimeMillis();
        int i = Runtime.getRuntime().availableProcessors();
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean isLargeScreen(Context context) {
        long s = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean z = largeScreenCached;
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        largeScreenChecked = true;
        boolean z2 = isLargeScreenLayout(context);
        largeScreenCached = z2;
        long e2 = System.currentTimeMillis();
        long time2 = e2 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long s = System.currentTimeMillis();
        String str = imeiCache;
        if (str != null) {
            if (!TextUtils.isEmpty(str)) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
            }
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imeiCache;
        }
        String imei = null;
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        if (Build.VERSION.SDK_INT >= 29) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!deviceConfig.isOfflineEnabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26) {
                imei = telephonyService.getImei();
            } else {
                imei = telephonyService.getDeviceId();
            }
            if (imei == null) {
                imeiCache = "";
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        imeiCache = imei;
        long e2 = System.currentTimeMillis();
        long time2 = e2 - s;
        if (time2 > 1705386683609L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    public static String getLocaleTag(Context context) {
        long s = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null && (simCountry = tm.getSimCountryIso()) != null && !simCountry.equals("")) {
                simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountry.toLowerCase());
            }
        } catch (Throwable th) {
        }
        if (simCountry == null || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (simCountry == null) {
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    public static String setUserAgent(String ageent) {
        long s = System.currentTimeMillis();
        userAgent = ageent;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683610L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageent;
    }

    public static void initUserAgent(Context context) {
        long s = System.currentTimeMillis();
        if (uaInitStarted) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (userAgent != null || httpAgent != null) {
            long e2 = System.currentTimeMillis();
            long time2 = e2 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    long s = System.currentTimeMillis();
                    try {
                        DeviceInfo.setHttpAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long e2 = System.currentTimeMillis();
                    long time = e2 - s;
                    if (time > 1705386683609L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            uaInitStarted = true;
            long e3 = System.currentTimeMillis();
            long time3 = e3 - s;
            if (time3 > 1705386683609L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static boolean isAdbEnabledAlt(Context context) {
        long s = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e2) {
            long e3 = System.currentTimeMillis();
            long time2 = e3 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isAppOpsAllowed(Context context) {
        long s = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                boolean allowed = manager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName) == 0;
                long e = System.currentTimeMillis();
                long time = e - s;
                if (time > 1705386683609L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            } catch (Exception e2) {
                e2.printStackTrace();
                long e3 = System.currentTimeMillis();
                long time2 = e3 - s;
                if (time2 > 1705386683609L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long e4 = System.currentTimeMillis();
        long time3 = e4 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String getUniqueDeviceId(Context context) {
        long s = System.currentTimeMillis();
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        if (deviceConfig != null) {
            String sessionId = deviceConfig.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                long e = System.currentTimeMillis();
                long time = e - s;
                if (time > 1705386683609L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sessionId;
            }
        }
        if (deviceConfig != null && deviceConfig.isDebug()) {
            String value = getCachedValue(context, deviceConfig.getChannel());
            if (!TextUtils.isEmpty(value)) {
                long e2 = System.currentTimeMillis();
                long time2 = e2 - s;
                if (time2 > 1705386683609L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
            String cached = SharedValueReader.getCachedValue(context, deviceConfig.getChannel());
            if (!TextUtils.isEmpty(cached)) {
                long e3 = System.currentTimeMillis();
                long time3 = e3 - s;
                if (time3 > 1705386683609L) {
                    System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cached;
            }
        }
        String simOperatorAlt = simOperatorCache;
        if (simOperatorAlt != null) {
            long e4 = System.currentTimeMillis();
            long time4 = e4 - s;
            if (time4 > 1705386683609L) {
                System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simOperatorAlt;
        }
        if (deviceConfig.isSandbox()) {
            long e5 = System.currentTimeMillis();
            long time5 = e5 - s;
            if (time5 > 1705386683609L) {
                System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String simOperatorAlt2 = getAndroidId(context);
        if (!TextUtils.isEmpty(simOperatorAlt2)) {
            simOperatorCache = simOperatorAlt2;
        }
        long e6 = System.currentTimeMillis();
        long time6 = e6 - s;
        if (time6 > 1705386683609L) {
            System.out.println(time6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperatorAlt2;
    }

    /** The device's model name (StatsReporter2's device-info upload). */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static String getScreenResolution(Context context) {
        long s = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String str = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private static boolean isLargeScreenLayout(Context context) {
        long s = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    public static boolean isManufacturerMatchedAlt() {
        long s = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        boolean isMatch = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim());
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683610L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMatch;
    }

    public static String getAndroidId(Context context) {
        long s = System.currentTimeMillis();
        String str = simOperatorCache;
        if (str != null) {
            long e = System.currentTimeMillis();
            long time = e - s;
            if (time > 1705386683609L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        if (deviceConfig.isSandbox()) {
            long e2 = System.currentTimeMillis();
            long time2 = e2 - s;
            if (time2 > 1705386683609L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            simOperatorCache = androidId;
        }
        long e3 = System.currentTimeMillis();
        long time3 = e3 - s;
        if (time3 > 1705386683609L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    public static String getHttpAgent() {
        long s = System.currentTimeMillis();
        String str = httpAgent;
        long e = System.currentTimeMillis();
        long time = e - s;
        if (time > 1705386683609L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
