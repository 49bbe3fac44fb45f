/*
 * Holds build constants: a debug flag fixed to false, a numeric version code, and ten text values
 * computed by StringDecoder.decode from byte arrays when the class is initialised.
 */
package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    /**
     * These come from a method call, so unlike DEBUG and VERSION_CODE they are not compile-time
     * constants: reads are not inlined into callers, and the first read triggers class
     * initialisation.
     */
    public static final String CONFIG_TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 5010200;
    public static final String CONFIG_TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
