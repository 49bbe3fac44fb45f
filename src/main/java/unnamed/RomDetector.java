/*
 * Classifies the running Android device by comparing build properties, the Build brand, model,
 * board and manufacturer, and an app-op result against fixed marker strings. A static initializer
 * runs once when the class loads and fills two shared fields, an OS version value and a build
 * display id, first from a system properties file on older releases and then from a system
 * property getter found by reflection. The public checks only read those fields or Build
 * constants, so they need no setup call. The version checks parse a numeric version out of the
 * display id and combine it with the device match. Large-screen detection is computed once and
 * cached in static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {

    private static final String ROM_KEY_1 = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ROM_KEY_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ROM_KEY_3 = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String BUILD_DISPLAY_VERSION_PROPERTIES_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ROM_MODEL_MATCH_KEYWORD = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String ROM_VERSION_MARCH = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String MANUFACTURER_BRAND = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String[] BOARD_VERSION_PROPERTIES_VALUES = {};
    /**
     * Set true after the first isLargeScreenDevice call; from then on sIsLargeScreen is returned
     * and later contexts are not consulted.
     */
    private static boolean sIsLargeScreenCached = false;
    private static boolean sIsLargeScreen = false;

    /**
     * Lowercased once, so every brand check below is a case-insensitive substring test against
     * Build.BRAND.
     */
    private static final String MANUFACTURER_NAME = Build.BRAND.toLowerCase();

    /**
     * Both fields stay null if the static initializer fails; when set they hold lowercase text
     * produced by valueOfPropertyGet.
     */
    private static String ROM_OS_VERSION_PROPERTIES_VALUE;
    private static String ROM_BUILD_DISPLAY_ID;

    static {
        Properties properties = new Properties();
        // The properties file is only read directly below Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Declared outside the try so the finally block can close it even when opening or
            // loading fails.
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(stream);
            } catch (Exception ex) {
                Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), ex, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                StringUtils5.closeQuietly(stream);
            }
        }
        // Runs on every release; a failure here is only logged, leaving both fields null and
        // making the checks that read them return false.
        try {
            // Values missing from the file fall back to the system property getter found by reflection
            Method getMethod = Class.forName(StringDecoder.decode(new byte[]{80,89,84,65,88,89,86,23,89,70,31,100,73,64,67,85,95,105,68,90,65,82,66,71,94,85,65}, new byte[]{}))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            ROM_OS_VERSION_PROPERTIES_VALUE = valueOfPropertyGet(properties, getMethod,
                    StringDecoder.decode(new byte[]{67,88,30,94,94,69,91,23,67,92,31,65,85,65,68,89,93,87,24,91,80,90,85}, new byte[]{}));
            ROM_BUILD_DISPLAY_ID = valueOfPropertyGet(properties, getMethod,
                    StringDecoder.decode(new byte[]{67,88,30,81,66,89,94,93,24,81,88,68,64,95,86,73,28,80,82}, new byte[]{}));
        } catch (Exception ex) {
            Logger2.log(StringDecoder.decode(new byte[]{}, new byte[]{}), ex, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean hasOuouVersionProperty() {
        return !TextUtils.isEmpty(ROM_OS_VERSION_PROPERTIES_VALUE);
    }

    public static boolean isOuouVersionIdentifierMatch() {
        // Substring test on the lowercased display id; a null or empty id returns false before
        // contains is reached.
        return !TextUtils.isEmpty(ROM_BUILD_DISPLAY_ID) && ROM_BUILD_DISPLAY_ID.contains(BUILD_DISPLAY_VERSION_PROPERTIES_VALUE);
    }

    public static boolean isOuouDeviceByKey1() {
        // Exact equality against the lowercased version value, so the expected text must itself be
        // lowercase to match; a null field simply compares unequal.
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(ROM_OS_VERSION_PROPERTIES_VALUE);
    }

    public static boolean isOuouDeviceByKey2() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(ROM_OS_VERSION_PROPERTIES_VALUE);
    }
    
    public static boolean isOuouDeviceByKey3() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(ROM_OS_VERSION_PROPERTIES_VALUE);
    }

    public static boolean isOuouDeviceByKey4() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(ROM_OS_VERSION_PROPERTIES_VALUE);
    }

    public static boolean isOuouDeviceByKey5() {
        return StringDecoder.decode(new byte[]{},new byte[]{}).equals(ROM_OS_VERSION_PROPERTIES_VALUE);
    }
    
    public static boolean isOuouDeviceByModel() {
        String model = Build.MODEL;
        // Build.MODEL is lowercased before the substring test.
        return model != null && model.toLowerCase().contains(ROM_VERSION_MARCH);
    }
    
    public static boolean isOuouDeviceByModelAlt() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(ROM_MODEL_MATCH_KEYWORD);
    }

    public static boolean isOuouDeviceByBrand() {
        return MANUFACTURER_NAME.contains(MANUFACTURER_BRAND);
    }

    public static boolean isOuouDeviceByBrandAlt() {
        return MANUFACTURER_NAME.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    public static boolean isOuouDeviceByBrandAlt2() {
        return MANUFACTURER_NAME.contains(StringDecoder.decode(new byte[]{},new byte[]{})) ||
               MANUFACTURER_NAME.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    public static boolean isOuouDeviceByBrandAlt3() {
        return MANUFACTURER_NAME.contains(StringDecoder.decode(new byte[]{},new byte[]{})) ||
               MANUFACTURER_NAME.contains(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    /**
     * Exact, case-sensitive comparison of Build.BOARD with each entry; an empty array or a null
     * board gives false.
     */
    private static boolean isOuouDeviceByBoard(String[] boards) {
        String device = Build.BOARD;
        if (device == null) return false;
        for (String devName : boards) {
            if (device.equals(devName))  return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
	private static boolean checkOp(Context context, int op) {
        int sdk = Build.VERSION.SDK_INT;
        if(sdk  >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                Class<?> clazz = manager.getClass();
                Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}) , int.class, int.class, String.class);
                // Binder.getCallingUid returns the caller's own uid when no binder call is in
                // progress, so this normally checks the app itself.
                int val = (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return val == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }
    
    /**
     * From KitKat on, the answer depends only on the app-op check; older releases instead test one
     * bit of the application's flags.
     */
    public static boolean isOuouDeviceByFlag(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return checkOp(context, 24/*AppOpsManager.OP_SYSTEM_ALERT_WINDOW*/);
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & 0x08000000) == 0x08000000;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * Caches only on success; if isLargeScreen throws, nothing is cached and the next call tries
     * again.
     */
    public static boolean isLargeScreenDevice(Context context) {
        if (sIsLargeScreenCached) return sIsLargeScreen;
        sIsLargeScreen = isLargeScreen(context);
        sIsLargeScreenCached = true;
        return sIsLargeScreen;
    }

    private static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks the size bits and compares them with LARGE. For example, a size value of LARGE (3)
        // or XLARGE (4) gives true, NORMAL (2) gives false.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isOuouDevice(){
		// Either signal suffices: a listed board name or the display-id marker.
		return isOuouDeviceByBoard(BOARD_VERSION_PROPERTIES_VALUES) || isOuouVersionIdentifierMatch();
	}
    
    @Nullable
    private static String valueOfPropertyGet(Properties properties, Method getMethod, String key) {
            // A value read from the file takes precedence; the reflective getter is consulted only
            // when the key is absent.
            String value = properties.getProperty(key);
            if (value == null) {
                try {
                    // Invoked with a null receiver, so the getter is treated as static; any
                    // exception leaves the value null.
                    value = (String) getMethod.invoke(null, key);
                } catch (Exception ignored) {
                }
            }
            // Lowercases so callers can compare against lowercase markers; null is passed through
            // unchanged.
            return value != null ? value.toLowerCase() : value;
        }

    // Accepts versions from 5.2.4 on; a display id that cannot be parsed counts as accepted
    private static boolean checkVersions(){
        String str= ROM_BUILD_DISPLAY_ID;
        if (str == null || str.equals("")) return true;
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
        String id = str;
        Matcher matcher = pattern.matcher(id);
        if (!matcher.find()) return true;
        id = matcher.group();
        if (id == null || id.equals("")) return true;
        String[] ids1 = id.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Only a match that splits into exactly three parts is compared; any other count is
        // accepted.
        if (ids1.length != 3) return true;

        // Compared part by part from the left. Example: 5.2.4 passes all three steps; 5.1.9 fails
        // at the second part; 6.0.0 is accepted at the first; 4.9.9 is rejected at the first.
        int idx0 = Integer.parseInt(ids1[0]);
        if (idx0 < 5) return false;
        if (idx0 != 5) return true;
        int idx1 = Integer.parseInt(ids1[1]);
        if (idx1 < 2) return false;
        if (idx1 != 2) return true;
        int idx2 = Integer.parseInt(ids1[2]);
        if (idx2 < 4) return false;
        return true;
    }
    
    public static boolean isOuouDeviceByVersion2() {
        // Evaluated before isOuouDevice, so the display id is always parsed even when the device
        // check fails.
        boolean versionAccepted = checkVersions();
        return isOuouDevice() && versionAccepted;
    }

    // True only when the display id holds a version whose major number is below 8
    private static boolean checkVersions2(){
        String str= ROM_BUILD_DISPLAY_ID;
        if (str == null || str.equals("")) return false;
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{}));
        String id = str;
        Matcher matcher = pattern.matcher(id);
        if (!matcher.find()) return false;
        id = matcher.group();
        if (id == null || id.equals("")) return false;
        String[] ids1 = id.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Only the first part is read, so a match with a single part is enough.
        if (ids1.length < 1) return false;

        int idx0 = Integer.parseInt(ids1[0]);
        // Example: a first part of 7 gives true, 8 or higher gives false.
        return idx0 < 8;
    }
    
    public static boolean isOuouDeviceByVersion3() {
        // Like isOuouDeviceByVersion2, the version is computed first, so it is parsed regardless
        // of the device match.
        boolean versionBelow8 = checkVersions2();
        return isOuouDevice() && versionBelow8;
    }
    
    public static boolean isOuouDeviceByBrand2() {
        // Unlike the brand checks above, this reads Build.MANUFACTURER and requires full equality
        // after lowercasing, not a substring.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

}
