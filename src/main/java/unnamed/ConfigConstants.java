/*
 * Groups two configuration values, each computed from a decoded string at interface
 * initialisation.
 */
package unnamed;

public interface ConfigConstants {

    interface ConfigValues {
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Decoded text parsed as an int plus 100000; non-numeric text makes parseInt throw.
         */
        int limit = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
