/*
 * Exposes one nested key constant, computed by StringDecoder when the interface initializes.
 */
package unnamed;

public interface Defaults {
    interface Keys {
        String DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
