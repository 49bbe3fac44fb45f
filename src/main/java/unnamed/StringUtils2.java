/*
 * Returns the given string unchanged, or an empty string for null, so callers never receive null
 * back.
 */
package unnamed;

public class StringUtils2 {
    public static String nullToEmpty(String s) {
        long startTime= System.currentTimeMillis();
        s = s == null ? "" : s;
        long elapsed= System.currentTimeMillis()-startTime;
        if (elapsed > 1705386683607L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return s;

    }
}
