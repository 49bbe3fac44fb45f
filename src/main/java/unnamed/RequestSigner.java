/*
 * Adds two signing fields to a request JSONObject: an encoded device id, and an uppercase hex HMAC
 * of a payload built from the object's own fields, keyed by the app id from DeviceConfig2.
 * attachSignature is the only public entry point. It gets the cached key from getSignatureKey,
 * then calls buildSignature, which reads the secret, builds the payload in buildSignedPayload and
 * hashes it in hmacHex. Failures are printed and become null, and then the object is left
 * unsigned.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    // 缓存编码后的设备信息
    private volatile static String cachedKey;

    /**
     * These name the two fields that attachSignature writes: the encoded device id goes under
     * SIGNATURE_KEY and the hex signature under SIGNATURE_FIELD.
     */
    private static final String SIGNATURE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SIGNATURE_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 签名算法标识
    private static final String ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 字符集编码
    private static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String readDeviceInfo() {
        long now = System.currentTimeMillis();
        // Each call asks the DeviceConfig2 module from ModuleRegistry, and only getSignatureKey
        // keeps the result.
        String devInf = ModuleRegistry.getModule(DeviceConfig2.class).getDeviceId();

        long time = System.currentTimeMillis() - now;
        // Prints the elapsed milliseconds only when they pass a fixed threshold, and every method
        // in this class ends with the same check.
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return devInf;
    }

    private static String getSignatureKey() {
        long now = System.currentTimeMillis();
        try {
            // The device lookup runs only while the cache is null, and an empty device id leaves
            // it null, so later calls repeat the lookup until one returns text.
            if (cachedKey == null) {
                synchronized (RequestSigner.class) {
                    String devInf = readDeviceInfo();
                    try {
                        // If encoding throws, the error is printed and cachedKey stays as it was.
                        cachedKey = !TextUtils.isEmpty(devInf) ? StringCodec.encode(devInf) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return cachedKey;
        } finally {
            long time = System.currentTimeMillis() - now;
            if (time > 1705386683590L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private static String hmacHex(String key, String msg) throws Exception {
        long now = System.currentTimeMillis();
        // ALGORITHM names both the key spec and the Mac, and an unknown name makes getInstance
        // throw, which buildSignature catches and turns into null.
        SecretKeySpec spec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
        Mac ha = Mac.getInstance(ALGORITHM);
        ha.init(spec);
        byte[] bytis = ha.doFinal(msg.getBytes(CHARSET));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytis) {
            // Setting bit 8 always gives three hex digits, and the last two are kept as
            // zero-padded digits, for example 0x0A becomes 10a, then 0a.
            hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }

        // The uppercase form is what is stored, so 0a ends up as 0A.
        String result = hex.toString().toUpperCase();
        long time = System.currentTimeMillis() - now;
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String buildSignature(JSONObject param) {
        long now = System.currentTimeMillis();
        String appId = readSecret();

        // Without an app id there is no HMAC key, so null is returned and attachSignature adds
        // nothing.
        if (TextUtils.isEmpty(appId)) {
            long time = System.currentTimeMillis() - now;
            if (time > 1705386683590L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String message = buildSignedPayload(param);
        String crystalSigned = null;
        try {
            // A failing HMAC leaves crystalSigned null.
            crystalSigned = hmacHex(appId, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - now;
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crystalSigned;
    }

    private static String readSecret() {
        long now = System.currentTimeMillis();
        String appId = ModuleRegistry.getModule(DeviceConfig2.class).getAppId();

        long time = System.currentTimeMillis() - now;
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appId;
    }

    public static void attachSignature(JSONObject param) {
        long now = System.currentTimeMillis();
        String storageKey = getSignatureKey();
        // buildSignature runs even when storageKey is empty, and its result is then thrown away.
        String signature = buildSignature(param);
        // Nothing is written unless both values are non-empty, so an unsigned param is not
        // changed.
        if (!TextUtils.isEmpty(storageKey) && !TextUtils.isEmpty(signature)) {
            try {
                param.put(SIGNATURE_KEY, storageKey);
                param.put(SIGNATURE_FIELD, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long time = System.currentTimeMillis() - now;
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String buildSignedPayload(JSONObject param) {
        long now = System.currentTimeMillis();

        // optString gives an empty string for a missing key, which sends control to the fallback
        // below.
        String value = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 主字段为空时改用备用字段，并先解码
        if (TextUtils.isEmpty(value) && param.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // If decoding throws, value keeps the raw fallback text.
                value = StringCodec.decode(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The payload joins fixed decoded pieces with one field's text, the chosen value and a
        // long field, and optLong gives 0 when that field is missing or not a number, so a payload
        // is still built.
        String crystalSigned = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                param.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                value + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                param.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - now;
        if (time > 1705386683590L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crystalSigned;
    }
}
