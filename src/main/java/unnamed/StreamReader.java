package unnamed;

/**
 * What turns an image load's data into a bitmap (held by {@link CacheConfig}).
 */
public interface StreamReader {
}
