/*
 * Static helpers that read device, SIM, network, locale, screen and clipboard state, mostly from
 * Android system services looked up by names that StringDecoder produces. Many of them catch
 * exceptions and return a fallback instead, such as an empty string, null, false or values from
 * the default Locale. The device id and status bar height are cached in static fields after the
 * first successful read. applyStatusBarHeight reads getStatusBarHeight, so both share that cached
 * height.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils2 {

    /**
     * Codes returned by getNetworkType; of these, only WIFI, MOBILE and 3G are produced by it.
     */
    public static final int NETWORK_TYPE_WIFI = 1;

    public static final int NETWORK_TYPE_MOBILE = 2;

    public static final int NETWORK_TYPE_3G = 3;

    public static final int NETWORK_TYPE_4G = 4;

    public static final int NETWORK_TYPE_5G = 5;

    public static final int NETWORK_TYPE_6G = 6;

    /**
     * Stays null until a read succeeds; a null result is not cached, so a later call reads again.
     */
    private static String cachedDeviceId;

    private static String cachedValue = "";

    /**
     * -1 means not resolved yet; a failed lookup leaves it at -1, so the next call tries again.
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * Uses the SIM country ISO, lowercased. Any Throwable is swallowed, including the
     * NullPointerException raised when getSimCountryIso returns null. A null or empty result then
     * falls back to the default Locale's country, also lowercased, e.g. SIM "US" gives "us". The
     * fallback can still be empty if the Locale has no country.
     */
    public static String getSimCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    // Invokes a static (String, String) method looked up by reflection, falling back to the default value
    private static String reflectStringCall(String key, String defaultValue) {
        // The class is passed as the receiver, which Method.invoke ignores for a static method. A
        // missing class or method, a failing call or a failed cast all end in the catch below,
        // while a null returned by the method is passed on as null.
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            String result = (String) method.invoke(clazz, key, defaultValue);
            return result;
        } catch (Exception e) {

        }
        return defaultValue;
    }

    /**
     * The decoded default is kept when context is null, or when the service lookup fails and the
     * call throws. If getSimOperator itself returns null, null is returned.
     */
    public static String getSimOperator4(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
           if (context != null) {
               TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
               simOperator = tm.getSimOperator();
           }
        } catch (Throwable e) {

        }
        return simOperator;
    }


    /**
     * Looks the service up on the application context. Only NoSuchFieldError is caught here, so
     * other exceptions reach the caller; a missing service or no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        }  catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The SIM country and the Locale language fill a decoded format pattern. If the SIM gives null
     * or an empty string, or the lookup throws, the pattern is filled from the Locale's language
     * and country instead, both lowercased.
     */
    public static String getCountryLocale(Context context) {
        Locale locale = Locale.getDefault();
        String countryLocale = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryLocale = tm.getSimCountryIso();
                if (countryLocale != null && !countryLocale.equals("")) {
                    countryLocale = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), countryLocale.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (countryLocale == null || countryLocale.equals("")) {
            countryLocale = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (countryLocale == null) {
            countryLocale = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return countryLocale;
    }

   /**
    * The seven RomDetector checks run in the order written and stop at the first one that is true.
    */
   public static boolean isAnyFlagSet() {
        return RomDetector.isOuouDeviceByBrandAlt() || RomDetector.isOuouDeviceByBrandAlt2() || RomDetector.isOuouDevice()
                || RomDetector.isOuouDeviceByBrandAlt3() || RomDetector.isOuouDeviceByModel() || RomDetector.isOuouDeviceByModelAlt()
                || RomDetector.isOuouDeviceByBrand();
    }

    /**
     * The first identifier lookup only decides whether a value is read, and a 0 result gives 0.
     * Otherwise a second lookup supplies the resource id whose dimension is returned in pixels.
     */
    public static int getStatusBarHeightFromResources(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (identifier != 0) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context.getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the service lookup or getText throws; the exception is printed, not passed
     * on.
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence cs = null;
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cs = cm.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cs;
    }

    /**
     * Raw width in pixels of the default display; nothing is caught, so a null service throws.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Runtime permission checks apply only from API 23; below that the method does nothing.
     */
    public static void requestPhonePermission(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            int hasPhonePermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (hasPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    /**
     * Unlike isNetworkConnected this uses the given context directly and catches any Exception. It
     * returns true only for a connected network of type TYPE_WIFI.
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return false;
            }
            if (activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No null checks, so a null context or a missing service throws to the caller.
     */
    public static void copyToClipboard(Context context, String message) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboardManager.setText(message);
    }

    /**
     * Short name with daylight saving off, so a zone such as America/New_York gives its
     * standard-time name even in summer.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        String timezoneName = timeZone.getDisplayName(false, TimeZone.SHORT);
        return timezoneName;
    }

    // Resolves the status bar dimension id through a reflected resource class; the result is cached
    public static int getStatusBarHeight(Context context) {
        // Once a value other than -1 is stored it is returned for every later context.
        if (cachedStatusBarHeight != -1)
            return cachedStatusBarHeight;
        int temp;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The class is instantiated and the named public field is read from it; the value is
            // parsed from its toString form to get the dimension resource id.
            Object o = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            temp = Integer.parseInt(field.get(o).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }


    /**
     * The brand check runs first, so a device that matches both checks gets NETWORK_TYPE_MOBILE.
     * Any other device gets NETWORK_TYPE_WIFI.
     */
    public static int getNetworkType() {
        if (RomDetector.isOuouDeviceByBrand()) {
            return NETWORK_TYPE_MOBILE;
        }

        if (RomDetector.isOuouDeviceByBrandAlt3()){
            return NETWORK_TYPE_3G;
        }
        return NETWORK_TYPE_WIFI;
    }

    /**
     * Only from KITKAT and only when the view already has layout params. If the height lookup
     * failed it returns -1, which is the same value as ViewGroup.LayoutParams.MATCH_PARENT.
     */
    public static void applyStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int statusHeight = getStatusBarHeight(context);
            if (lp != null) {
                lp.height = statusHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * Returns "" when there is no active network or when any exception is caught, such as a null
     * service. Wifi gets one label. Mobile subtypes are split into a 2G-class group (CDMA, GPRS,
     * EDGE, 1xRTT, iDEN) and a 3G-class group (UMTS, HSPA variants, EVDO 0/A). Every other
     * subtype, LTE included, takes the default label, and other connection types get their own
     * label.
     */
    public static String getNetworkTypeName(Context context) {
        String netType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Only the user provider from ComponentManager is used; the context is not read.
     */
    public static String getUserIdentifier(Context context) {
        return ComponentManager.Companion.getInstance().getUserProvider().getUserIdentifier();
    }


    /**
     * Region-based ID of the default zone, such as "Asia/Shanghai".
     */
    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        String id = timeZone.getID();
        return id;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        // From API 29, or when the remote flag is set, the result is always "" and the cache is
        // not read. Otherwise a denied permission or a missing service leaves the cache null, so
        // null is returned and the check runs again on the next call.
        if (Build.VERSION.SDK_INT >= 29 || SettingsStore.getInstance().isRemoteFlag()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tm != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            cachedDeviceId = tm.getDeviceId();
        }
        return cachedDeviceId;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        // Width and height joined by a decoded separator, e.g. 1080 and 2340 with that separator
        // between them.
        String size = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        return size;
    }

}
