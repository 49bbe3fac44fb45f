/*
 * Stores ad configuration and display statistics as fastjson strings in MMKV key-value stores,
 * with two in-process collections as extra state: a set of marked position IDs and a map of
 * in-memory position configs. Position configs live in one store, keyed by position ID. High-ECPM
 * config, ad stats, the save time, source-ID configs and three show-stat records live under fixed
 * keys in a second store. The source-to-platform map lives in a third store, whose ID is also its
 * key. Most readers report parse failures as an ErrorRecord through EventReporter and then return
 * null or a fresh record, and most writers swallow exceptions. Show-stat saves and
 * savePositionConfigAsync write on other threads, and every static method times itself.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置和平台展示统计信息存储类
 * 各方法结束时若耗时超过阈值则打印耗时
 */
public class AdConfigCache {
    /**
     * Store ID for per-position configs; inside it the position ID is the key, so
     * savePositionConfig, savePositionConfigAsync and loadPositionConfig must all open this same
     * store.
     */
    private static final String positionStoreId =  StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store ID shared by the high-ECPM config, ad stats, save time, source-ID configs and the
     * three show-stat records, each kept under one of the keys below.
     */
    private static final String adCacheStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the JSON of the last saved AdConfig4; saveAdStats writes it together with
     * lastShowTimeKey.
     */
    private static final String adShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the epoch-millisecond time that saveAdStats writes right after the stats;
     * loadLastShowTime reads it back.
     */
    private static final String lastShowTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used both to open the store and as the single key inside it for the source-to-platform map,
     * in loadSourceIdMap and saveSourceIdMap alike.
     */
    private static final String sourceIdMapStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the decrypted source-ID config JSON array; saveSourceIdConfigJson writes it and
     * loadSourceIdConfigs parses it.
     */
    private static final String sourceIdConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys for the position, type and source show-stat records; each load method and its matching
     * save method must use the same key, or saved counts would never be read back.
     */
    private static final String positionShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled by markPosition and queried by isPositionMarked; it is never written to a store, so
     * it starts empty each time the process starts.
     */
    private static final Set<String> markedPositionIds = new HashSet<>();
    /**
     * Filled by putMemoryConfig and read only by getPositionConfig, as a fallback when the store
     * has no usable entry; like the set, it lives only as long as the process.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * 标记广告位
     */
    public static void markPosition(String positionId) {
        // Timing pattern used throughout: record the start on entry, then print the elapsed
        // milliseconds in finally when they exceed the fixed threshold; because it sits in
        // finally, it also runs on early returns and thrown exceptions.
        long start = System.currentTimeMillis();
        try {
            // Adding an ID that is already marked changes nothing, and a null ID is accepted as
            // one more entry.
            markedPositionIds.add(positionId);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告位是否被标记
     */
    public static boolean isPositionMarked(String positionId) {
        long start = System.currentTimeMillis();
        try {
            // Only answers for IDs marked earlier in this process, since the set is not restored
            // from storage.
            return markedPositionIds.contains(positionId);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 根据广告位ID获取广告位配置，先读缓存，没有时读内存
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        try {
            // The stored config wins over memory: if both the store and putMemoryConfig hold a
            // config for "p1", the stored one is returned, carrying the from-cache flag.
            PositionConfigBean decoded = loadPositionConfig(positionId);
            if (decoded != null) {
                return decoded;
            }
            // Reached when the store has no entry or parsing failed (loadPositionConfig has
            // already reported that failure); the result is null if memory holds nothing for the
            // ID either.
            return memoryPositionConfigs.get(positionId);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存广告位配置
     */
    public static void savePositionConfig(String positionId , PositionConfigBean decoded) {
        long start = System.currentTimeMillis();
        try {
            MMKV instance = MmkvFactory.getStore(positionStoreId);
            // Serialization and write run synchronously on the caller's thread;
            // savePositionConfigAsync is the variant that moves this work off the thread.
            String content = JSON.toJSONString(decoded);
            // Logs the full JSON being stored, under a debug tag, before the write.
            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
            // Replaces any earlier config for this position, and a following loadPositionConfig
            // sees it at once; any exception from serializing or writing is caught and ignored, so
            // the caller cannot tell whether it was stored.
            instance.encode(positionId, content);
        } catch (Exception e) {

        }finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 将广告位配置放入内存
     */
    public static void putMemoryConfig(String positionId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        try {
            // Replaces any earlier bean for the ID; it is only read when the store has no usable
            // config, so it never overrides a stored one.
            memoryPositionConfigs.put(positionId, bean);
            // The explicit return still passes through finally, so the timing check runs.
            return ;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存高ECPM配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long start = System.currentTimeMillis();
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            String content = JSON.toJSONString(highEcpmPositionConfigBean);
            // One fixed key, so each save replaces the whole previous high-ECPM config; failures
            // are swallowed.
            instance.encode(highEcpmConfigKey, content);
        } catch (Exception e) {

        }finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * 获取高ECPM配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            // A missing key gives null content, which is handed to the parser as is.
            content = instance.decodeString(highEcpmConfigKey, null);
            return JSON.parseObject(content, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            // The raw stored string goes into the report so the unparsable text can be inspected;
            // it is still null if the read itself threw.
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        }  finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an exception, because the try block returns on every successful path.
        return null;
    }

    /**
     * 保存广告配置，并记录保存时间
     */
    public static void saveAdStats(AdConfig4 adConfigBean) {
        long start = System.currentTimeMillis();
        try {
            // With a null bean or no position ad-type configs, nothing is written: the previous
            // stats and their timestamp stay, so loadLastShowTime keeps reporting the older save.
            if (adConfigBean == null || adConfigBean.positionAdTypeConfigs == null || adConfigBean.positionAdTypeConfigs.isEmpty()) {
                return;
            }
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            String content = JSON.toJSONString(adConfigBean);
            // Stats are written before the timestamp; if this encode throws, the timestamp keeps
            // its old value.
            instance.encode(adShowStatsKey, content);
            // A second clock read, taken after serialization, so it can be slightly later than the
            // method's start time.
            instance.encode(lastShowTimeKey, System.currentTimeMillis());
        } catch (Exception e) {

        }finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取上次保存广告配置的时间
     */
    public static long loadLastShowTime() {
        long start = System.currentTimeMillis();
        try {
            // decodeLong without a default gives 0 when the key was never written, so 0 means no
            // stats have been saved.
            return MmkvFactory.getStore(adCacheStoreId).decodeLong(lastShowTimeKey);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取已保存的广告配置
     */
    public static AdConfig4 loadAdStats() {
        long start = System.currentTimeMillis();
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            content = instance.decodeString(adShowStatsKey, null);
            // Any parse exception falls through to the error report and a null return.
            return JSON.parseObject(content, AdConfig4.class);
        } catch (Exception e) {
            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an exception; callers must handle null here, as they must for a
        // missing key.
        return null;
    }

    /**
     * 按平台（大写）索引的广告来源配置 Map
     */
    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        long start = System.currentTimeMillis();
        // Created before the try, so the method returns an empty map, never null, when the key is
        // missing or parsing fails; entries added before a failure are kept.
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            String decodedJson = instance.decodeString(sourceIdConfigKey);
            // The null check covers content that gives no list, such as a missing key, so the loop
            // only runs over parsed elements.
            List<AdSourceIDConfig> bean = JSON.parseArray(decodedJson, AdSourceIDConfig.class);
            if (bean != null) {
                for (AdSourceIDConfig config : bean) {
                    // Elements without a platform are skipped.
                    String key = config.platform;
                    if (key != null) {
                        // Keys are upper-cased, so "abc" and "ABC" land on the same key and the
                        // later element in the list replaces the earlier one.
                        result.put(key.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * 保存广告来源配置JSON
     *
     * @param encodedJson 编码后的广告来源配置
     */
    public static void saveSourceIdConfigJson(final String encodedJson) {
        long start = System.currentTimeMillis();
        try {
            // Null or empty input leaves the stored value untouched.
            if (!TextUtils.isEmpty(encodedJson)) {
                MMKV instance = MmkvFactory.getStore(adCacheStoreId);
                // The input is decrypted before storing, so the stored value is plain JSON and
                // loadSourceIdConfigs parses it without decrypting; if decryption throws, nothing
                // is written and the exception is swallowed.
                String jsonFromEncoded = EncryptedJsonParser.decrypt(encodedJson);
                instance.encode(sourceIdConfigKey, jsonFromEncoded);
            }
        } catch (Exception e) {

        }finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取广告来源到平台的映射
     */
    public static Map<String, String> loadSourceIdMap() {
        long start = System.currentTimeMillis();
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(sourceIdMapStoreId);
            // The store ID doubles as the key inside the store, matching the write in
            // saveSourceIdMap.
            content = instance.decodeString(sourceIdMapStoreId, null);
            // The anonymous TypeReference subclass keeps the generic type, which erasure would
            // otherwise lose, so values parse as a String-to-String HashMap.
            Map<String, String> fromSourceToPla = JSON.parseObject(content, new TypeReference<HashMap<String, String>>() {});
            return fromSourceToPla;
        } catch (Exception e) {
            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Returned only after a read or parse exception; unlike loadSourceIdConfigs, callers get
        // null rather than an empty map.
        return null;
    }


    /**
     * 保存广告来源到平台 Map
     */
    public static void saveSourceIdMap(Map<String, String> platformMap) {
        long start = System.currentTimeMillis();
        try {
            MMKV instance = MmkvFactory.getStore(sourceIdMapStoreId);
            String content = JSON.toJSONString(platformMap);
            // Overwrites the whole map each time; a null argument is passed to the serializer as
            // is, and any failure is swallowed.
            instance.encode(sourceIdMapStoreId, content);
        } catch (Exception e) {

        }finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 广告位展示统计记录模型
     */
    public static class PositionShowRecord {
        /**
         * 广告位当前展示数量
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告来源展示统计记录模型
     */
    public static class SourceShowRecord {

        /**
         * 当日广告来源展示的数量
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

        /**
         * 创建时间
         */

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告类型展示统计
     */
    public static class TypeShowRecord {
        /**
         * 当日各广告类型展示统计
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * 当日各广告类型展示统计（不含 Bingomobi）
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        /**
         * 累计各广告类型展示统计
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Only delegates to MmkvRecordSync inside the timing wrapper; nothing is caught here, so any
     * exception from the delegate reaches the caller.
     */
    public static Catalog loadCacheRecord() {
        long start = System.currentTimeMillis();
        try {
            return MmkvRecordSync.getItemBundle();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Delegates the whole bundle to MmkvRecordSync; as with loadCacheRecord, exceptions are not
     * caught here.
     */
    public static void saveCacheEntry(final Catalog bundle) {
        long start = System.currentTimeMillis();
        try {
            MmkvRecordSync.saveBundle(bundle);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存一个条目
     */
    public static void saveCacheItemBundle(final Catalog.Section bundle) {
        long start = System.currentTimeMillis();
        try {
            // Delegates one section to MmkvRecordSync.saveItemAsync; the timing covers only this
            // call, not any later work it may start.
            MmkvRecordSync.saveItemAsync(bundle);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void saveCacheItem(final Catalog.Section bundle) {
        long start = System.currentTimeMillis();

        try {
            // Delegates one section to MmkvRecordSync.updateItem, with no exception handling of
            // its own.
            MmkvRecordSync.updateItem(bundle);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 读取广告类型展示统计，读取失败时返回新记录
     */
    public static TypeShowRecord loadTypeShowStats() {
        long start = System.currentTimeMillis();
        // Declared outside the try so that the repair steps below see whatever was parsed, even
        // when reporting ran.
        TypeShowRecord decoded = null;
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            content = instance.decodeString(typeShowStatsKey);
            decoded = JSON.parseObject(content, TypeShowRecord.class);
        } catch (Exception e) {
            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        }
        // A missing entry or a parse failure gives a new record stamped with the current time and
        // three empty maps.
        if (decoded == null) {
            decoded = new TypeShowRecord();
            decoded.creationTime = System.currentTimeMillis();
            decoded.todayTypeShowCountMap = new ConcurrentHashMap<>();
            decoded.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            decoded.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack any of the three maps, so each is filled in separately and callers
        // can put counts without null checks; for example, stored JSON holding only
        // totalTypeShowCountMap keeps that map and its stored creationTime and gets two empty
        // maps.
        if (decoded.todayTypeShowCountMap == null) {
            decoded.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (decoded.totalTypeShowCountMap == null) {
            decoded.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (decoded.todayTypeShowCountMapExcludeBingomobi == null) {
            decoded.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        // The timing check sits outside any finally; that is enough here because every exception
        // in the read is caught above.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    /**
     * 读取当日广告来源展示统计，读取失败时返回新记录
     */
    public static SourceShowRecord loadSourceShowStats() {
        long start = System.currentTimeMillis();
        SourceShowRecord decoded = null;
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            content = instance.decodeString(sourceShowStatsKey);
            // decodeString without a default may give null content, which goes straight to the
            // parser.
            decoded = JSON.parseObject(content, SourceShowRecord.class);
        } catch (Exception e) {
            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        }
        // A fresh record has the current creationTime; a stored record keeps its own, so callers
        // can compare it with the current time.
        if (decoded == null) {
            decoded = new SourceShowRecord();
            decoded.creationTime = System.currentTimeMillis();
            decoded.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // Repairs stored JSON that lacks the map, so the returned record always has a usable map.
        if (decoded.todaySourcesShowCountMap == null) {
            decoded.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }


    /**
     * 读取广告位展示统计，读取失败时返回新记录
     */
    @NonNull
    public static PositionShowRecord loadPositionShowStats() {
        long start = System.currentTimeMillis();
        PositionShowRecord decoded = null;
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(adCacheStoreId);
            content = instance.decodeString(positionShowStatsKey);
            // Unlike the type and source loaders, empty or missing content is skipped before
            // parsing, so it leads straight to a new record and no error is reported.
            if (!TextUtils.isEmpty(content)) {
                decoded = JSON.parseObject(content, PositionShowRecord.class);
            }
        } catch (Exception e) {

            // 记录解析异常事件
            ErrorRecord bean = new ErrorRecord();
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        }
        // Fresh records get the current time and an empty map; a parsed record keeps its stored
        // creationTime.
        if (decoded == null) {
            decoded = new PositionShowRecord();
            decoded.creationTime = System.currentTimeMillis();
            decoded.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but carried no count map, which keeps the @NonNull return
        // usable.
        if (decoded.adPositionCurrentShowCountMap == null) {
            decoded.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705386683333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decoded;
    }

    /**
     * 异步保存当日广告来源展示统计
     */
    public static void saveSourceShowStats(final SourceShowRecord decoded) {
        long start = System.currentTimeMillis();
        try {
            // The record is captured by reference and serialized when the task runs, so any change
            // made after this call but before the write is included; the caller's thread only
            // submits the task.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // This timing covers the actual serialize-and-write on the background thread,
                    // while the outer timing covers only the submit.
                    long ioStart = System.currentTimeMillis();
                    try {
                        MMKV instance = MmkvFactory.getStore(adCacheStoreId);
                        String content = JSON.toJSONString(decoded);
                        // Replaces the whole stored record; failures on the background thread are
                        // swallowed, and nothing tells the caller.
                        instance.encode(sourceShowStatsKey, content);
                    } catch (Exception e) {

                    }finally {
                        long ioElapsed = System.currentTimeMillis() - ioStart;
                        if (ioElapsed > 1705386683333L) {
                            System.out.println(ioElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 异步保存广告类型展示统计
     */
    public static void saveTypeShowStats(final TypeShowRecord decoded) {
        long start = System.currentTimeMillis();
        try {
            // Same deferred pattern as saveSourceShowStats: the captured record is serialized
            // later on the executor's thread.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long ioStart = System.currentTimeMillis();
                    try {
                        MMKV instance = MmkvFactory.getStore(adCacheStoreId);
                        String content = JSON.toJSONString(decoded);
                        // Replaces all three maps and the creationTime in one write.
                        instance.encode(typeShowStatsKey, content);
                    } catch (Exception e) {

                    } finally {
                        long ioElapsed = System.currentTimeMillis() - ioStart;
                        if (ioElapsed > 1705386683333L) {
                            System.out.println(ioElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 异步保存广告位展示统计
     */
    public static void savePositionShowStats(final PositionShowRecord decoded) {
        long begin = System.currentTimeMillis();
        try {
            // Same deferred pattern; a loadPositionShowStats call made before this task runs still
            // reads the previous record.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long ioStart = System.currentTimeMillis();
                    try {
                        MMKV instance = MmkvFactory.getStore(adCacheStoreId);
                        String content = JSON.toJSONString(decoded);
                        // Replaces the whole stored position record; failures are swallowed.
                        instance.encode(positionShowStatsKey, content);
                    } catch (Exception e) {

                    } finally {
                        long ioElapsed = System.currentTimeMillis() - ioStart;
                        if (ioElapsed > 1705386683333L) {
                            System.out.println(ioElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 广告位配置未设置限制策略时，返回其策略ID
     */
    public static String getUnlimitedStgId(String positionId) {
        long begin = System.currentTimeMillis();
        try {
            PositionConfigBean decoded = loadPositionConfig(positionId);
            // Returns the strategy ID only when a stored config exists and its limit strategy is
            // null or empty; unlike getPositionConfig, configs kept only in memory are not
            // consulted.
            if (decoded != null && TextUtils.isEmpty(decoded.getLimitStg())) {
                return decoded.getStgId();
            }
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 从缓存读取广告位配置
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        String content = null;
        try {
            MMKV instance = MmkvFactory.getStore(positionStoreId);
            content = instance.decodeString(positionId, null);
            // No entry means null, with no error report; only exceptions are reported.
            if (content == null) {
                return null;
            }
            PositionConfigBean decoded = JSON.parseObject(content, PositionConfigBean.class);
            if(decoded != null) {
                // Every bean returned here has the from-cache flag set; beans that
                // getPositionConfig returns from memory do not get it set here.
                decoded.setConfigFromCache(true);
            }
            return decoded;
        } catch (Exception e) {

            ErrorRecord bean = new ErrorRecord();
            // The report carries the position ID as well as the raw content, so a failed parse can
            // be traced to its entry.
            bean.adposId = positionId;
            bean.resultInfo = content;
            bean.errorType =  StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(bean);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an exception, so a missing entry and a broken entry both give null to
        // callers.
        return null;
    }

    public static boolean isCacheReady() {
        long start = System.currentTimeMillis();
        try {
            // Delegates to MmkvRecordSync.hasStoredData inside the timing wrapper, with no
            // exception handling here.
            return MmkvRecordSync.hasStoredData();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 异步保存广告位配置，完成后执行回调
     */
    public static void savePositionConfigAsync(final String positionId, final PositionConfigBean decoded, final Runnable callback) {
        long start = System.currentTimeMillis();
        try {
            // Runs on ThreadHelper rather than the BackgroundExecutor used by the show-stat saves.
            ThreadHelper.execute(new Runnable() {
                @Override
                public void run() {
                    long io_start = System.currentTimeMillis();
                    try {
                        MMKV instance = MmkvFactory.getStore(positionStoreId);
                        String content = JSON.toJSONString(decoded);
                        // Overwrites the position's stored config; a loadPositionConfig on another
                        // thread may still see the old value until this runs.
                        instance.encode(positionId, content);
                    } catch (Exception e) {

                    } finally {
                        // Posted from finally, so the callback runs on the main thread whether the
                        // write succeeded or threw: it signals completion, not success.
                        ThreadHelper.postToMainThread(callback);
                        long ioElapsed = System.currentTimeMillis() - io_start;
                        if (ioElapsed > 1705386683333L) {
                            System.out.println(ioElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705386683333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
