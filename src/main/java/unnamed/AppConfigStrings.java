/*
 * Holds eight string constants, each computed by StringDecoder.decode from a pair of byte arrays.
 * Interface fields are implicitly public static final, so each decode runs once, when the
 * interface is initialized, and every class that implements or reads the interface sees the same
 * values.
 */
package unnamed;

public interface AppConfigStrings {
    String appStringOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringThree = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringFour = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringFive = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringSix = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringSeven = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String appStringEight = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
