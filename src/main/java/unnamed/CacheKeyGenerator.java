/*
 * Derives an int cache key from a partition and a user agent by formatting, encoding through
 * StringUtils4 and taking hashCode. The version-taking variant ignores its version and returns the
 * same key.
 */
package unnamed;

public class CacheKeyGenerator implements WriterFactoryRegistry.PathResolver {
    /**
     * 根据分区得到Cache的key
     */
    @Override
    public int resolve(String partition, String userAgent, boolean isPartitionShared) {
        // Both values go into one template before hashing, so equal partition and user-agent pairs
        // always give equal keys, though different pairs can still collide.
        if (isPartitionShared) {
            return StringUtils4
                    .encode(StringUtils4.format("%sp%s@dir", partition, userAgent))
                    .hashCode();
        } else {
            return StringUtils4.encode(StringUtils4.format("", partition, userAgent)).hashCode();
        }
    }

    /**
     * 忽略版本号，结果与 {@link #resolve(String, String, boolean)} 相同
     */
    @Override
    public int resolveById(int version, String partition, String userAgent, boolean isPartitionShared) {
        return this.resolve(partition, userAgent, isPartitionShared);
    }
}
