/*
 * Groups string constants in an interface with two nested interfaces. Each field is implicitly
 * public static final and takes its value from StringDecoder.decode applied to two byte arrays.
 * That call runs once, when the interface that declares the field is initialized, so readers only
 * ever see the decoded result.
 */
package unnamed;

public interface AdTextConstants {
    /**
     * These are not compile-time constants because their values come from a method call. Reading
     * keyA therefore initializes AdTextConstants alone, and the decode calls in ExtraTexts and
     * MainTexts run only when one of their own fields is first read.
     */
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * ExtraTexts holds a single decoded key, initialized separately from both the outer interface
     * and MainTexts.
     */
    public interface ExtraTexts {
        String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * MainTexts holds twenty-seven numbered texts, text01 through text27. Each one is decoded on
     * its own, so adding a text means adding another decode call with its own pair of arrays.
     */
    public interface MainTexts {
        String text01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String text27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
