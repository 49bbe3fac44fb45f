/*
 * Keeps a running count of ad shows, a running sum of their eCPM values and a value derived from
 * that sum, persisted as JSON in MMKV. The constructor restores the saved state. Each load call
 * passes the ad's id and eCPM to trackRevenue, which drops it when the account token expired over
 * a day ago and otherwise hands it to BackgroundExecutor. The executor's callback runs
 * updateRevenue under the write lock, which updates the totals, may report the new derived value
 * to the caller's Callback2, and saves the JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdLoadListener {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the write lock is taken, and updateRevenue holds it for its whole body, so concurrent
     * callbacks update the count, both sums and the saved JSON one after another.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV mKV = KeyValueStore.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int adShowCount = 0;
    /**
     * Sum of every revenue value passed to updateRevenue; accumulativeArpu is recomputed from it
     * on each update and holds the last computed value.
     */
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;

    public AdRevenueTracker() {
        // The saved record is read with its own decoded key rather than STORAGE_KEY; a missing or
        // empty string leaves the fields null, and the zero defaults below apply.
        String json = mKV.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueRecord record = JSON.parseObject(json, RevenueRecord.class);
            if (record != null) {
                adShowCount = record.adShowCount;
                // new BigDecimal throws on null or non-numeric text, so both saved sums must be
                // plain numeric strings.
                accumulativeEcpm = new BigDecimal(record.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(record.accumulativeArpu);
            }
        }

        // Applies when nothing was saved or the JSON parsed to null, so later add and compareTo
        // calls always have a value.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }

        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }


    /**
     * With no UserAccountService registered, the expiry check is skipped and the revenue is always
     * recorded.
     */
    private void trackRevenue(String adId, double revenue, Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        UserAccountService accountService = ModuleRegistry.getModule(UserAccountService.class);

        if (accountService != null) {
            long expiredTimestamp = accountService.getTokenExpireTime();

            // 超过一天则不再统计
            if (System.currentTimeMillis() - expiredTimestamp > 86400000L) {
                AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1705386683383L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // The executor's callback receives the revenue as a BigDecimal and passes it to
        // updateRevenue together with the possibly null accountService.
        BackgroundExecutor.getInstance().execute(revenue, bigDecimal -> updateRevenue(adId, accountService, callback2, bigDecimal));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683383L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateRevenue(String adId, UserAccountService accountService, Callback2 callback2, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());

            adShowCount++;
            accumulativeEcpm = accumulativeEcpm.add(revenue);

            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // Derived value is sum × 100 / 1000 at scale 3, rounded up: a sum of 12.345 gives
            // 1234.5 / 1000 = 1.2345, stored as 1.235.
            BigDecimal newArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpu.toString());


            if (accountService != null) {
                long expiredTimestamp = accountService.getTokenExpireTime();

                if (System.currentTimeMillis() - expiredTimestamp <= 86400000L) {
                    if (newArpu.compareTo(accumulativeArpu) != 0) {
                        AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback2 != null) {
                            // onError carries the new derived value as text, not an error message.
                            callback2.onError(newArpu.toString());
                        }
                    }
                } else {
                    AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            AppLogger.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored whether or not the callback fired or the one-day window passed, so the next
            // comparison uses this value.
            accumulativeArpu = newArpu;

            String json = RevenueRecord.toJson(adShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // Written while still holding the lock, so the saved JSON always matches the in-memory
            // totals.
            mKV.encode(STORAGE_KEY, json);
        } finally {
            lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683383L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void load(AdLoader loader, Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        trackRevenue(loader.getAdId(), loader.getEcpm(), callback2);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683383L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683383L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }

    @Override
    public void setCallback(Callback2 callback2) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705386683383L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * JSON shape of the saved state; the sums are kept as strings so BigDecimal values round-trip
     * without losing digits.
     */
    public static class RevenueRecord {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private RevenueRecord() {

        }

        /**
         * Builds a throwaway record from the given values and serializes it with fastjson, using
         * the JSONField names as keys.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            RevenueRecord record = new RevenueRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;

            String result = JSON.toJSONString(record);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705386683382L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
