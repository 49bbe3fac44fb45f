/*
 * Keeps a running count in an MMKV store, loaded in the constructor with a default of 0 and
 * rewritten after each increment. setCallback does the counting: it skips when a registered
 * UserAccountService reports a token expire time more than a day in the past, otherwise it
 * increments under the write lock, passes the new value as text to the callback's onError and
 * persists it. load only times itself, and getLoadCount always returns 10030.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounterStore implements AdLoadListener {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String MMKV_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * Changed only inside setCallback's write-locked block; the constructor sets it before any
     * other method can run.
     */
    private int count;

    public AdCounterStore() {
        store = KeyValueStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields 0, so on a fresh store the first counted call produces 1.
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void load(AdLoader loader, AdLoadListener.Callback2 callback3) {
        long start = System.currentTimeMillis();
        
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683384L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadCount() {
        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;
        if (executionTime > 1705386683384L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10030;
    }

    @Override
    public void setCallback(AdLoadListener.Callback2 callback) {
        long start = System.currentTimeMillis();
        UserAccountService userService = ModuleRegistry.getModule(UserAccountService.class);

        if(userService != null){
            long cloudConfigTime = userService.getTokenExpireTime();
            // 超过一天则不再计数
            if (System.currentTimeMillis() - cloudConfigTime > 24 * 60 * 60 * 1000L) {
                AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long executionTime = System.currentTimeMillis() - start;
                if (executionTime > 1705386683384L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        lock.writeLock().lock();
        try {
            count++;
            AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // Runs while the write lock is held; if it throws, the in-memory count stays
            // incremented but encode is skipped, and the finally block still releases the lock.
            callback.onError(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
            long executionTime = System.currentTimeMillis() - start;
            if (executionTime > 1705386683384L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
