/*
 * get forwards bytes and key to StringDecoder.decode and returns its result unchanged.
 */
package unnamed;

/** Hidden strings of the stats files, read through {@link StringDecoder}. */
public final class DecodedStringHolder {

    private DecodedStringHolder() {
    }

    public static String get(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
