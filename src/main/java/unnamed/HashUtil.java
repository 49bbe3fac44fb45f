package unnamed;

import java.security.MessageDigest;

/**
 * Hash helpers.
 */
public class HashUtil {
    /**
     * Digests the string and returns it as hex, or an empty string on failure.
     */
    public static String hashString(String str, boolean upper) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] bytes = digest.digest(str.getBytes());
            return toHex(bytes, upper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * convert byte[] to hex in upper or lower case
     */
    public static String toHex(byte[] bytes, boolean upper) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        if (upper) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

    /**
     * Hash and convert to hex in upper case.
     */
    public static String hashStringUpper(String string) {
        return HashUtil.hashString(string, true);
    }
}
