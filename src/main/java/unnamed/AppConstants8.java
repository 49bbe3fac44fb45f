/*
 * Holds compile-time constants: a debug flag fixed to false, three strings that StringDecoder
 * produces when the class loads, and an integer server code.
 */
package unnamed;

public final class AppConstants8 {

    public static final boolean debugMode = false;
    public static final String primaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int serverCode = 30014;

}
