/*
 * Four string constants decoded once, when the interface is first initialized.
 */
package unnamed;

public interface StringKeys {
    String firstKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    String thirdKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    String fourthKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
}
