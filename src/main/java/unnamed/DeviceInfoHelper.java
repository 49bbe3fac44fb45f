/*
 * Gathers app and device values into JSON and hands them to the EventReporter2 singleton, which
 * either tracks them as an event or merges them into its cache. It also normalises the
 * manufacturer name, copies JSON entries or merges them ignoring case, and picks one of two ints
 * from a rotation value. Fixed keys and replacement strings all come from AnalyticsUseCase.decode,
 * and no method keeps state of its own.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Puts the token, device identifier and app name under decoded keys. Because trackObject sits
     * inside the try, a JSONException from any put skips tracking and only prints the stack trace.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject appInfo = new JSONObject();
            appInfo.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            appInfo.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            appInfo.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventReporter2.getInstance().trackObject(appInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns preferredVal for any rotation except 0 or 2, so (1, 5, 9) gives 9 and (2, 5, 9)
     * gives 5.
     */
    public static int chooseOrDefault(int rotation, int defaultVal, int preferredVal) {
        long startTime = System.currentTimeMillis();
        if (rotation != 0 && rotation != 2) {
            defaultVal = preferredVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    /**
     * Merges the object into the EventReporter2 cache rather than tracking it as an event.
     */
    public static void sendJson(JSONObject json) {
        long startTime = System.currentTimeMillis();
        EventReporter2.getInstance().mergeCache(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null manufacturer becomes a decoded fallback and any other value is trimmed. A
     * case-insensitive match with one of three decoded names swaps in its paired decoded value,
     * and anything else is returned trimmed.
     */
    public static String getBrand() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                if (AnalyticsUseCase.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
                } else if (AnalyticsUseCase.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
                } else if (AnalyticsUseCase.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = AnalyticsUseCase.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception unused) {
            // An exception while matching is swallowed, and the value is returned as it stood when
            // the exception was raised.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683495L) {
                System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
            }
            return manufacturer;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }

    /**
     * Overwrites target entries that have the same key. Any exception, such as a null target with
     * a non-empty source, stops copying silently and leaves a partial copy.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683495L) {
                System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The token and the device identifier each go in under two decoded keys, followed by the app
     * version code and SDK_INT. Unlike reportAppInfo, the merge still runs after a JSONException,
     * carrying whatever entries were put before it.
     */
    public static void reportDeviceDetails() {
        long startTime = System.currentTimeMillis();
        JSONObject deviceDetails = new JSONObject();
        try {
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            deviceDetails.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.getInstance().mergeCache(deviceDetails);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works as the inverse of chooseOrDefault, so (0, 5, 9) gives 9 and (3, 5, 9) gives 5.
     */
    public static int chooseOnZeroOrTwo(int rotation, int defaultVal, int preferredVal) {
        long startTime = System.currentTimeMillis();
        if (rotation == 0 || rotation == 2) {
            defaultVal = preferredVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    /**
     * Before each put, removes at most one target key that equals the source key ignoring case, so
     * the source spelling wins: target {"Name":1} merged with source {"name":2} ends as
     * {"name":2}. Empty source keys skip the removal. Any exception, such as a null source,
     * silently ends the merge with earlier keys already applied.
     */
    public static void mergeJson(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Leaving the loop right after the removal means the key iterator is not
                        // used again on the changed object. It also means any further case variant
                        // of the key stays in target.
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }
}
