/*
 * Holds twenty-eight string constants, each produced by StringDecoder.decode when the class is
 * first initialised. Every decode runs during that one initialisation, triggered by the first
 * access to any field. Because the values come from a method call rather than literals, they are
 * not compile-time constants, so other classes read them at run time instead of having them
 * inlined. If any decode throws, class initialisation fails with ExceptionInInitializerError, and
 * later accesses to any field of this class get NoClassDefFoundError.
 */
package unnamed;

/**
 * 字符串常量3
 */
public class StringConstants3 {

    /**
     * Fields are initialised in declaration order, from decodedString01 down to decodedString28,
     * so a decode that fails part-way leaves the fields after it unset. Changing one decode call
     * therefore affects every user of this class, not only readers of that field.
     */
    public static final String decodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedString28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
