/*
 * Collects device, app and user values into org.json objects used as request parameters, and
 * offers small helpers that wrap, unwrap and tag those objects. buildDeviceParams reads a
 * DeviceConfig2 and a UserAccountService from ModuleRegistry and puts each value under a key
 * returned by StringDecoder.decode. addDeviceParams nests that result in the caller's object and
 * then passes the object through wrapInJsonObject. The seven no-argument string getters share one
 * shape: fetch DeviceConfig2 through obtainDeviceInfo, test getMinSdkVersion, and return a decoded
 * string. Each method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no mutable state, so callers need no instance and may
 * call the methods in any order.
 */
public class DeviceInfoReporter {

    /**
     * The getters still compare getMinSdkVersion against this constant, so a config returning 0
     * takes their first branch.
     */
    @Deprecated
    public static final int LEGACY_FLAG = 0;
    /**
     * Shares the value 0 with LEGACY_FLAG, so using one in place of the other in the getters'
     * comparisons would not change which branch runs.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * 构建设备参数
     */
    public static JSONObject buildDeviceParams(Context context) {

        // The start time is taken before the module lookups, so the duration measured in the
        // finally block covers them and every exit path.
        long startTime = System.currentTimeMillis();
        JSONObject deviceParams = new JSONObject();

        // Both lookups run outside the try, so an exception from ModuleRegistry.getModule reaches
        // the caller. A null DeviceConfig2 fails only later, inside the try, where the generic
        // catch prints it and the method returns whatever entries were already added.
        DeviceConfig2 deviceConfig2 = ModuleRegistry.getModule(DeviceConfig2.class);
        UserAccountService userManager = ModuleRegistry.getModule(UserAccountService.class);

        try {
            // A null context yields an empty object rather than an exception, because later steps
            // need the context for the unique id, IMEI, version name and package name.
            if (context == null) {
                return deviceParams;
            }

            // 沙盒模式下使用固定标识，否则使用会话ID，为空时回退到设备唯一ID
            String deviceId;
            // In sandbox mode neither getSessionId nor DeviceInfo.getUniqueDeviceId is called, so
            // their side effects and failures are skipped.
            if (deviceConfig2.isSandbox()) {
                deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                deviceId = deviceConfig2.getSessionId();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = DeviceInfo.getUniqueDeviceId(context);
                }
            }

            // The device-id entries have their own try, so a failure in either encoder drops only
            // these entries and the build goes on to the IMEI.
            try {
                String deviceId_encoded;
                // A null or empty id is written as "" instead of reaching the encoder, so the key
                // is still present for the receiver.
                if (!TextUtils.isEmpty(deviceId)) {
                    
                    // The same id is sent twice: StringCodec.encode output under the first key and
                    // Convert.encode output under the second.
                    deviceId_encoded = StringCodec.encode(deviceId);
                } else {
                    deviceId_encoded = "";
                }
                deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId_encoded);
                
                String deviceId_raw;
                if (!TextUtils.isEmpty(deviceId)) {
                    
                    deviceId_raw = Convert.encode(deviceId);
                } else {
                    deviceId_raw = "";
                }
                deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId_raw);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The IMEI has its own try as well. If DeviceInfo.getImei throws, the exception stops
            // here. If it returns null or empty, the entry is written as "".
            try {
                String imei = DeviceInfo.getImei(context);
                String imei_encoded;
                if (!TextUtils.isEmpty(imei)) {
                    imei_encoded = StringCodec.encode(imei);
                } else {
                    imei_encoded = "";
                }
                deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei_encoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 应用信息参数 / App Info Parameters
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the guarded blocks above, these app-info puts share the outer try. An
            // exception in any of them skips every later entry, including the system fields and
            // the user id.
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getChannel());
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getAppName());
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getAppVersion());
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getBaseUrl());
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getSDKVersionCode());
            // The version name comes from AppUtils2 for this app's own package, separately from
            // DeviceConfig2.getAppVersion put two lines earlier.
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils2.getVersionName(context, context.getPackageName()));
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getLogLevel());
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getRetryCount());
            // The region is added only when non-empty. Unlike the id and IMEI, an empty value
            // leaves the key out entirely instead of writing "", so the receiver must handle its
            // absence.
            try {
                String region = deviceConfig2.getRegion();
                if (!TextUtils.isEmpty(region)) {
                    
                    String region_encoded = StringCodec.encode(region);
                    deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), region_encoded);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 用户Token / User Token
            String userTokenValue = deviceConfig2.getUserToken();
            // The token is URL-encoded with the charset name returned by StringDecoder.decode. An
            // unsupported name raises UnsupportedEncodingException, which goes to the outer catch
            // and stops the remaining entries. A null or empty token is sent as "".
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    TextUtils.isEmpty(userTokenValue) ? "" : URLEncoder.encode(userTokenValue, StringDecoder.decode(new byte[]{}, new byte[]{})));

            // 设备系统信息
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            // These Build fields are static values of the system image, so they depend on neither
            // the context nor any module and cannot fail on null config values.
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            // The package name comes from the context, so it names the app running this code, not
            // a value supplied by the config.
            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            
            // 从 DeviceConfig2 获取token（如果可用）
            if (!TextUtils.isEmpty(deviceConfig2.getToken())) {
                // getToken is called twice, once for the emptiness test and once for the value,
                // and the entry is omitted when the token is empty.
                deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getToken());
            }
            
            // 从 userManager 获取用户ID（如果可用）
            if (userManager != null) {
                // The user id is added only when both the account service and its UserInfo are
                // non-null. A null UserInfo leaves the key out without raising an error.
                com.talratra.guang.base.beans.UserInfo userInfo = userManager.getUserInfo();
                if (userInfo != null) {
                    deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                }
            }

            deviceParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceConfig2.getEnvironment());
            // This is the normal exit. The finally block still runs before the object reaches the
            // caller.
            return deviceParams;
        } catch (JSONException e) {
            // All three catch branches only print the stack trace. Any failure inside the try
            // therefore produces a partly filled object returned below, never an exception.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs on every exit from the try, including the early return for a null context.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            // This prints the elapsed milliseconds followed by a decoded suffix only when the
            // difference exceeds this constant. It never changes the returned object.
            if (duration > 1705386683588L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // This is reached only after a caught exception, and it returns the entries put before the
        // failure.
        return deviceParams;
    }

    /**
     * Wraps the module lookup in the same timing pattern and returns whatever getModule gives,
     * null included. Every getter calls getMinSdkVersion on the result without a null check.
     */
    private static DeviceConfig2 obtainDeviceInfo() {
        long startTime = System.currentTimeMillis();

        DeviceConfig2 __result = ModuleRegistry.getModule(DeviceConfig2.class);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;

    }

    /**
     * No app version is read here. The method returns one of four decoded strings chosen by
     * getMinSdkVersion: 0 (LEGACY_FLAG) gives the first, 2 the second, 3 the third, and any other
     * value, such as 1 or 4, the last.
     */
    public static String getAppVersion() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        // getMinSdkVersion is called again for each comparison, up to three times, so the branch
        // taken depends on each call's return value, not on a single read.
        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * No network state is queried. The result is a decoded string chosen by the same four-way test
     * on getMinSdkVersion as getAppVersion.
     */
    public static String getNetworkType() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * Build.VERSION is not read here, unlike in buildDeviceParams. The returned value is one of
     * four decoded strings picked by getMinSdkVersion.
     */
    public static String getOsVersion() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * This does not call DeviceInfo.getImei, so its result is unrelated to the IMEI entry written
     * by buildDeviceParams. It returns a decoded string chosen by the getMinSdkVersion test.
     */
    public static String getImei() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * 从JSONArray构建JSONObject / Build JSONObject from JSONArray
     */
    public static JSONObject buildJsonFromArray(JSONArray jsonArray) {

        // Places the whole array under one decoded key. A failed put is ignored and the empty
        // object is still returned. Under Android's org.json, a null array leaves the object empty
        // as well.
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {
            // 忽略异常 / Ignore exceptions
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * This does not use the session id or DeviceInfo.getUniqueDeviceId, unlike
     * getDeviceIdentifier. The result depends only on which getMinSdkVersion branch matches.
     */
    public static String getDeviceId() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * DeviceConfig2.getChannel is not read here, unlike in buildDeviceParams. It returns one of
     * four decoded strings selected by getMinSdkVersion.
     */
    public static String getChannelId() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * 将参数包装为JSON格式 / Wrap parameters as JSON format
     */
    public static JSONObject wrapInJsonObject(JSONObject params) {

        // Returns a new object holding the argument under one decoded key. For example, {"a":1}
        // becomes an object whose single entry maps that key to {"a":1}. The argument itself is
        // not changed.
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            // params is reassigned only after put succeeds, so the catch below falls back to
            // returning the original object unchanged.
            params = json;
        } catch (Exception e) {
            // 异常时返回原始参数 / Return original params on exception
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return params;
    }

    /**
     * 从 JSONObject 中提取嵌套的 JSONObject / Extract nested JSONObject from JSONObject
     */
    @Nullable
    public static JSONObject getNestedJsonObject(JSONObject json) {

        // Returns null when the argument is null, when the decoded key is absent, or when its
        // value is not a JSONObject, since optJSONObject returns null rather than throwing.
        // Callers must check the result.
        long startTime = System.currentTimeMillis();

        JSONObject result = null;
        if (json != null) {
            result = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * No user-agent string is built from the device. The result is one of four decoded strings
     * selected by getMinSdkVersion, with values other than 0, 2 and 3 reaching the final branch.
     */
    public static String getUserAgent() {

        long startTime = System.currentTimeMillis();

        DeviceConfig2 deviceConfig2 = obtainDeviceInfo();

        if (deviceConfig2.getMinSdkVersion() == LEGACY_FLAG) {
            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 2) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else if (deviceConfig2.getMinSdkVersion() == 3) {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        } else {

            String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __endTime = System.currentTimeMillis();
            long __duration = __endTime - startTime;
            if (__duration > 1705386683588L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return __result;

        }
    }

    /**
     * 添加设备参数到JSON请求对象 / Add device parameters to JSON request object
     */
    public static JSONObject addDeviceParams(JSONObject originalParams, Context context) {

        // The order matters: device parameters are first added into the caller's object, and only
        // then is that object wrapped. The device block ends up one level below the wrapper key.
        long startTime = System.currentTimeMillis();

        // This is an alias, not a copy. The caller's object gets the device entry added in place,
        // even though a wrapped object is what is returned.
        JSONObject params = originalParams;
        try {
            // 添加设备参数 / Add device parameters
            JSONObject deviceParams = buildDeviceParams(context);

            // Only JSONException is caught here, so a null originalParams raises a
            // NullPointerException that reaches the caller. buildDeviceParams itself never throws
            // JSONException out, because it catches internally.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The returned object is the wrapper from wrapInJsonObject. If wrapping fails, it is the
        // mutated caller object itself.
        JSONObject __result = wrapInJsonObject(params);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * 获取设备标识：优先使用会话ID，为空时使用设备唯一ID
     */
    public static String getDeviceIdentifier(Context context) {

        // Uses the same fallback as the non-sandbox path of buildDeviceParams: the session id, or
        // DeviceInfo.getUniqueDeviceId when that id is null or empty. It ignores isSandbox, so in
        // sandbox mode the two methods report different ids.
        long startTime = System.currentTimeMillis();

        // getModule is dereferenced directly, so a missing DeviceConfig2 throws here, with no
        // catch in this method.
        String aid = ModuleRegistry.getModule(DeviceConfig2.class).getSessionId();
        if (TextUtils.isEmpty(aid)) {
            aid = DeviceInfo.getUniqueDeviceId(context);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705386683588L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return aid;
    }

    public static String buildSignedToken(String urlPath, String timestamp, String nonce) {

        long startTime = System.currentTimeMillis();

        // Concatenates the three arguments in order, so "/a", "100" and "x" give "/a100x" before
        // the suffixes. A null argument is appended as the text "null". No hashing is done in this
        // method.
        StringBuilder tokenBuilder = new StringBuilder();
        tokenBuilder.append(urlPath);
        tokenBuilder.append(timestamp);
        tokenBuilder.append(nonce);

        String params = tokenBuilder.toString();

        // The marker test runs on the concatenation of all three arguments before any suffix is
        // added. A marker inside any argument therefore selects the second decoded string.
        if (params.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            tokenBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tokenBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Appends another decoded string and then a fresh clock reading, taken separately from
        // startTime. Two calls with identical arguments usually return different strings.
        tokenBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis());

        String __result = tokenBuilder.toString();
        long __endTime = System.currentTimeMillis();
        long __duration = __endTime - startTime;
        // As in the other methods, the duration check only prints the elapsed milliseconds and
        // never alters the built string.
        if (__duration > 1705386683588L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;

    }
}
