/*
 * Exposes one string constant, decoded by StringDecoder when the interface is initialized.
 */
package unnamed;

public interface StringConstants5 {
    String VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
