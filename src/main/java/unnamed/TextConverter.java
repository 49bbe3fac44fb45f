/*
 * Returns whatever StringConverter.convert gives for the source text, with no further change, and
 * times the call.
 */
package unnamed;

public class TextConverter {
    public static String convert(String source) {
        long startTime=System.currentTimeMillis();
        String str = StringConverter.convert(source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
