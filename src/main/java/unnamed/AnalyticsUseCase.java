/*
 * Static-only pass-through to StringDecoder.decode; the private constructor prevents instances.
 */
package unnamed;

/** The hidden strings of the device info report, read through the app's StringDecoder. */
public final class AnalyticsUseCase {

    private AnalyticsUseCase() {
    }

    public static String decode(byte[] bytes, byte[] key) {
        return StringDecoder.decode(bytes, key);
    }
}
