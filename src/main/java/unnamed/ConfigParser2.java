/*
 * Turns org.json objects and JSON strings into config model objects, reading each key with an
 * explicit default so absent or mistyped values never throw. parseAdConfig and parseExtendedConfig
 * both route through fillAdConfig for the shared fields; fillAdConfig delegates nested objects to
 * parseTimingConfig and arrays to parseStringList. parseExtendedConfig passes a ConfigData to
 * fillAdConfig, so ConfigData must be a subtype of AdConfig3. parseBundle builds three string
 * lists from a JSON string. Each public parser serializes its result with fastjson for logging
 * only in debug mode, and every method times itself and prints the elapsed milliseconds past a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser2 {
    /**
     * 解析广告配置
     */
    public static AdConfig3 parseAdConfig(JSONObject data) {
        // Start time for the elapsed-time check just before the return.
        long __st = System.currentTimeMillis();
        AdConfig3 ret = new AdConfig3();
        // fillAdConfig returns without touching ret when data is null, so a null input still
        // yields a non-null AdConfig3 holding only its field initializers.
        fillAdConfig(ret, data);
        // Serializing the whole object with fastjson is skipped outside debug mode, so release
        // builds do not pay for it.
        if (AppSdk.isDebugMode()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(ret));
        }
        long spend = System.currentTimeMillis() - __st;
        // The elapsed time is printed only when it is larger than this constant.
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
        }

    /**
     * Always returns a new list, never null: a null or empty array yields an empty list, and items
     * whose optString value is empty are dropped, so ["a", "", "b"] becomes ["a", "b"].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long __st = System.currentTimeMillis();
        List<String> lst = new ArrayList<>();
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    lst.add(item);
                }
            }
        }
        long spend = System.currentTimeMillis() - __st;
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lst;
    }

    /**
     * 解析捆绑包
     */
    public static PackageLists parseBundle(String str) {
        // Three outcomes: null for a null or empty string, a PackageLists with filled lists for
        // valid JSON, and a PackageLists left at its initial field values when the string is not
        // valid JSON.
        long __st = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long spend = System.currentTimeMillis() - __st;
            if (spend > 1705386683408L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Created before the try so a parse failure still returns an object rather than null; only
        // the JSONObject constructor can throw here, so either all three lists are set or none
        // are.
        PackageLists bundleInfo = new PackageLists();
        try {
            JSONObject cx = new JSONObject(str);
            // A missing or non-array key gives an empty list through parseStringList, not null.
            bundleInfo.denyList = parseStringList(cx.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bundleInfo.pendingList = parseStringList(cx.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            bundleInfo.allowList = parseStringList(cx.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppSdk.isDebugMode()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bundleInfo));
        }
        long spend = System.currentTimeMillis() - __st;
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundleInfo;
    }

    /**
     * Mutates ret in place rather than returning a new object, which lets callers pass a subtype
     * and add their own fields afterwards; null data leaves ret untouched.
     */
    private static void fillAdConfig(AdConfig3 ret, JSONObject data) {
        long __st = System.currentTimeMillis();
        if (null == data) {
            long spend = System.currentTimeMillis() - __st;
            if (spend > 1705386683408L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ret.userId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults differ per key: enabled falls back to true and priority to 1, while the other
        // flags and numbers fall back to false or 0.
        ret.enabled = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        ret.accountType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        ret.priority = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // adInfo becomes null when the nested object is absent, so readers must check it before
        // use.
        ret.adInfo = parseTimingConfig(data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        ret.loginFlag = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        ret.adTitle = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret.loggedIn = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // imageUrls is never null after this line, even when the array is missing.
        ret.imageUrls = parseStringList(data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        ret.timeoutMillis = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long spend = System.currentTimeMillis() - __st;
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析扩展配置
     */
    public static ConfigData parseExtendedConfig(JSONObject data) {
        long __st = System.currentTimeMillis();
        // Unlike fillAdConfig, null data is not an early return: an empty ConfigData is still
        // logged and returned.
        ConfigData ret = new ConfigData();
        if (null != data) {
            fillAdConfig(ret, data);

            ret.silent = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            ret.content = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.action = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            ret.title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.url = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.showNotice = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            ret.forceUpdate = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // 有 key 但是 value 为空 则在 optBoolean  optLong 等中有 value 为 false 0 的情况
            // opt* 方法 type mismatch, return defaultValue
            if(data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                // A missing key leaves timestamp at its initial value instead of overwriting it
                // with 0; only a present key reaches optLong.
                ret.timestamp = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            ret.enabled2 = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            ret.version = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.label = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tags is never null, matching imageUrls.
            ret.tags = parseStringList(data.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            ret.channel = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ret.packageName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        if (AppSdk.isDebugMode()) {
            AppLogger.logInfoSimple(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(ret));
        }
        long spend = System.currentTimeMillis() - __st;
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
        }

    /**
     * Returns null when the nested object is absent, otherwise an AdInfo5 whose flag defaults to
     * false and whose time defaults to 0.
     */
    private static AdInfo5 parseTimingConfig(JSONObject data) {
        long __st = System.currentTimeMillis();
        if (null == data) {
            long spend = System.currentTimeMillis() - __st;
            if (spend > 1705386683408L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdInfo5 timingConfig = new AdInfo5();
        timingConfig.enabled = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        timingConfig.timeMillis = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long spend = System.currentTimeMillis() - __st;
        if (spend > 1705386683408L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timingConfig;
    }
}
