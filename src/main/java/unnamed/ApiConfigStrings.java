/*
 * Holds three string constants, each produced by passing two byte arrays to StringDecoder.decode
 * when the interface is initialized.
 */
package unnamed;

public interface ApiConfigStrings {
    String apiStringOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String apiStringTwo = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    String apiStringThree = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
