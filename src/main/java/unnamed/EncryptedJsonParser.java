/*
 * Decrypts JSON objects whose top-level values are each an encrypted string, treating every
 * decrypted value as JSON in turn. The decrypt method passes a string to ConvertR.decryptByPrivate
 * with the class-level key. logDecryptedJson runs only in debug mode: it replaces each value with
 * its decrypted object and logs the result. parseNestedLists maps each top-level key to the four
 * field values that parseFields reads from its decrypted JSON. The only shared state is the static
 * key, which is decoded once when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密 JSON 的批量解密与解析
 */
public class EncryptedJsonParser {
    /**
     * Decoded a single time during class initialisation, then reused by every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 调试模式下遍历所有 key 解密并打印结果
     */
    public static void logDecryptedJson(String jsonStr) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode the method returns before any parsing or decryption, so release
        // builds pay no decryption cost.
        if (!AppSdk.isDebugMode()) {
            long end = System.currentTimeMillis();
            if (end - startTime > 1705386683270L) {
                System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(jsonStr)) {
            AppLogger.logWarn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - startTime > 1705386683270L) {
                System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject jsonObject;
        // If the outer string or any decrypted value is not valid JSON, the exception ends the
        // loop and the catch swaps in an empty object, so the log shows "{}" rather than a partly
        // decrypted object.
        try {
            jsonObject = new JSONObject(jsonStr);
            // 遍历所有 key 解密
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encrypted = jsonObject.optString(key);
                // An empty value is left as it is, because it is skipped rather than decrypted.
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decrypt(encrypted);
                    jsonObject.put(key, new JSONObject(decrypted));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        String prettyJson = jsonObject.toString();
        AppLogger.logInfoSimple(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + prettyJson);
        long end = System.currentTimeMillis();
        if (end - startTime > 1705386683270L) {
            System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出 JSON 中四个字段的值（缺失时为空字符串）
     */
    private static List<String> parseFields(String jsonStr) {
        long startTime = System.currentTimeMillis();
        // All four reads happen before any add, so the list holds either all four values in order
        // or, on a parse failure, none. A valid object missing some keys still yields four
        // entries, with an empty string for each missing key.
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String first = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String second = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String third = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourth = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(first);
            list.add(second);
            list.add(third);
            list.add(fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - startTime > 1705386683270L) {
            System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 统一的解密方式（私钥解密）
     */
    public static String decrypt(String encryptedStr) {
        long startTime = System.currentTimeMillis();
        // The result is returned without any check; parseNestedLists tests it for emptiness, while
        // logDecryptedJson hands it straight to the JSONObject constructor.
        String result = ConvertR.decryptByPrivate(encryptedStr, privateKey);
        long end = System.currentTimeMillis();
        if (end - startTime > 1705386683270L) {
            System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析：
     * 原始 json 的每个字段值是一段加密字符串，
     * 解密后当做 json，取出其中的字段值列表
     */
    public static Map<String, List<String>> parseNestedLists(String jsonStr) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();
        // An empty or null input gives an empty map.
        if (TextUtils.isEmpty(jsonStr)) {
            long end = System.currentTimeMillis();
            if (end - startTime > 1705386683270L) {
                System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultMap;
        }
        try {
            JSONObject mainObject = new JSONObject(jsonStr);
            // 遍历所有 key
            Iterator<String> keys = mainObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = mainObject.optString(key);
                // Every key gets a list, even when its value or decryption is empty, so the map's
                // keys match the input's keys and a missing entry shows up as an empty list.
                List<String> fieldList = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decrypted = decrypt(value);
                    if (!TextUtils.isEmpty(decrypted)) {
                        fieldList.addAll(parseFields(decrypted));
                    }
                }
                resultMap.put(key, fieldList);
            }
        } catch (JSONException e) {
            // parseFields catches its own errors, so this catch is reached only when the outer
            // string is malformed, and the map is then returned empty.
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - startTime > 1705386683270L) {
            System.out.println((end - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultMap;
    }
}
