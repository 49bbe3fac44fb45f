/*
 * Returns a new HashKeyGenerator on each call, so two caches never share one name generator
 * object.
 */
package unnamed;

/**
 * Defaults of the image caches.
 */
public class CacheDefaults {

    /** Cache file names: the hash code of the key. */
    public static NameGenerator defaultNameGenerator() {
        return new HashKeyGenerator();
    }
}
