/*
 * Converts between strings and a transformed, Base64-wrapped byte form. encodeString encodes the
 * string with a decoded charset name, runs the bytes through ByteTransform.encode and
 * Base64-encodes the result. decodeString reverses those steps: Base64 decoding, then
 * ByteTransform.decode, then building a string with the same charset name. decodeBytes and
 * encodeBytes are thin wrappers over ByteTransform, and main decodes one built-in string and
 * prints it.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class ResultFormatter {
    public static byte[] decodeBytes(byte[] rawData) {
        long startTime = System.currentTimeMillis();
        
        byte[] decoded = ByteTransform.decode(rawData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    public static String decodeString(String strData) {
        long startTime = System.currentTimeMillis();
        
        // Stays null if the charset name is rejected; in that case the stack trace is printed
        // instead.
        String resultStr = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. Only
            // UnsupportedEncodingException is caught below, so that exception propagates to the
            // caller.
            byte[] decoded = Base64.decode(strData, Base64.DEFAULT);
            decoded = decodeBytes(decoded);
            resultStr = new String(decoded, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultStr;
    }
    public static String encodeString(String strData){
        long startTime = System.currentTimeMillis();
        
        // A null strData throws NullPointerException at getBytes, because that exception is not
        // caught.
        String resStr = null;
        try {
            byte[] bytes = encodeBytes(strData.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Base64.DEFAULT output wraps lines at 76 characters and ends with a newline;
            // decodeString's DEFAULT decoding accepts these.
            resStr = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resStr;
    } public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decodeString(str));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static byte[] encodeBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        
        // The second argument is passed to ByteTransform.encode unchanged, whereas decodeBytes
        // calls ByteTransform.decode with no such argument.
        byte[] encoded = ByteTransform.encode(data, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683755L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }
}
