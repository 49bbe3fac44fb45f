/*
 * Holds two string constants that StringDecoder produces once, when the interface is first
 * initialised.
 */
package unnamed;

public interface KeyConstants {
    String PARAM_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    String PARAM_VALUE = StringDecoder.decode(new byte[0], new byte[0]);
}
