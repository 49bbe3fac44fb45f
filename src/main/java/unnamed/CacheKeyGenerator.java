package unnamed;

public class CacheKeyGenerator implements WriterFactoryRegistry.KeyGenerator {
    /**
     * 根据分区得到Cache的key
     */
    @Override
    public int generateKey(String partition, String userAgent, boolean isPartitionShared) {
        if (isPartitionShared) {
            return StringUtils4
                    .encode(StringUtils4.format("%sp%s@dir", partition, userAgent))
                    .hashCode();
        } else {
            return StringUtils4.encode(StringUtils4.format("", partition, userAgent)).hashCode();
        }
    }

    /**
     * 忽略版本号，结果与 {@link #generateKey(String, String, boolean)} 相同
     */
    @Override
    public int generateKeyForVersion(int version, String partition, String userAgent, boolean isPartitionShared) {
        return this.generateKey(partition, userAgent, isPartitionShared);
    }
}
