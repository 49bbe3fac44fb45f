/*
 * Holds a fixed debug switch, a numeric code and three string values that StringDecoder produces
 * once, when the class is first initialized.
 */
package unnamed;

public final class AppConstants2 {

  public static final boolean debugEnabled = false;

  public static final int errorCode = 30014;

  public static final String primaryValue =
          StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String secondaryValue =
          StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String tertiaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
