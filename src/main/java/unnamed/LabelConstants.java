/*
 * Holds one shared label string, decoded once when the class is initialised.
 */
package unnamed;

public class LabelConstants {

    public static final String label= StringDecoder.decode(new byte[]{}, new byte[]{});
}
