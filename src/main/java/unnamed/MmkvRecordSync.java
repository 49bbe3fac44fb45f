/*
 * Keeps a catalog of sections in an MMKV store and an in-memory soft cache: each section is saved
 * as its own JSON string under its ID, and one index entry lists all section IDs joined by a
 * separator. getItemBundle serves the cached Catalog and falls back to loadFromStore, which
 * rebuilds one from the index and the per-section entries. saveBundle replaces the cached catalog
 * and, on a ThreadHelper thread, persistBundle rewrites the index and sync time and removes
 * entries for IDs no longer listed. Section bodies are written only by saveItemAsync and
 * updateItem through writeItem, so both the index and the bodies must be saved for a section to
 * reload.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every method here times itself and prints the elapsed milliseconds with a suffix only when they
 * exceed the fixed threshold.
 */
public class MmkvRecordSync {

    // MMKV 实例 ID
    public static final String storeName = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Key of an older entry that persistBundle deletes on every save; nothing in this class reads
     * it.
     */
    private static final String legacyListKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Used only as the key of the in-memory cache entry; this class never writes it to MMKV.
     */
    public static final String dataKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Set to the current wall-clock milliseconds each time persistBundle writes a new index.
     */
    public static final String lastSyncTimeKey = StringCipher.decode(new byte[]{}, new byte[]{});
    // 保存所有项目 ID 列表的键
    private static final String itemIdsKey = StringCipher.decode(new byte[]{}, new byte[]{});
    // 内存缓存
    private static final Map<String, SoftReference<Object>> cache = new ConcurrentHashMap<>();

    /**
     * 检查是否存在存储的数据
     *
     * @return true如果存在数据，false如果不存在
     */
    public static boolean hasStoredData() {
        // Presence is judged by the index entry alone, so an index whose listed sections have no
        // JSON still counts as stored data.
        long startTime = System.currentTimeMillis();
        String data = null;
        try {
            var store = MmkvFactory.getMmkv(storeName);
            // 尝试读取数据，如果为null或空字符串，说明不存在
            data = store.decodeString(itemIdsKey, null);
            return !TextUtils.isEmpty(data);
        } catch (Exception e) {
            // On failure the report carries whatever was read so far (null if the read itself
            // threw), and the method answers false.
            ErrorRecord record = new ErrorRecord();
            record.resultInfo = data;
            record.errorType = StringCipher.decode(new byte[]{}, new byte[]{});
            EventReporter.reportBean(record);
            return false;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683335L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 用传入项目的内容更新同 ID 的已缓存项目，并异步写入存储
     *
     * @param section 新的项目数据
     */
    public static void updateItem(Catalog.Section section) {

        long startTime = System.currentTimeMillis();
        // Goes through getItemBundle, so on a cache miss the whole store is read on the calling
        // thread.
        Catalog data = getItemBundle();
        // Root and regular sections are pooled into one set so an object present in both lists is
        // visited once.
        Set<Catalog.Section> s = new HashSet<>();
        if (data != null) {
            if (data.getRootSections() != null) s.addAll(data.getRootSections());
            if (data.getSections() != null) s.addAll(data.getSections());
        }

        if (s.size() > 0) {

            for (var config : s) {
                // Matching is by ID, so section.getId() must be non-null; each match gets its
                // blocks replaced in place, which the cached catalog shows at once. If nothing
                // matches, nothing is written.
                if (section.getId().equals(config.getId())) {
                    config.setBlocks(section.getBlocks());
                    // The background write stores the whole matched section, not just its blocks.
                    ThreadHelper.execute(() -> {
                        long startTime2 = System.currentTimeMillis();
                        writeItem(MmkvFactory.getMmkv(storeName), config);
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1705386683335L) {
                            System.out.println(duration2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (config.getId()) + StringCipher.decode(new byte[]{}, new byte[]{}) + (section.getBlocks().size()));
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 保存项目数据
     *
     * @param s 项目数据
     */
    public static void saveItemAsync(Catalog.Section s) {
        // Neither the cache nor the ID index is touched, so loadFromStore only finds this section
        // if its ID is already in the index.
        long startTime = System.currentTimeMillis();
        // 异步写入数据
        ThreadHelper.execute(() -> {

            long startTime2 = System.currentTimeMillis();
            writeItem(MmkvFactory.getMmkv(storeName), s);
            long duration2 = System.currentTimeMillis() - startTime2;
            if (duration2 > 1705386683335L) {
                System.out.println(duration2 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        // s.getBlocks() must be non-null, or this log line throws on the caller's thread after the
        // write is queued.
        AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (s.getId()) + StringCipher.decode(new byte[]{}, new byte[]{}) + (s.getBlocks().size()));


        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取项目数据
     *
     * @return 项目数据，如果获取失败返回null
     */
    public static Catalog getItemBundle() {
        long startTime = System.currentTimeMillis();
        // The GC may clear the SoftReference under memory pressure; get() then returns null and
        // the store is read again.
        SoftReference<Object> reference = cache.get(dataKey);
        Object o = reference != null ? reference.get() : null;
        if (o instanceof Catalog) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683335L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return (Catalog) o;
        }
        // 缓存未命中时从存储加载
        Catalog items = loadFromStore();
        // A null result is not cached, so each later call retries the store.
        if (items != null) {
            cache.put(dataKey, new SoftReference<>(items));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }


    /**
     * 写入单个项目数据
     *
     * @param store 存储实例
     * @param item  要保存的项目
     */
    @WorkerThread
    private static void writeItem(MMKV store, Catalog.Section item) {
        long startTime = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        // The key is the section ID itself, the same string the index lists and removeStaleKeys
        // deletes.
        store.encode(item.getId(), json);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 删除不存在的旧项目数据
     *
     * @param store       存储实例
     * @param oldItemIds  旧的ID列表
     * @param newItemIds  新的ID列表
     */
    private static void removeStaleKeys(MMKV store, String oldItemIds, String newItemIds) throws Exception {
        long startTime = System.currentTimeMillis();
        // With no previous index there is nothing to compare, so no entries are removed.
        if (TextUtils.isEmpty(oldItemIds)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683335L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldIds = oldItemIds.split(StringCipher.decode(new byte[]{}, new byte[]{}));
        String[] newIds = newItemIds.split(StringCipher.decode(new byte[]{}, new byte[]{}));

        // Each old ID is checked against all new IDs; for old IDs A, B, C and new IDs B, D, the
        // entries for A and C are removed.
        for (String oldId : oldIds) {
            boolean exists = false;
            for (String newId : newIds) {
                if (oldId.equals(newId)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                // Both the MMKV entry and the strategy file found for that ID are deleted; an
                // exception here propagates to persistBundle's catch and stops the remaining
                // removals.
                store.remove(oldId);
                StrategyCacheManager instance = StrategyCacheManager.getInstance();
                instance.deleteFile(instance.findStrategyFile(oldId));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 从存储中加载项目数据
     *
     * @return 项目数据，如果没有ID列表返回null
     */
    private static Catalog loadFromStore() {
        long startTime = System.currentTimeMillis();
        // The second timer starts after getMmkv, so the debug log below measures only the reads
        // and parsing.
        MMKV store = MmkvFactory.getMmkv(storeName);
        long startTime2 = System.currentTimeMillis();
        Catalog bundle = null;
        try {
            String itemIdsStr = store.decodeString(itemIdsKey);
            String[] itemIds = null;
            if (!TextUtils.isEmpty(itemIdsStr)) {
                itemIds = itemIdsStr.split(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            // No index yields null rather than an empty Catalog.
            if (itemIds == null || itemIds.length == 0) {
                return null;
            }
            // Every listed ID goes into sections and rootSections stays unset, so a reloaded
            // catalog does not keep the root and regular split.
            bundle = new Catalog();
            ArrayList<Catalog.Section> sections = new ArrayList<>();
            bundle.setSections(sections);
            for (String itemId : itemIds) {
                String json = store.decodeString(itemId);
                // IDs whose JSON entry is missing or empty are skipped.
                if (!TextUtils.isEmpty(json)) {
                    sections.add(JSON.parseObject(json, Catalog.Section.class));
                }
            }
        } catch (Exception e) {
            // 解析失败时仍返回已读取的部分数据
            ErrorRecord record = new ErrorRecord();
            // A parse error ends the loop, so the sections read before it stay in bundle.
            record.resultInfo = e.getMessage();
            record.errorType = StringCipher.decode(new byte[]{-39, -71, -121, -42, -72, -90, -38, -66, -100, -48, -69, -97, -43, -65, -95, -41, -97, -81, -47, -96, -108}, new byte[]{});
            EventReporter.reportBean(record);
        } finally {
            AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime2));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683335L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bundle;
    }


    /**
     * 保存项目列表
     *
     * @param items 项目列表
     */
    public static void saveBundle(Catalog items) {
        long startTime = System.currentTimeMillis();
        // Only a catalog with at least one regular section is cached and persisted; null or empty
        // input is ignored, so this cannot clear the stored index.
        if (items != null && items.getSections() != null && !items.getSections().isEmpty()) {
            // The cache is set before the background write runs, so getItemBundle returns the new
            // catalog at once.
            cache.put(dataKey, new SoftReference<>(items));
            ThreadHelper.execute(() -> {

                long startTime2 = System.currentTimeMillis();
                // This writes only the index; section bodies must be saved with saveItemAsync or
                // updateItem.
                persistBundle(items);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1705386683335L) {
                    System.out.println(duration2 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 写入全部项目的ID列表，并删除已不存在的项目
     *
     * @param items 项目列表
     */
    @WorkerThread
    private static void persistBundle(Catalog items) {
        long startTime = System.currentTimeMillis();
        if (items == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705386683335L) {
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var store = MmkvFactory.getMmkv(storeName);
        // The legacy entry is removed before the index is built, so it is cleared even if building
        // the index fails.
        store.remove(legacyListKey);
        // 获取当前所有ID列表
        StringBuilder sb = new StringBuilder();

        // Root sections come first, then regular ones, in list order; for roots [R] and sections
        // [S1, S2] the index is R, S1, S2 with the separator between them and none at the end.
        List<Catalog.Section> sub = new ArrayList<>();
        if (items.getRootSections() != null) {
            sub.addAll(items.getRootSections());
        }
        if (items.getSections() != null) {
            sub.addAll(items.getSections());
        }
        try {
            for (int i = 0; i < sub.size(); i++) {
                sb.append(sub.get(i).getId());
                if (i != sub.size() - 1) {
                    sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
            String latestIds = sb.toString();
            // The previous index is read before being overwritten so removeStaleKeys can compare
            // the two.
            String oldIds = store.decodeString(itemIdsKey);
            store.encode(itemIdsKey, latestIds);
            store.encode(lastSyncTimeKey, System.currentTimeMillis());
            // Removal runs after the new index and sync time are written, so a failure here leaves
            // those saved.
            removeStaleKeys(store, oldIds, latestIds);
            AppLogger.logDebug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + latestIds);
        } catch (Exception e) {
            // Failures are only printed and logged; nothing is retried and the cached catalog
            // keeps the new data.
            e.printStackTrace();
            AppLogger.logWarn(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + e);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705386683335L) {
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
