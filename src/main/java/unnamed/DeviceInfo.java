/*
 * Gathers device, network, telephony, screen, location and app-package details as static lookups
 * for other modules. Most lookups read a system service or the package manager on each call.
 * Several results are kept in the static fields below after the first lookup, so later calls skip
 * the system query: MAC address, location, IMEI, the Android ID, install time and the large-screen
 * flag. The DeviceConfig2 module from ModuleRegistry gates the IMEI, Android ID and unique-ID
 * paths through its offline, sandbox and debug switches. The user-agent strings stay null until
 * initUserAgent's background task or a setter fills them.
 */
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

    /**
     * Evaluated once when the class loads, from the running device's API level rather than the
     * app's target SDK.
     */
    public static final boolean isAtLeastKitKat = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;

    /**
     * Null means no MAC has been obtained yet; any non-null result, including the empty string, is
     * kept for the life of the process.
     */
    private static String macAddressCache = null;
    /**
     * Holds longitude at index 0 and latitude at index 1; once set it is returned on every later
     * call and never refreshed.
     */
    private static double[] lastLocation = null;
    /**
     * Null means the IMEI lookup should run again; an empty string means a lookup ran and is not
     * repeated.
     */
    private static String imeiCache = null;
    /**
     * Only meaningful once largeScreenChecked is true.
     */
    private static boolean largeScreenCached = false;
    /**
     * Set before the layout check runs, so the first computed answer is kept even if the
     * configuration changes later.
     */
    private static boolean largeScreenChecked = false;
    /**
     * Shared by getAndroidId and getUniqueDeviceId; null means not yet read.
     */
    private static String androidIdCache = null;

    /**
     * Filled by setUserAgent, normally from the task that initUserAgent schedules.
     */
    private static String userAgent = null;
    /**
     * Filled by setHttpAgent from a system property inside the same scheduled task.
     */
    private static String httpAgent = null;
    /**
     * Set once the user-agent task has been handed to ThreadHelper, not when it finishes.
     */
    private static boolean uaInitStarted = false;
    /**
     * Zero means not yet known; a lookup that yields zero is not treated as cached.
     */
    private static long firstInstallTime = 0;

    /**
     * Returns the empty string when the package-info lookup throws, for example if the package
     * name is not found.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Equivalent to isAppKeyValid(true): true when the identifier's last character code is odd,
     * false when it is even or when no identifier is available.
     */
    public static boolean isEnvironmentValid() {
        long startTime = System.currentTimeMillis();
        boolean env = isAppKeyValid(true);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return env;
    }

    /**
     * Compares a decoded name against Build.MANUFACTURER after trimming, ignoring case; a null
     * manufacturer is replaced by another decoded string before the comparison, so
     * equalsIgnoreCase never receives null.
     */
    public static boolean isManufacturerMatched() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        boolean isMatch = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMatch;
    }

    /**
     * Returns the cached pair, a freshly picked last-known fix, or null when permission is
     * missing, location is off, or no provider has a fix; null results are not cached, so the next
     * call checks again.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (lastLocation != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }
        // Runtime permission checks apply only from API 23 onward; older devices go straight to
        // the provider check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The variable is true when the first permission is not granted.
            boolean fineLocPermission = ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED;
            // Returns null only when both checked permissions are denied; holding either one lets
            // the lookup continue.
            if (fineLocPermission && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        if (!isLocationEnabled(context)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location bestLocation = null;
        // Asks only for providers that are currently enabled.
        List<String> providers = lm.getProviders(true);
        for (String provider : providers) {
            Location location = lm.getLastKnownLocation(provider);
            // Keeps the fix with the smallest accuracy radius; for example fixes reporting 50 m
            // and 12 m leave the 12 m one, and providers with no last-known fix are skipped.
            if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = location;
            }
        }
        if (bestLocation != null) {
            // Longitude is stored first, so callers must read index 0 as longitude and index 1 as
            // latitude.
            lastLocation = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return lastLocation;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Branches on the app's targetSdkVersion, not on the device's API level, unlike getImei.
     */
    public static String getImsi(Context context) {
        long startTime = System.currentTimeMillis();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // For apps targeting API 29 or higher, the method logs a warning and returns a decoded
        // default without touching TelephonyManager.
        if (targetSdkVersion >= Build.VERSION_CODES.Q) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Permission denied returns a decoded string instead of null.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The subscriber ID is returned exactly as TelephonyManager gives it.
            String imsi = tm.getSubscriberId();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }
        String defaultImsi = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultImsi;
    }

    /**
     * Null until setUserAgent has run, which initUserAgent triggers only asynchronously.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String agent = userAgent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }

    /**
     * Chooses a source by the device's API level: WifiInfo below 23, an external command on 23,
     * and the network-interface list on 24 and later.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String macAddress = macAddressCache;
        if (macAddress != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        // For example, on API 22 the WifiInfo path runs; on API 23 the command runs; on API 30 the
        // interface scan runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromCommand();
        } else {
            macAddress = getMacFromInterfaces();
        }
        // Only null skips the cache. An empty string from getMacFromInterfaces or
        // getWifiMacAddress is stored and returned on every later call.
        if (macAddress != null) {
            macAddressCache = macAddress;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Reads an integer secure setting with default 0, so an absent setting reads as disabled; any
     * Throwable, including a missing resolver, also yields false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e2) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * The height reported by getMetrics for the default display, so it swaps with the width when
     * the device rotates.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Returns the empty string for a null context but null when the connection info cannot be
     * obtained; getMacAddress caches the first and retries after the second.
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Uses the application context to look up the service rather than the caller's context.
        WifiManager mWifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo mWinfo = null;
        try {
            // An exception here is printed and leaves the info null, which takes the null-return
            // path below.
            mWinfo = mWifi.getConnectionInfo();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (mWinfo == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String macAddress = mWinfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // English locale keeps the uppercase mapping of the hex letters independent of the
            // device language; null or empty values are returned unchanged.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * False for a null context, a missing ConnectivityManager, no active network, or any
     * exception; otherwise the active network's isConnected state.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        boolean ret = networkInfo.isConnected();
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1705386683609L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isAppKeyValid(boolean fallbackResult) {
        long startTime = System.currentTimeMillis();
        Application app = ModuleRegistry.getModule(DeviceConfig2.class).getApplication();
        String appkey = app == null ? "" : DeviceInfoReporter.getDeviceIdentifier(app);
        if (TextUtils.isEmpty(appkey)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char c = appkey.charAt(appkey.length() - 1);
        // An even last character inverts the given result
        if (c % 2 != 1) {
            fallbackResult ^= true;
        }
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackResult;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Falls back to the default locale's country in lowercase when the SIM ISO is null, empty, or
     * the lookup throws; for example, with no SIM and locale en_US the result is "us".
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        if (simCountry == null || simCountry.equals("")) {
            // toLowerCase here uses the default locale; the result can still be empty if the
            // default locale has no country.
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    /**
     * True only when the active network is both connected and of TYPE_WIFI; a connected mobile
     * network returns false.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            long endTime = System.currentTimeMillis();
                            long elapsed = endTime - startTime;
                            if (elapsed > 1705386683609L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the empty string when there is no active network or when any exception is thrown;
     * otherwise one of several decoded labels.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String type = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Groups the mobile subtype codes into buckets: 1 and 2 share one label; 3 to
                    // 12, 14, 15 and 17 share a second label; 13 has its own. Subtype 16, 0, and
                    // any value above 17 fall to the default label.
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
                    // Active networks that are neither wifi nor mobile get their own decoded
                    // label.
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Starts with a decoded default, which is kept for a null context or when the telephony call
     * throws; otherwise the getSimOperator result replaces it as is.
     */
    public static String getSimOperator2(Context context) {
        long startTime = System.currentTimeMillis();
        String op = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                op = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return op;
    }

    /**
     * Scans the interface list for one whose name matches a decoded string, ignoring case, and
     * formats its hardware address; returns the empty string when there is no match or on any
     * exception.
     */
    private static String getMacFromInterfaces() {
        long startTime = System.currentTimeMillis();
        try {
            // getNetworkInterfaces may return null; the resulting exception is caught below and
            // yields the empty result.
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // nextElement throws NoSuchElementException once the list is exhausted, so the
                // loop normally ends through the catch block, not the break.
                NetworkInterface nif = all.nextElement();
                if (nif == null) {
                    break;
                }
                if (nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // A matching interface with no hardware address ends the search with the empty
                    // string instead of continuing to later interfaces.
                    if (macBytes == null) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1705386683609L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder macHex = new StringBuilder();
                    for (Byte b : macBytes) {
                        // Each byte is formatted with the decoded pattern and appended in order.
                        macHex.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                    }
                    // The guard prevents deleteCharAt(-1) when the hardware address is a
                    // zero-length array.
                    if (!TextUtils.isEmpty(macHex)) {
                        // Removes the last character of the joined text.
                        macHex.deleteCharAt(macHex.length() - 1);
                    }
                    String mac = macHex.toString();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1705386683609L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mac;
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * True when either of the two decoded providers is enabled; getLocation returns null when both
     * are off.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = gps || network;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Runs an external command and takes the first line of its standard output, trimmed; returns
     * null if the command prints nothing or an IOException occurs.
     */
    private static String getMacFromCommand() {
        long startTime = System.currentTimeMillis();
        String mac = null;
        try {
            Process pp = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader in = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(in);
            String line = "";
            while (true) {
                // Because line starts as the empty string, the loop always reads once; it stops
                // after the first non-null line or when readLine reports the end of the stream.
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
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mac;
    }

    /**
     * Returns its argument so a caller can set and use the value in one expression.
     */
    public static String setHttpAgent(String ageent) {
        long startTime = System.currentTimeMillis();
        httpAgent = ageent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageent;
    }

    /**
     * Returns 0 when the package lookup throws; reads the int versionCode field.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Any Throwable from PhoneUtils is reported as true, so failure counts as a ready SIM.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        try {
            boolean simCardReady = PhoneUtils.isSimCardReady();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return simCardReady;
        } catch (Throwable th) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * The cache counts only values above zero, so a failed lookup that leaves 0 is retried on the
     * next call.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        long installTime = 0;
        PackageManager pm = context.getPackageManager();
        try {
            // firstInstallTime is milliseconds since the epoch, as the package manager reports it.
            installTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        firstInstallTime = installTime;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Tries SharedValueReader.readClipboardValue first and falls back to queryProviderValue only
     * when the first gives null or empty; returns the empty string when both are empty.
     */
    public static String getCachedValue(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String value = SharedValueReader.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(value)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        String providerValue = SharedValueReader.queryProviderValue(context, key);
        if (!TextUtils.isEmpty(providerValue)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return providerValue;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * The processor count is read on each call and can change while the process runs.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int cpuCount = Runtime.getRuntime().availableProcessors();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuCount;
    }

    /**
     * Computes the layout check once per process and then returns the stored answer.
     */
    public static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = largeScreenCached;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        largeScreenChecked = true;
        boolean largeScreen = isLargeScreenLayout(context);
        largeScreenCached = largeScreen;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * The lint suppression covers the hardware-identifier reads in this method.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        String cachedImei = imeiCache;
        // An empty cached value skips the log line but is still returned, so an empty result stops
        // further lookups.
        if (cachedImei != null) {
            if (!TextUtils.isEmpty(cachedImei)) {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imeiCache;
        }
        String imei = null;
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        // This branch checks the device's API level; on API 29 and later the method logs and
        // caches an empty string without querying telephony.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";
        } else if (!deviceConfig.isOfflineEnabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getImei exists from API 26; older devices use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyService.getImei();
            } else {
                imei = telephonyService.getDeviceId();
            }
            if (imei == null) {
                // When the lookup yields null, the empty string stored here is replaced by null at
                // the end of the method, so a later call tries again.
                imeiCache = "";
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
        } else {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stores the result; null from either the offline or denied branch also leaves the cache
        // open to another attempt.
        imeiCache = imei;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    /**
     * Builds a tag from the default language and the SIM country, both lowercased, with a decoded
     * format pattern; without a SIM country it uses the default locale's country instead.
     */
    public static String getLocaleTag(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The assignment inside the condition reuses simCountry; if the ISO is empty it stays
            // empty and the fallback below replaces it.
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
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountry;
    }

    /**
     * Returns its argument so a caller can set and use the value in one expression.
     */
    public static String setUserAgent(String ageent) {
        long startTime = System.currentTimeMillis();
        userAgent = ageent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ageent;
    }

    /**
     * Schedules at most one background lookup per process. The call does nothing if a lookup was
     * already scheduled, or if either agent was set through a setter.
     */
    public static void initUserAgent(Context context) {
        long startTime = System.currentTimeMillis();
        if (uaInitStarted) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (userAgent != null || httpAgent != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Runs on the ThreadHelper executor, so this method returns before the agents are
            // filled and getUserAgent can still see null right after it.
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    try {
                        // If this line throws, the user-agent line below is skipped and the
                        // exception is only printed.
                        DeviceInfo.setHttpAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // getDefaultUserAgent is a WebView API available from API 17.
                        DeviceInfo.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    long taskEnd = System.currentTimeMillis();
                    long taskElapsed = taskEnd - taskStart;
                    if (taskElapsed > 1705386683609L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Set after scheduling, whether or not the task later succeeds, so a failed lookup is
            // not retried by another call.
            uaInitStarted = true;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same steps as isAdbEnabled; it reads whichever secure setting its own decoded name gives,
     * with default 0 and false on any Throwable.
     */
    public static boolean isAdbEnabledAlt(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            boolean enabled = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } catch (Throwable e2) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Before API 19 the method returns true without a check.
     */
    public static boolean isAppOpsAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The result of this first check is not kept; only the next call decides the
                // outcome.
                manager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                // Zero is AppOpsManager.MODE_ALLOWED, so ignored, errored and default modes all
                // count as not allowed.
                boolean allowed = manager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName) == 0;
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            } catch (Exception e2) {
                e2.printStackTrace();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Tries sources in a fixed order: the configured session ID, then the two channel-keyed
     * lookups when debug is on, then the cached Android ID, then a fresh Android ID read unless
     * sandbox mode returns the empty string.
     */
    public static String getUniqueDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        if (deviceConfig != null) {
            String sessionId = deviceConfig.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sessionId;
            }
        }
        // The two channel lookups run only in debug mode; getCachedValue is tried first, then
        // SharedValueReader's own cached value.
        if (deviceConfig != null && deviceConfig.isDebug()) {
            String value = getCachedValue(context, deviceConfig.getChannel());
            if (!TextUtils.isEmpty(value)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return value;
            }
            String cached = SharedValueReader.getCachedValue(context, deviceConfig.getChannel());
            if (!TextUtils.isEmpty(cached)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1705386683609L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cached;
            }
        }
        String cachedId = androidIdCache;
        if (cachedId != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedId;
        }
        // Sandbox mode returns the empty string here and also skips the read below.
        if (deviceConfig.isSandbox()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getAndroidId also fills the cache itself; this line stores only non-empty results.
        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            androidIdCache = androidId;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    /** The device's model name (StatsReporter2's device-info upload). */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Joins width and height with a decoded separator; for example 1080 and 2340 become 1080, the
     * separator, then 2340, in the current orientation.
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String resolution = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Masks out the screen-size bits of screenLayout; 3 is SCREENLAYOUT_SIZE_LARGE, so both large
     * and xlarge layouts count, while small, normal and undefined do not.
     */
    private static boolean isLargeScreenLayout(Context context) {
        long startTime = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * Same check as isManufacturerMatched, with its own decoded strings.
     */
    public static boolean isManufacturerMatchedAlt() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        boolean isMatch = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683610L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isMatch;
    }

    /**
     * Returns the cached ID, the empty string in sandbox mode, null for a null context, or the
     * secure setting read from the content resolver.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String cachedId = androidIdCache;
        if (cachedId != null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedId;
        }
        DeviceConfig2 deviceConfig = ModuleRegistry.getModule(DeviceConfig2.class);
        // The sandbox result is not cached, so the mode is checked again on each call that misses
        // the cache.
        if (deviceConfig.isSandbox()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683609L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stores the value even when the setting is null; a null value is then read again on
            // the next call.
            androidIdCache = androidId;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return androidId;
    }

    /**
     * Null until initUserAgent's task or setHttpAgent has stored a value.
     */
    public static String getHttpAgent() {
        long startTime = System.currentTimeMillis();
        String agent = httpAgent;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683609L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agent;
    }
}
