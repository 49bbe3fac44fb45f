/*
 * Keeps session records in memory, keyed by a register id string, behind one lazily created shared
 * instance. getInstance builds that instance with double-checked locking, and put and get then
 * write and read the single map it owns. Each method times itself with the wall clock and prints
 * the elapsed time joined with a decoded string only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 内存缓存 registerId -> 会话记录
 */
public class CacheManager2 {
    /**
     * Entries are kept per key, so a second put under the same id replaces the first record.
     */
    private LinkedTreeMap<String, SessionRecord> cache = new LinkedTreeMap<>();

    /**
     * Declared volatile so a thread that sees a non-null reference outside the lock also sees the
     * fully built object.
     */
    private static volatile CacheManager2 instance;

    public static CacheManager2 getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (CacheManager2.class) {
                    // Checked again inside the lock because another thread may have created the
                    // instance while this one waited.
                    if (instance == null) {
                        instance = new CacheManager2();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705386683334L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The caught throwable is rethrown after the timing check, so a failure during
                // creation still reaches the caller.
                throw e;
            }
        }
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 保存对应的内存数据
     */
    public void put(String registerId, SessionRecord sessionRecord) {
        long time = System.currentTimeMillis();

        cache.put(registerId, sessionRecord);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705386683334L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取对应的内存数据
     */
    public SessionRecord get(String registerId) {
        long time = System.currentTimeMillis();

        // Null and empty ids both return null without reading the map.
        if (TextUtils.isEmpty(registerId)) {

            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            SessionRecord sessionRecord = cache.get(registerId);

            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1705386683334L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Null here also means nothing was stored under this id.
            return sessionRecord;
        }
    }
}
