/*
 * Encrypts and decrypts strings with a caller-chosen cipher transformation, key algorithm, key and
 * IV, and carries the ciphertext as Base64 text. Callers get the one shared instance from
 * getInstance and then call encrypt or decrypt; neither method keeps state between calls. Empty
 * input gives an empty string both ways. Decrypt catches its own failures and returns null, while
 * encrypt lets cipher exceptions reach the caller.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoHelper {
    private CryptoHelper() {
    }

    private static CryptoHelper instance;


    /**
     * Creates the instance lazily on first call and returns the same object afterwards.
     */
    public static CryptoHelper getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new CryptoHelper();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705386683616L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns "" for null or empty input and null when any step fails, so callers must handle
     * three outcomes.
     */
    public String decrypt(String encryptedText, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(encryptedText)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705386683616L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String decryptedText;
        try {
            // The key bytes come from the key string in a named charset; the algorithm name only
            // labels the key spec.
            byte[] keyBytes = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);

            Cipher cipher = Cipher.getInstance(transformation);
            // iv.getBytes() uses the platform default charset, unlike the key bytes above.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));

            // Base64.DEFAULT decoding accepts input with or without line breaks, so output from
            // encrypt (NO_WRAP) decodes here.
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
            decryptedText = new String(decrypted, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // On failure, the exception message and the input ciphertext go into a JSON object
            // passed to DeviceConfig2, but only if that module is registered; a JSON error there
            // is ignored.
            DeviceConfig2 deviceConfig2 = ModuleRegistry.getModule(DeviceConfig2.class);
            if (deviceConfig2 != null) {
                try {
                    JSONObject context = new JSONObject();
                    context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
                    context.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedText);
                    deviceConfig2.setDefaultParams(context);
                } catch (JSONException jsonException) {
                }
            }
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705386683616L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705386683616L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptedText;
    }

    /**
     * Unlike decrypt, failures from getInstance, init or doFinal are thrown to the caller rather
     * than turned into null.
     */
    public String encrypt(String text, String key, String iv, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1705386683616L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] keyBytes = key.getBytes();
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes()));
        String charset = StandardCharsets.UTF_8.name();
        byte[] encrypted = cipher.doFinal(text.getBytes(charset));
        // NO_WRAP leaves the Base64 text with no line breaks, so it stays a single line.
        byte[] base64 = Base64.encode(encrypted, Base64.NO_WRAP);

        String encrypt = new String(base64, charset).trim();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1705386683616L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encrypt;
    }
}
