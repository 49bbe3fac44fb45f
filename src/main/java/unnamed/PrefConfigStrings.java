/*
 * Holds one string constant, computed by StringDecoder.decode from two byte arrays when the
 * interface is initialized.
 */
package unnamed;

public interface PrefConfigStrings {
    String prefStringOne = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
}
