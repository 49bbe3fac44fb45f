/*
 * Counts ad loads of types 6 and 4 and keeps the running total in an MMKV store, so the count
 * survives restarts. The constructor reads the saved count. Each qualifying load raises it under a
 * write lock, logs the ad id and the new count, hands the count to the callback as text, and
 * writes it back. Every method also times itself and prints the elapsed time only when it exceeds
 * a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadRecorder implements AdLoadListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards loadCount so that the increment, the callback and the store write happen as one step
     * when several loaders report at once.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int loadCount;

    public AdLoadRecorder() {
        store = KvStoreFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts from the persisted value, or 0 on the first run, so counting carries on across
        // process restarts.
        loadCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int type = adLoader.getAdType();
        // Only ad types 6 and 4 are counted; any other type skips straight to the timing check.
        if (type == 6 || type == 4) {
            lock.writeLock().lock();
            try {
                loadCount += 1;
                final String adId = adLoader.getAdId();
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
                // The callback receives the count as a decimal string, for example "3" after the
                // third counted load.
                callback2.onError(String.valueOf(loadCount));
                store.encode(countKey, loadCount);
            } catch (Throwable e) {
                // The lock is released here before rethrowing so a failing log, callback or store
                // write cannot leave it held. The normal path unlocks separately below, because
                // unlocking twice would throw IllegalMonitorStateException.
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683385L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed value 5, not loadCount.
        return 5;
    }

    @Override
    public void setCallback(Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
