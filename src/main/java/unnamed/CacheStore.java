/*
 * Declares a keyed cache of CacheEntry records plus a boolean store, where get may return null for
 * a missing key. CacheEntry holds payload, tags, headers and timestamps, and answers expiry and
 * staleness by comparing its times with a clock reading.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 缓存存储接口
 */
public interface CacheStore {
    void initialize();

    /**
     * 缓存条目
     */
    class CacheEntry {
        /**
         * 数据
         */
        public byte[] data;

        /**
         * 标签
         */
        public List<ResponseHeader> tags;

        /**
         * 响应头
         */
        public Map<String, String> headers = Collections.emptyMap();

        /**
         * 过期时间
         */
        public long expireTime;

        /**
         * 更新时间
         */
        public long updateTime;

        /**
         * 失效时间,单位为毫秒.
         */
        public long staleTime;

        /**
         * 获取时间
         */
        public long fetchTime;

        /**
         * 缓存键值
         */
        public String key;

        /**
         * Expired means expireTime is strictly before now: with expireTime 1000, isExpiredAt(1000)
         * is false and isExpiredAt(1001) is true. The default expireTime of 0 counts as expired
         * for any positive now.
         */
        public boolean isExpired() {
            return this.isExpiredAt(System.currentTimeMillis());
        }

        public boolean isExpiredAt(long now) {
            return this.expireTime < now;
        }

        public boolean isStale() {
            return this.isStaleAt(System.currentTimeMillis());
        }

        /**
         * Uses the same strict comparison against staleTime, independent of expireTime, so an
         * entry can be stale but not expired.
         */
        public boolean isStaleAt(long now) {
            return this.staleTime < now;
        }
    }

    void clear();

    void remove(String key);

    @Nullable
    CacheEntry get(String key);

    /**
     * 存放缓存实体
     */
    void put(String key, CacheEntry entry);

    void putBoolean(String key, boolean value);
}
