/*
 * Exposes two decoded string values and, in the nested Keys interface, two decoded prefixes, all
 * computed once at class initialization.
 */
package unnamed;

public class StringConstants {

  public static final String primaryValue =
          StringDecoder.decode(new byte[]{}, new byte[]{});


  public static final String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface Keys
    {
        String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String altKeyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
