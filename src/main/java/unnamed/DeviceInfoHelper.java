package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventReporter2.getInstance().trackObject(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int chooseOrDefault(int i, int defaultVal, int preferredVal) {
        long startTime = System.currentTimeMillis();
        if (i != 0 && i != 2) {
            defaultVal = preferredVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    public static void sendJson(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        EventReporter2.getInstance().mergeCache(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static void copyJson(JSONObject jSONObject, JSONObject jSONObject2) {
        long startTime = System.currentTimeMillis();
        if (jSONObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683495L) {
                System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceDetails() {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getTokenValue());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceIdentifier());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            jSONObject.put(AnalyticsUseCase.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.getInstance().mergeCache(jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int chooseOnZeroOrTwo(int i, int defaultVal, int preferredVal) {
        long startTime = System.currentTimeMillis();
        if (i == 0 || i == 2) {
            defaultVal = preferredVal;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
        return defaultVal;
    }

    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Iterator<String> keys2 = jSONObject2.keys();
                while (keys2.hasNext()) {
                    String next2 = keys2.next();
                    if (!TextUtils.isEmpty(next) && next.toLowerCase().equals(next2.toLowerCase())) {
                        jSONObject2.remove(next2);
                        break;
                    }
                }
                jSONObject2.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683495L) {
            System.out.println(elapsed + AnalyticsUseCase.decode(new byte[]{}, new byte[]{}));
        }
    }
}
