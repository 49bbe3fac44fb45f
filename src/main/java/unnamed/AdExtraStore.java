/*
 * Keeps one bid record per integer key, loaded as JSON from a key-value store when the instance is
 * built. recordBid adds and replaces records, markShowed flags them, and getReportInfo reads them.
 * The single instance comes from SingletonHolder, so the constructor and its initial load run
 * once, before any caller can reach the map. Each change to the map schedules saveBidRecords on
 * ThreadHelper, which writes the whole map back under storageKey. Records older than a day are
 * dropped when reported and replaced when a new bid arrives.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class AdExtraStore {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String bidKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which the whole record map is stored as one JSON string; loadBidRecords reads it
     * and saveBidRecords writes it.
     */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ThreadSafe
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Opened once in the constructor; every persistence read and write in this class goes through
     * it.
     */
    private final MMKV kvStore;

    /**
     * Holder idiom: the JVM creates instance only when this nested class is first initialized, and
     * class initialization runs once even with several threads.
     */
    public static final class SingletonHolder {
        private static final AdExtraStore instance = new AdExtraStore();

        private SingletonHolder() {
        }

        /**
         * Returns the holder's instance; the elapsed-time check around the read only prints and
         * never changes the result.
         */
        public static AdExtraStore getInstance() {
            long startTime = System.currentTimeMillis();
            final AdExtraStore current = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }
    }

    /**
     * Delegates to SingletonHolder, so the first call anywhere triggers construction and the
     * initial load of stored records.
     */
    public static AdExtraStore getInstance() {
        long startTime = System.currentTimeMillis();
        AdExtraStore instance;
        instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdExtraStore() {
        // kvStore must be assigned before loadBidRecords runs, because loading reads from it.
        this.kvStore = KvStoreFactory.get(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadBidRecords();
    }

    /**
     * Merges the persisted records into bidRecords; when nothing is stored the map stays empty.
     */
    private void loadBidRecords() {
        long startTime = System.currentTimeMillis();
        // The empty default makes a missing key skip parsing entirely.
        String decodeString = kvStore.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(decodeString)) {
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decodeString);
            // The anonymous TypeReference keeps the Integer key and BidRecordBean value types, so
            // fastjson builds typed entries instead of generic maps.
            final Map<Integer, BidRecordBean> bidRecordMap = JSON.parseObject(decodeString, new TypeReference<Map<Integer, BidRecordBean>>() {});
            if (bidRecordMap != null && !bidRecordMap.isEmpty()) {
                // A null or empty parse result leaves the map untouched.
                bidRecords.putAll(bidRecordMap);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the entire map, not just the changed record, so each save overwrites the previous
     * JSON under storageKey.
     */
    private void saveBidRecords() {
        long startTime = System.currentTimeMillis();
        final String bidRecordStr = JSON.toJSONString(bidRecords);
        AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidRecordStr);
        kvStore.encode(storageKey, bidRecordStr);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists for the key or the record has expired; otherwise returns
     * a new map of report fields built from the record.
     */
    public ArrayMap<String, String> getReportInfo(int extrasHashCode,
                                                  boolean isEcpm) {
        long startTime = System.currentTimeMillis();
        final BidRecordBean bidRecordBean = bidRecords.get(extrasHashCode);
        ArrayMap arrayMap = null;
        if (bidRecordBean != null) {
            if (isExpired(bidRecordBean)) {
                // stale records are dropped instead of reported
                bidRecords.remove(extrasHashCode);
                // The removal is persisted as well, so the stored JSON also loses the record once
                // that save runs.
                scheduleSave();
            } else {
                arrayMap = new ArrayMap<>();
                // Exactly one entry is chosen from sourceType: the first of four matching values
                // wins, and any other value, including null, takes the last branch.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // ecpm is scaled by the configured multiplier and by 100, and the int cast
                // truncates: ecpm 1.234 with multiplier 2.0 gives 246.8, reported as "246".
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" +
                        ((int) ((bidRecordBean.ecpm *
                                AdConfigManager2.getInstance().getMultiplier().doubleValue()) *
                                100)));
                // The isEcpm argument and the record's isShowed flag each select one of two fixed
                // values.
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEcpm ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                arrayMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayMap;
    }

    /**
     * Keeps one bid per key and replaces it only under the conditions below; each replacement is
     * persisted.
     */
    public void recordBid(boolean isBid,
                          String sourceLoaderHashCode, String sourceLoaderHashCode_,
                          String sourceName, String sourceType,
                          int extrasHashCode, double ecpm, String adSource,
                          boolean isFinalResult, long requestTime) {
        long startTime = System.currentTimeMillis();
        AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoaderHashCode_
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + extrasHashCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBid
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoaderHashCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinalResult
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // If sourceLoaderHashCode_, sourceLoaderHashCode or sourceType is null, the call returns
        // before the map is touched; sourceLoaderHashCode has to be non-null for the equals check
        // further down.
        if (sourceLoaderHashCode_ == null ||
                sourceLoaderHashCode == null ||
                sourceType == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        BidRecordBean bidRecordBean = bidRecords.get(extrasHashCode);
        // The record is serialized for this log only when logging is enabled, so the JSON cost is
        // skipped otherwise.
        if (bidRecordBean != null && AppLogger.isEnabled()) {
            AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
        }
        // replace the stored record when it is missing, stale, from another session or outbid
        if (bidRecordBean == null || isExpired(bidRecordBean) || !sourceLoaderHashCode.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
            // Example: a stored ecpm of 2.0 in the same session is kept against a new 1.5 or an
            // equal 2.0, and replaced by 2.5.
            this.bidRecords.put(extrasHashCode, new BidRecordBean(sourceLoaderHashCode,
                    sourceLoaderHashCode_, sourceName, sourceType, extrasHashCode,
                    ecpm, adSource, isFinalResult, requestTime));
            scheduleSave();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets isShowed on the record under the integer key only when treeSessionId is non-null and
     * equals the record's sourceSessionId; the record is changed in place and then persisted. The
     * isFinalResult argument is only logged.
     */
    public void markShowed(String isFinalResult, String treeSessionId,
                           int sessionId) {
        long startTime = System.currentTimeMillis();
        AppLogger.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + treeSessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinalResult);
        BidRecordBean bidRecordBean = bidRecords.get(sessionId);
        if (bidRecordBean != null && treeSessionId != null && treeSessionId.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            scheduleSave();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call queues its own full save, so several quick changes lead to several writes of the
     * whole map.
     */
    private void scheduleSave() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.execute(() -> saveBidRecords());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // a record older than one day counts as expired
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long startTime = System.currentTimeMillis();
        // The comparison is strict: a record exactly 86400000 ms (one day) old is still valid,
        // while one from 25 hours ago is expired.
        final boolean b = (System.currentTimeMillis() - bidRecordBean.requestTime) > 86400000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * True when AdSourceLoader returns a non-null config for a fixed name.
     */
    private boolean isConfigAvailable() {
        long startTime = System.currentTimeMillis();
        boolean b = AdSourceLoader.loadSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }
}
