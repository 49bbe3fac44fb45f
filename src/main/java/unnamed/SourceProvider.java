package unnamed;

/**
 * Where an image load gets its data from (held by {@link CacheConfig}).
 */
public interface SourceProvider {
}
