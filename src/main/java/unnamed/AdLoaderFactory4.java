/*
 * Caches ad loaders per ad key in a concurrent map of sorted sets, and decides which loaders to
 * hand out, keep or drop. Loaders enter through putLoader or replaceLoaders, which can trim a set
 * with pruneSet. They leave through takeLoader, takeLoaders and removeLoader, or through
 * removeExpired, which also runs at the start of several lookups and availability checks. Dropped
 * loaders pass through releaseLoader, which may merge an unused loader into a fallback when the
 * global override flag is on, and flush is called when removals empty a set. Static accessors
 * return shared singletons from the nested Instances holder or build new per-position objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader 的注册器 & 存储器，按 adKey 分组存放广告对象。
 */
public abstract class AdLoaderFactory4 {
    /**
     * Tag for every AppLogger call made with this.logTag; the posId constructor appends to this
     * default.
     */
    public String logTag = StringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * When true, pruneSet returns at once, so sets grow without the size cap; it is public, starts
     * false and nothing in this class sets it.
     */
    public boolean disabled = false;

    /**
     * 按 adKey 放置的广告对象。
     */
    public final Map<String, ConcurrentSkipListSet<CachedAd>> loaders = new ConcurrentHashMap<>();

    /**
     * Keeps the default logTag unchanged.
     */
    public AdLoaderFactory4() {
    }

    /**
     * Extends the default tag with a decoded separator and posId, so log lines from this instance
     * carry the posId.
     */
    public AdLoaderFactory4(String posId) {
        logTag = logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + posId;
    }

    /**
     * 创建带标识的缓存对象。
     *
     * @param posId --
     */
    public static AdLoaderStore createStore(String posId) {
        // Builds a fresh AdLoaderCache2 on every call, named by a decoded prefix plus posId,
        // whereas store() always hands back the one shared instance from Instances.
        long _timer = System.currentTimeMillis();

        AdLoaderStore cache = new AdLoaderCache2(StringCodec.decode(new byte[]{}, new byte[]{}) + posId);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return cache;
    }

    /**
     * 获取注册器对象。
     */
    public static AdLoaderRegistry registry() {
        // Returns the shared AdLoaderCache held by Instances; repeated calls yield the same
        // object.
        long _timer = System.currentTimeMillis();

        AdLoaderRegistry instance = Instances.getRegistry();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 获取缓存对象。
     */
    public static AdLoaderStore store() {
        // Returns the shared AdLoaderCache2 from Instances, not one of the per-position stores
        // that createStore builds.
        long _timer = System.currentTimeMillis();

        AdLoaderStore instance = Instances.getStore();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Holder for four process-wide singletons. The static finals are created once, when the class
     * initializes on first use of a getter, and the private constructor keeps the holder from
     * being instantiated.
     */
    public static class Instances {

        private static final AdLoaderStore store = new AdLoaderCache2();
        private static final AdLoaderRegistry registry = new AdLoaderCache();
        private static final AdLoaderStore2 store2 = new AdLoaderManager2();
        private static final AdCache cache = new AdLoaderRegistry2();

        private Instances() {
        }

        /**
         * A plain read of the static field; the timing around it adds only clock reads.
         */
        public static AdCache getCache() {
            long _timer = System.currentTimeMillis();

            AdCache m = Instances.cache;

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683327L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return m;
        }

        public static AdLoaderStore2 getStore2() {
            long _timer = System.currentTimeMillis();

            AdLoaderStore2 m = Instances.store2;

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683327L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return m;
        }

        public static AdLoaderRegistry getRegistry() {
            long _timer = System.currentTimeMillis();

            AdLoaderRegistry m = Instances.registry;

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683327L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return m;
        }

        public static AdLoaderStore getStore() {
            long _timer = System.currentTimeMillis();

            AdLoaderStore m = Instances.store;

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683327L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return m;
        }
    }

    /**
     * Looks for a replacement in other cached sets. A map key qualifies if it equals the loader's
     * private id or group id (each after a decoded prefix) or its plain position id. From each
     * qualifying non-empty set, the first entry is compared by price and the higher one is kept.
     * Returns null when no key matches or every matching set is empty. removeExpired passes the
     * result to releaseLoader as the merge target.
     */
    private CachedAd findFallback(CachedAd cachedAd) {
        long _timer = System.currentTimeMillis();

        CachedAd rst;

        AdPosition slot = cachedAd.loader.getPosition();
        // Without a position, all three ids fall back to the empty string, so only a map entry
        // keyed by the empty string could match.
        String privateId = slot != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getPosition().getPrivateId() : "";
        String groupId = cachedAd.loader.getPosition() != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getPosition().getGroupId() : "";
        String unGroupId = cachedAd.loader.getPosition() != null ? cachedAd.loader.getPosition().getId() : "";

        rst = null;
        // set.first() throws NoSuchElementException if another thread empties the set after the
        // size check. The catch then ends the scan early and keeps whatever was found before.
        try {
            // Every map key is tested against the three ids, so the sets under up to three
            // different keys compete for the result.
            for (String key : this.loaders.keySet()) {
                if (key.equals(privateId) || key.equals(groupId) || key.equals(unGroupId)) {
                    ConcurrentSkipListSet<CachedAd> set = this.loaders.get(key);
                    if (set != null && set.size() != 0) {
                        // Worked case: sets under privateId and unGroupId whose first entries cost
                        // 2.0 and 3.5. The first match seeds rst, then 2.0 < 3.5 replaces it, so
                        // the 3.5 entry is returned. On equal prices the earlier match stays, and
                        // the map's key iteration order decides which match is earlier.
                        if (rst == null) {
                            rst = set.first();
                        } else {
                            double cur = rst.loader.getPrice();
                            CachedAd other = set.first();
                            double otherPrice = other.loader.getPrice();
                            if (cur < otherPrice) {
                                rst = set.first();
                            }
                        }
                    }
                }
            }

        } catch (NoSuchElementException ignored) {
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * @param posId --
     */
    public static AdCache createCache(String posId) {
        // Like createStore, builds a new AdLoaderRegistry2 on each call, named by a decoded prefix
        // plus posId, while cache() returns the shared one.
        long _timer = System.currentTimeMillis();

        AdLoaderRegistry2 instance = new AdLoaderRegistry2(StringCodec.decode(new byte[]{}, new byte[]{}) + posId);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 获取 store2 对象。
     */
    public static AdLoaderStore2 store2() {
        // Returns the shared AdLoaderManager2 from Instances.
        long _timer = System.currentTimeMillis();

        AdLoaderStore2 instance = Instances.getStore2();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 获取缓存对象。
     */
    public static AdCache cache() {
        // Returns the shared AdLoaderRegistry2 from Instances, the no-argument counterpart of what
        // createCache builds.
        long _timer = System.currentTimeMillis();

        AdCache instance = Instances.getCache();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Fallback removal, used by removeLoader when the set's own remove found no element comparing
     * equal to the wrapper. It matches by loader identity instead, builds a new set from the
     * remaining entries and stores it under adKey. The map then holds a different set object, so a
     * set reference obtained earlier, for example through findLoaders, no longer reflects the
     * stored contents.
     */
    private void removeEntry(String adKey, ConcurrentSkipListSet<CachedAd> loaders, CachedAd cachedAd) {
        long _timer = System.currentTimeMillis();

        // A null wrapper leaves nothing to match, so the stored set is left as it is.
        if (cachedAd == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AppLogger.logWarn(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + cachedAd.loader.getPositionId());

        // A list copy lets the entry be found with ==, which the skip-list set cannot do because
        // its lookups go through compareTo.
        List<CachedAd> listLoaders = new ArrayList<>(loaders);
        CachedAd toBeRemove = null;
        for (CachedAd one : listLoaders) {
            // Only the first entry holding the same loader instance is dropped. If no entry holds
            // it, the set is still rebuilt and re-stored with the same contents.
            if (one.loader == cachedAd.loader) {
                toBeRemove = one;
                break;
            }
        }
        if (toBeRemove != null) {
            listLoaders.remove(toBeRemove);
        }
        // Rebuilding sorts the copies again by CachedAd's natural ordering, and entries that
        // compare equal collapse into one.
        loaders = new ConcurrentSkipListSet<>(listLoaders);
        this.loaders.put(adKey, loaders);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new AdLoaderCache for posId with its boolean flag set to true, unlike registry(),
     * which returns the shared instance.
     */
    public static AdLoaderRegistry createRegistry(String posId) {
        long _timer = System.currentTimeMillis();

        AdLoaderCache cache = new AdLoaderCache(posId, true);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return cache;
    }

    /**
     * Writes one info log line. It describes the query (posId, mediaId, adId), then lists each
     * candidate in list order with its media id, ad id, position id, usage count, price and load
     * time. pickBest calls it after sorting, so the log shows the ranking that decided the pick.
     */
    private void logCandidates(List<CachedAd> list, String posId, String mediaId, String adId) {
        long _timer = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        builder.append(posId);
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        builder.append(mediaId);
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        builder.append(adId);
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringCodec.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedAd cachedAd : list) {
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getMediaId());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getAdId());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getPositionId());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getUsageCount());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.loader.getPrice());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(cachedAd.getLoadTime());
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
        // The whole report goes out as a single log entry under this.logTag.
        AppLogger.logInfoSimple(this.logTag, builder.toString());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否存在指定广告源广告。
     *
     * @param adKey -- 广告源
     */
    public boolean isAvailableFor(String adKey) {
        // With the override flag off, isForcing becomes true, so idle loaders also count; with it
        // on, only loaders in use count. No media id or ad id is given.
        long _timer = System.currentTimeMillis();

        boolean rst = hasLoaderMatching(adKey, null, null, !isOverrideEnabled());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 检查指定广告id是否已经可用。
     *
     * @param adKey   -- 广告源
     * @param mediaId -- 媒体id
     * @param adId    -- 广告id
     */
    public boolean checkAvailable(String adKey, String mediaId, String adId) {
        long _timer = System.currentTimeMillis();

        // Same idle rule as isAvailableFor, but the ids let keys on the isHome path require an
        // entry whose media id equals mediaId or whose ad id equals adId.
        boolean rst = hasLoaderMatching(adKey, mediaId, adId, !isOverrideEnabled());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 检查任意广告id是否已经可用。
     *
     * @param adKey     -- 广告源
     * @param isForcing -- 强制获取一个广告源，不检查闲置状态。一般配合全局开关{@link #isOverrideEnabled()}
     */
    public boolean checkAvailableAny(String adKey, boolean isForcing) {
        long _timer = System.currentTimeMillis();

        // Here the caller decides idle handling directly, instead of deriving it from the override
        // flag.
        boolean rst = hasLoaderMatching(adKey, null, null, isForcing);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 更新指定广告源的广告对象集合，等同于 replaceLoaders(adKey, loaders, null)。
     *
     * @param adKey   -- 广告源
     * @param loaders -- 广告对象集合。
     */
    public void updateLoaders(String adKey, Set<CachedAd> loaders) {
        long _timer = System.currentTimeMillis();

        // With null as the discard set, consumed entries in loaders are not filtered out and are
        // merged with the rest. The caller's set is cleared afterwards.
        replaceLoaders(adKey, loaders, null);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将候选广告数目缩小到配置的上限以内，超出部分按收益降序淘汰。
     *
     * @param set    广告集合
     * @param loader 参照广告，为空时取集合的第一个
     */
    private void pruneSet(ConcurrentSkipListSet<CachedAd> set, AdLoader loader) {
        long _timer = System.currentTimeMillis();

        // disabled short-circuits before any counting or removal.
        if (this.disabled) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // A null or empty set has nothing to trim and no first() to fall back on.
        if (set == null || set.size() < 1) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The reference loader only feeds the position-acceptance check for entries beyond the
        // cap. By default it is the first entry in set order.
        if (loader == null) {
            loader = set.first().loader;
        }

        // The cap is read from the global config on each call, so a config change takes effect at
        // the next prune.
        int limit = AdConfigManager2.getInstance().getRetryCount();
        // Nothing happens unless the set holds more entries than the cap. Then entries that are
        // not pool-limited are kept, expired pool-limited ones are removed and released, and used
        // or consumed ones are kept. Only the remaining fresh, unused pool-limited entries compete
        // for the cap.
        if (set.size() > limit) {
            ConcurrentSkipListSet<CachedAd> resultList = new ConcurrentSkipListSet<>();
            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + limit
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + set.size());
            // The first entry in set order is fixed before the loop and becomes the merge target
            // for every loader released during this prune.
            CachedAd highestCache = set.first();

            List<CachedAd> subList = new ArrayList<>();
            for (CachedAd one : set) {
                AdLoader checked = one.loader;

                // Entries not limited by the pool are kept regardless of age or use.
                if (!checked.isPoolLimited()) {
                    resultList.add(one);
                    continue;
                }

                //接口返回过期
                if (one.isExpired()) {
                    // Removing from a ConcurrentSkipListSet while iterating over it is allowed,
                    // because its iterator is weakly consistent and never throws
                    // ConcurrentModificationException.
                    boolean deleted = set.remove(one);
                    AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                            StringCodec.decode(new byte[]{}, new byte[]{})
                            + checked.getMediaId() + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPositionId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPriority()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + deleted
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(one.hashCode()));
                    // releaseLoader merges only when the override flag is on and the expired
                    // loader was never used.
                    releaseLoader(checked, highestCache.loader);
                    continue;
                }

                // A loader with a non-zero usage count, or one already consumed, is kept outside
                // the cap. Only unused, unconsumed loaders reach subList.
                if (checked.getUsageCount() != 0 || checked.isConsumed()) {
                    resultList.add(one);
                } else {
                    subList.add(one);
                }
            }

            // 按照价格降序，在价格一致的情况下，加载时间降序
            Collections.sort(subList, (o1, o2) -> {
                long _sort_timer = System.currentTimeMillis();
                // Higher price sorts first. On equal prices, o1 goes after o2 whenever its load
                // time is smaller or equal, so the later load comes first. Example: prices 5, 3,
                // 3, with the two 3s loaded at 100 and 200, sort as 5, 3@200, 3@100.
                if (o1.loader.getPrice() > o2.loader.getPrice()) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683329L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (o1.loader.getPrice() < o2.loader.getPrice()) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
                int result = o1.getLoadTime() <= o2.getLoadTime() ? 1 : -1;
                long _sort_cost = System.currentTimeMillis() - _sort_timer;
                if (_sort_cost > 1705386683330L) {
                    System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            });

            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + subList.size());
            // The first limit entries of the sorted list are kept outright. Each later entry
            // survives only if the reference loader's position or the entry's own parent position
            // accepts it, or if it still has holders. Example with limit 2 and sorted prices 5, 3,
            // 3: the 5 and the first 3 stay, and the last 3 is removed and released unless one of
            // those checks passes.
            if (subList.size() > limit) {
                int index = 0;
                for (CachedAd cachedAd : subList) {
                    index++;
                    if (index <= limit) {
                        resultList.add(cachedAd);
                        continue;
                    }
                    AdLoader checked = cachedAd.loader;

                    // Either position may be null, in which case that acceptance check is false.
                    boolean isBastCanMedia = loader.getPosition() != null && loader
                            .getPosition().acceptLoader(checked);

                    boolean isCheckedCanMedia = checked.getParentPosition() != null && checked
                            .getParentPosition().acceptLoader(checked);

                    // A positive holder count keeps the entry even when no position accepts it.
                    boolean canShareHolder = checked.getHolderCount() > 0;

                    if (isBastCanMedia || isCheckedCanMedia || canShareHolder) {
                        resultList.add(cachedAd);
                        AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                                StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getMediaId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPositionId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPriority()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cachedAd.hashCode()));
                    } else {
                        // The rejected entry is removed from the live set right away, then
                        // released with the first entry's loader as merge target.
                        boolean deleted = set.remove(cachedAd);
                        AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                                StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getMediaId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPositionId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPriority()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + deleted
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(cachedAd.hashCode()));
                        releaseLoader(checked, highestCache.loader);
                    }
                }
            } else {
                // When the fresh unused entries fit within the cap, they are all kept.
                resultList.addAll(subList);
            }

            //有变更才动这个
            if (resultList.size() > 0 && resultList.size() != set.size()) {
                // Removals were already made on set directly; it is rewritten from resultList only
                // when something was kept and the sizes differ. Worked case: limit 2 and a set of
                // A (not pool-limited), B (expired), and C, D, E (unused). B is removed and D
                // rejected, so set {A, C, E} matches resultList in size and is not rewritten.
                set.clear();
                set.addAll(resultList);
            }

            // Debug listing of the survivors. Each line shows media id, position id, whether the
            // entry is unused, its age in whole seconds as (elapsedRealtime - loadTime) / 1000 (so
            // 125400 ms prints 125), and its price.
            if (AppSdk.isDebugMode()) {
                for (CachedAd value : set) {
                    AdLoader checked = value.loader;

                    AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                            StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getMediaId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPositionId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(value.hashCode())
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + (checked.getUsageCount() == 0)
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + (SystemClock.elapsedRealtime() - value.getLoadTime()) / 1000L
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checked.getPrice());
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在与选中项价格相同的广告中，按指定的媒体id和广告id挑选最合适的广告。
     *
     * @param params   -- 查询参数
     * @param selected -- 当前选中项
     * @param entities -- 候选集合
     */
    private CachedAd pickBest(AdConfig6 params, CachedAd selected, ConcurrentSkipListSet<CachedAd> entities) {
        long _timer = System.currentTimeMillis();

        String adKey = params.getText();
        String mediaId = params.getName();
        String adId = params.getUnitId();
        boolean clickMode = params.isClickable();
        boolean cacheOnly = params.isHidden();

        // Without either id there is nothing to prefer, so the caller's pick stands unchanged.
        if (TextUtils.isEmpty(mediaId) && TextUtils.isEmpty(adId)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return selected;
        }

        CachedAd _selected = selected;
        List<CachedAd> candidates = new ArrayList<>();
        // Candidates are gathered among entries sharing selected's priority, not its price.
        double selectedPriority = selected.loader.getPriority();

        // The scan starts at the beginning of the set, not at selected. The first surviving entry
        // whose priority differs ends it, wherever that entry sits; skipped entries never end it.
        for (CachedAd entity : entities) {
            // 过滤空和已过期的
            AdLoader loader = entity.loader;

            // Entries that are expired, consumed or without a loader are skipped, and so is
            // selected itself, which is added separately so that it appears once.
            if (loader == null || entity.isExpired() || loader.isConsumed() || entity == selected) {
                continue;
            }

            //非点击模式下并且开启覆盖模式时，跳过闲置的广告
            if (!clickMode && isOverrideEnabled()) {
                // Outside click mode, with the override flag on, idle loaders are not offered, the
                // same rule takeLoader applies.
                if (isIdle(loader)) {
                    AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + (loader.getPosition() == null ? "" : loader.getPosition().getId())
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
            }
            if (cacheOnly) {
                // In cache-only mode, loaders that AdCacheManager3 reports as cache-valid are left
                // out.
                if (AdCacheManager3.isCacheValid(loader)) {
                    continue;
                }
            }

            //优先级相同
            if (selectedPriority == loader.getPriority()) {

                //保留最初的选中项目
                if (candidates.size() == 0) {
                    // selected is inserted only when the first equal-priority peer turns up. With
                    // no peers, candidates stays empty and selected is returned.
                    candidates.add(selected);
                }

                //保留下来的候选项目
                candidates.add(entity);
                continue;
            }

            //优先级不同则结束查找
            break;
        }

        // Sort order: a media-id match comes first, then an ad-id match, and within each group
        // (and among non-matches) the earlier load time comes first. Example with mediaId m1: (m1,
        // t=200), (m2 with matching adId, t=50) and (m1, t=100) sort to (m1,100), (m1,200),
        // (m2,50).
        if (candidates.size() > 0) {

            // 优先匹配媒体id，其次匹配广告id，再按加载时间升序
            Collections.sort(candidates, (o1, o2) -> {
                long _sort_timer = System.currentTimeMillis();

                // Every candidate must have a non-null media id here, since equals is called on
                // it; ad ids may be null because they are checked first.
                boolean b1 = o1.loader.getMediaId().equals(mediaId);
                boolean b2 = o2.loader.getMediaId().equals(mediaId);
                boolean b3 = o1.loader.getAdId() != null && o1.loader.getAdId().equals(adId);
                boolean b4 = o2.loader.getAdId() != null && o2.loader.getAdId().equals(adId);

                if (b1 && b2) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return (o1.getLoadTime() < o2.getLoadTime()) ? -1 : 1;
                }

                if (b1) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }

                if (b2) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }

                if (b3 && b4) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return (o1.getLoadTime() < o2.getLoadTime()) ? -1 : 1;
                }
                if (b3) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (b4) {
                    long _sort_cost = System.currentTimeMillis() - _sort_timer;
                    if (_sort_cost > 1705386683330L) {
                        System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }

                long _sort_cost = System.currentTimeMillis() - _sort_timer;
                if (_sort_cost > 1705386683330L) {
                    System.out.println(_sort_cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }
                return (o1.getLoadTime() < o2.getLoadTime()) ? -1 : 1;
            });

            logCandidates(candidates, adKey, mediaId, adId);

            // The head of the sorted list wins; it may be selected itself or an equal-priority
            // peer.
            _selected = candidates.get(0);
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.loader.getMediaId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.loader.getPositionId());

        } else {
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + selected.loader.getPositionId());
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return _selected;
    }

    /**
     * 存入缓存，必要时裁剪列表。
     *
     * @param adKey  --
     * @param loader --
     */
    public void putLoader(String adKey, AdLoader loader) {
        long _timer = System.currentTimeMillis();

        // Null, unselected and consumed loaders are rejected before the map is touched.
        if (loader == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Only loaders flagged as selected are stored; others are dropped with at most a debug
        // log.
        if (!loader.isSelected()) {//非选中广告不保存
            if (AppSdk.isDebugMode()) {
                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCodec.decode(new byte[]{}, new byte[]{})
                        + (loader.getPosition() != null ? loader.getPosition().getId() : "")
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (loader.isConsumed()) {
            if (AppSdk.isDebugMode()) {
                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCodec.decode(new byte[]{}, new byte[]{})
                        + (loader.getPosition() != null ? loader.getPosition().getId() : "")
                        + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The position's mode decides marking and trimming. Server or client bidding marks the
        // loader and still prunes. Cache-preferred or fill-preferred marks it and skips pruning. A
        // null position, or none of these flags, prunes without marking. Checks run in that order,
        // so bidding wins when several flags are set.
        AdPosition posId = loader.getPosition();
        boolean needPrune = true;
        if (posId != null) {
            if (posId.isServerBidding() || posId.isClientBidding()) {
                loader.markBidding();
            } else if (posId.isCachePreferred()) {
                loader.markCachePreferred();
                needPrune = false;
            } else if (posId.isFillPreferred()) {
                loader.markFillPreferred();
                needPrune = false;
            }
        }
        // The set stores the actual loader, while pruning and the position-tag test below still
        // use the loader passed in.
        AdLoader checkedLoader = loader.getActualLoader();

        ConcurrentSkipListSet<CachedAd> lastList;
        // 不存在
        if (!this.loaders.containsKey(adKey)) {
            // Storing the new set before filling it makes it visible to other threads at once.
            lastList = new ConcurrentSkipListSet<>();
            this.loaders.put(adKey, lastList);
        } else {
            lastList = this.loaders.get(adKey);
            // ConcurrentHashMap holds no null values, so null here means the key vanished between
            // containsKey and get. The fresh set becomes visible through the put further down.
            if (lastList == null) {
                lastList = new ConcurrentSkipListSet<>();
            }
        }

        // A new wrapper that compares equal to an existing entry is not added, because the set
        // keeps one element per comparison key.
        lastList.add(CachedAd.wrap(checkedLoader));

        if (AppSdk.isDebugMode()) {
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPriority()
                    + StringCodec.decode(new byte[]{}, new byte[]{})
                    + (checkedLoader.getPosition() != null ? checkedLoader.getPosition().getId() : "")
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        // pruneSet gets the caller's loader as reference for the position-acceptance check.
        if (needPrune) {
            pruneSet(lastList, loader);
        }

        // Numbering starts at 1 when the position is tagged and the loader has a linked loader,
        // otherwise at 0. Three entries then become 1, 2, 3 or 0, 1, 2 in set order.
        boolean markFirst = posId != null && (posId.isPositionTagged() && loader.getLinkedLoader() != null);
        assignPositions(lastList, markFirst ? 1 : 0);

        // Putting the same set again changes nothing for an existing key, and restores the mapping
        // if it was removed meanwhile.
        this.loaders.put(adKey, lastList);

        if (AppSdk.isDebugMode()) {
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + lastList.toString());
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出带默认前缀的广告源的缓存内容。
     */
    public String dumpLoaders() {
        long _timer = System.currentTimeMillis();

        StringBuffer buffer = new StringBuffer(StringCodec.decode(new byte[]{}, new byte[]{}));

        // Appends, for each key starting with the decoded prefix, the key, a decoded separator and
        // the set's toString, with a blank line after each block. dumpOthers lists exactly the
        // remaining keys, so the two dumps together cover the map.
        for (String adKey : loaders.keySet()) {
            if (adKey.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAd> list = loaders.get(adKey);
                if (list != null) {
                    buffer.append(adKey);
                    buffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                    buffer.append(list.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        String rst = buffer.toString();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 输出其余广告源的缓存内容。
     */
    public String dumpOthers() {
        long _timer = System.currentTimeMillis();

        StringBuffer buffer = new StringBuffer(StringCodec.decode(new byte[]{}, new byte[]{}));

        for (String adKey : loaders.keySet()) {
            // Keys with the prefix are skipped here because dumpLoaders reports them.
            if (adKey.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }

            ConcurrentSkipListSet<CachedAd> list = loaders.get(adKey);
            if (list != null) {
                buffer.append(adKey);
                buffer.append(StringCodec.decode(new byte[]{}, new byte[]{}));
                buffer.append(list.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        String rst = buffer.toString();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 打印当前缓存的广告对象信息。
     */
    public String describeLoaders(String adKey) {
        long _timer = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder(StringCodec.decode(new byte[]{}, new byte[]{}));
        // Reads the set live without purging, so expired or consumed entries still show.
        // reportLoaderDetail uses this text, keyed by a strategy id.
        ConcurrentSkipListSet<CachedAd> list = this.loaders.get(adKey);
        if (list != null) {
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(adKey);
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            for (CachedAd value : list) {
                builder.append(value.loader
                        .getPositionId());
                builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        String rst = builder.toString();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 清空当前缓存的广告列表，但是保留广告位列表。<br>
     */
    public void clearLoaders(String adKey) {
        long _timer = System.currentTimeMillis();

        // A null key is ignored; ConcurrentHashMap would throw on it in containsKey.
        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                + StringCodec.decode(new byte[]{}, new byte[]{}));

        if (this.loaders.containsKey(adKey)) {
            ConcurrentSkipListSet<CachedAd> listLoaders = this.loaders.get(adKey);

            if (listLoaders != null) {
                // The set is emptied in place and the key stays mapped, so containsKey stays true
                // and references held elsewhere see the empty set. Later lookups for adKey reach
                // the empty-set branches rather than the missing-key ones, and flush is not
                // called.
                listLoaders.clear();

                if (AppSdk.isDebugMode()) {
                    AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + listLoaders.toString());
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前广告源的广告是否有可以获取的广告对象
     *
     * @param adKey --
     */
    private boolean hasAvailable(String adKey) {
        long _timer = System.currentTimeMillis();

        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // Purges expired and consumed entries first. It then reports true only if a remaining
        // loader has a usage count above zero, so loaders that are in use but unused do not count.
        ConcurrentSkipListSet<CachedAd> excavated = this.loaders.get(adKey);
        if (excavated != null && !excavated.isEmpty()) {
            // flush expired loaders
            removeExpired(excavated);
        }

        List<CachedAd> available = new ArrayList<>();
        if (excavated != null) {
            for (CachedAd one : excavated) {
                AdLoader a = one.loader;
                // A missing loader, or a usage count of zero or below, excludes the entry.
                if (a == null || a.getUsageCount() <= 0) {
                    continue;
                }
                available.add(one);
            }
        }
        boolean rst = !available.isEmpty();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * Hands out one cached loader for params.getText(), walking the set in order. Expired entries
     * are reported, removed and released; consumed ones are reported and removed; idle ones are
     * skipped under the override rule. The first other entry is refined through pickBest. Returns
     * null if the key is absent, the set is or becomes empty, or no entry qualifies. Unless
     * preloading, the returned loader is marked taken.
     */
    public AdLoader takeLoader(AdConfig6 params) {
        long _timer = System.currentTimeMillis();

        String adKey = params.getText();
        boolean preload = params.isPreload();
        String mediaId = params.getName();
        String adId = params.getUnitId();
        AdLoader oomCandidate = params.getLoader();
        boolean cacheOnly = params.isHidden();
        boolean clickMode = params.isClickable();

        // For a missing key there is nothing to take, and no purge happens.
        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        ConcurrentSkipListSet<CachedAd> listLoaders = this.loaders.get(adKey);
        if (listLoaders != null && !listLoaders.isEmpty()) {

            // 检查过期的数据
            removeExpired(listLoaders);

            // removeExpired may have emptied the set, and may already have called flush in doing
            // so.
            if (listLoaders.isEmpty()) {
                long cost = System.currentTimeMillis() - _timer;
                if (cost > 1705386683328L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            // selected records that this walk removed at least one entry, not that a loader was
            // chosen. reportOOC records that the caller's own loader (params.getLoader()) was
            // passed over in cache-only mode.
            boolean selected = false, reportOOC = false;

            // oocParent ends as the parent id of the last entry visited, and that is the value
            // flush receives.
            int oocParent = -1;
            // For keys with the decoded prefix whose mediaId the config allows, an entry must
            // match mediaId or adId by id. Other entries are skipped without removal.
            boolean isHome = adKey.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isAllowed(mediaId);
            for (Iterator<CachedAd> iterator = listLoaders.iterator(); iterator.hasNext(); ) {
                CachedAd cachedAd = iterator.next();

                AdLoader nextLoader = cachedAd.loader;
                oocParent = nextLoader.getParentId();

                if (isHome) {
                    String entityId = nextLoader.getMediaId();
                    String entityCode = nextLoader.getAdId();
                    if (!(!TextUtils.isEmpty(entityId) && entityId.equals(mediaId)) && !(!TextUtils
                            .isEmpty(entityCode) && entityCode.equals(adId))) {
                        continue;
                    }
                }
                //检查是否过期
                if (cachedAd.isExpired()) {
                    if (AppSdk.isDebugMode()) {
                        if (preload) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (nextLoader.getPosition() == null ? "" : nextLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (nextLoader.getPosition() == null ? "" : nextLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // This class uses reason code 1 for expiry and 2 for consumed entries.
                    reportLoaderDetail(nextLoader, 1);
                    // ConcurrentSkipListSet supports removal through the iterator, and it does not
                    // disturb the ongoing walk.
                    iterator.remove();
                    // No merge target is given, so releaseLoader passes null on to AdLoaderMerger.
                    releaseLoader(nextLoader, null);
                } else {
                    if (!nextLoader.isConsumed()) {
                        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + mediaId
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + adId);
                        // In non-click mode with override on, an idle loader is passed over and
                        // the walk moves to the next entry.
                        if (!clickMode && isOverrideEnabled() && isIdle(nextLoader)) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (nextLoader.getPosition() != null ? nextLoader.getPosition().getId() : "")
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                            continue;
                        }

                        // pickBest may swap the current entry for an equal-priority peer that
                        // better matches mediaId or adId.
                        AdLoader _selected = pickBest(params, cachedAd, listLoaders).loader;
                        // In cache-only mode a cache-valid pick is not returned. Its stat event is
                        // reported with code 1, except when it is the caller's own loader, which
                        // is only noted in reportOOC.
                        if (cacheOnly && AdCacheManager3.isCacheValid(_selected)) {
                            AppLogger.logDebug(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.getParentId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.getRightsType()
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                            if (oomCandidate != null && _selected == oomCandidate) {
                                reportOOC = true;
                                continue;
                            }
                            EventReporter.reportEventWithCode(_selected.getStatEvent(), 1);
                            continue;
                        }

                        // If the caller's loader was skipped earlier and a different one is now
                        // returned, that skip is reported here with code 1.
                        if (reportOOC && _selected != oomCandidate) {
                            EventReporter.reportEventWithCode(oomCandidate.getStatEvent(), 1);
                        }

                        //选中
                        if (AppSdk.isDebugMode()) {
                            if (preload) {
                                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                        + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.getPositionId()
                                        + StringCodec.decode(new byte[]{}, new byte[]{})
                                        + (_selected.getPosition() != null ? _selected.getPosition().getId() : "")
                                        + StringCodec.decode(new byte[]{}, new byte[]{}));
                            } else {
                                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                        + StringCodec.decode(new byte[]{}, new byte[]{}) + _selected.getPositionId()
                                        + StringCodec.decode(new byte[]{}, new byte[]{})
                                        + (_selected.getPosition() != null ? _selected.getPosition().getId() : "")
                                        + StringCodec.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        if (AppSdk.isDebugMode()) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + listLoaders.toString());
                        }
                        // Preloading leaves the loader untaken, so it can still be handed out
                        // later.
                        if (!preload) {
                            _selected.markTaken();
                        }
                        // Every handed-out loader gets bid price -1.0 on its stat event.
                        _selected.getStatEvent().setBidPrice(-1.0);

                        long cost = System.currentTimeMillis() - _timer;
                        if (cost > 1705386683329L) {
                            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }

                        return _selected;
                    }

                    if (AppSdk.isDebugMode()) {
                        if (preload) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (nextLoader.getPosition() == null ? "" : nextLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (nextLoader.getPosition() == null ? "" : nextLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Consumed entries are reported with reason 2 and removed; unlike expired
                    // ones, they are not released.
                    reportLoaderDetail(nextLoader, 2);
                    iterator.remove();
                }
                // Reached only after an expired or consumed entry was removed, because every skip
                // uses continue and a pick returns.
                selected = true;
            }

            // flush runs only when this walk itself removed something and the set is now empty.
            if (selected && listLoaders.size() == 0) {
                flush(oocParent);
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 与 takeLoader 类似，但最多返回两个广告。
     */
    public AdLoader[] takeLoaders(AdConfig6 params) {
        // Collects up to two loaders in set order. Expired entries are removed and released and
        // consumed ones removed along the way, while cache-valid ones are left in place in
        // cache-only mode. Unlike takeLoader, it has no idle check and never calls flush.
        long _timer = System.currentTimeMillis();

        String adKey = params.getText();
        boolean preload = params.isPreload();
        String mediaId = params.getName();
        String adId = params.getUnitId();
        AdLoader oomCandidate = params.getLoader();
        boolean cacheOnly = params.isHidden();

        // The array always has two slots and is returned even when nothing is taken, never null;
        // unused slots stay null.
        AdLoader adHashtable[] = new AdLoader[2];
        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return adHashtable;
        }

        ConcurrentSkipListSet<CachedAd> loaderList = this.loaders.get(adKey);
        int iFlag = 0;
        CachedAd annotation = null;
        if (loaderList != null && !loaderList.isEmpty()) {

            // 检查过期的数据
            removeExpired(loaderList);

            if (loaderList.isEmpty()) {
                long cost = System.currentTimeMillis() - _timer;
                if (cost > 1705386683329L) {
                    System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return adHashtable;
            }

            Iterator<CachedAd> iter = loaderList.iterator();
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}));
            boolean isHome = adKey.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager2.getInstance().isAllowed(mediaId);
            // The walk stops as soon as two loaders are taken, so later entries are neither purged
            // nor inspected.
            while (iter.hasNext() && iFlag < 2) {
                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + iFlag);
                CachedAd selected = iter.next();
                AdLoader checkedLoader = selected.loader;
                if (isHome) {
                    String medestr = checkedLoader.getMediaId();
                    String posidstr = checkedLoader.getAdId();
                    if (!(!TextUtils.isEmpty(medestr) && medestr.equals(mediaId)) && !(!TextUtils
                            .isEmpty(posidstr) && posidstr.equals(adId))) {
                        continue;
                    }
                }
                //检查是否过期
                if (selected.isExpired()) {
                    if (AppSdk.isDebugMode()) {
                        if (preload) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Unlike in takeLoader, expired entries here are removed and released without
                    // reportLoaderDetail, and consumed ones below are removed unreported as well.
                    iter.remove();
                    releaseLoader(checkedLoader, null);
                } else if (checkedLoader.isConsumed()) {
                    if (AppSdk.isDebugMode()) {
                        if (preload) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    iter.remove();
                } else if (cacheOnly && AdCacheManager3.isCacheValid(checkedLoader)) {
                    AppLogger.logDebug(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getParentId()
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getRightsType()
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                    // The caller's own loader is only logged, while any other cache-valid loader
                    // has its stat event reported with code 1. Neither is removed or taken.
                    if (oomCandidate != null && checkedLoader == oomCandidate) {
                        AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                                StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getMediaId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter.reportEventWithCode(checkedLoader.getStatEvent(), 1);
                    }
                } else {
                    if (AppSdk.isDebugMode()) {
                        if (preload) {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        } else {
                            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                    + StringCodec.decode(new byte[]{}, new byte[]{}) + checkedLoader.getPositionId()
                                    + StringCodec.decode(new byte[]{}, new byte[]{})
                                    + (checkedLoader.getPosition() == null ? "" : checkedLoader.getPosition().getId())
                                    + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (AppSdk.isDebugMode()) {
                        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + loaderList.toString());
                    }
                    checkedLoader.getStatEvent().setBidPrice(-1.0);
                    // annotation tracks the last taken entry, which later anchors pickBest's
                    // equal-priority search.
                    adHashtable[iFlag++] = checkedLoader;
                    annotation = selected;
                }
            }
        }

        // 有指定媒体id或广告id时再挑选一次
        if (iFlag > 0 && !(TextUtils.isEmpty(mediaId) && TextUtils.isEmpty(adId))) {
            // Runs only when an id is given; pickBest searches peers that share the last taken
            // entry's priority.
            AdLoader _selected = pickBest(params, annotation, loaderList).loader;
            // With two taken, if the pick is one of them and both share a priority, it moves to
            // slot 0, so [A, B] with B picked becomes [B, A]. If the pick is neither, equal
            // priorities give [pick, A] and B is dropped. Otherwise slot 1 is replaced, giving [A,
            // pick].
            if (iFlag == 2) {
                AdLoader adLoader1 = adHashtable[0];
                AdLoader adLoader2 = adHashtable[1];
                if (_selected == adLoader1 || _selected == adLoader2) {
                    if (adLoader1.getPriority() == adLoader2.getPriority()) {

                        if (_selected == adLoader2) {
                            adHashtable[0] = adLoader2;
                            adHashtable[1] = adLoader1;
                        }
                    }
                } else {
                    if (adLoader1.getPriority() == adLoader2.getPriority()) {
                        adHashtable[0] = _selected;
                        adHashtable[1] = adLoader1;
                    } else {
                        adHashtable[1] = _selected;
                    }
                }
            } else {
                // With a single taken loader, the pick simply replaces it.
                adHashtable[0] = _selected;
            }
        }

        // Outside preload, every non-null slot is marked taken, including a loader that pickBest
        // brought in.
        if (!preload) {
            for (AdLoader loaderx : adHashtable) {
                if (loaderx != null) {
                    loaderx.markTaken();
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return adHashtable;
    }

    /**
     * 更新指定广告源的广告对象集合。
     *
     * @param adKey     广告源
     * @param excavated -- 新的广告对象集合。
     * @param loaded    -- 需要丢弃的广告对象，已被使用的广告会加入其中。
     */
    public void replaceLoaders(String adKey, Set<CachedAd> excavated, Set<CachedAd> loaded) {
        long _timer = System.currentTimeMillis();

        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                + StringCodec.decode(new byte[]{}, new byte[]{}));
        // A null or empty input only logs; nothing is added, pruned or cleared.
        if (excavated != null && (!excavated.isEmpty())) {
            for (CachedAd cachedAd : excavated) {
                // Consumed incoming entries are copied into loaded when a discard set is given,
                // which filters them out below.
                if (cachedAd != null && cachedAd.loader.isConsumed() && loaded != null) {
                    loaded.add(cachedAd);
                }
            }
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + excavated.toString());
            // The existing set is extended, not replaced, so old entries remain alongside the new
            // ones.
            ConcurrentSkipListSet<CachedAd> maintained = this.loaders.get(adKey);
            if (maintained == null) {
                maintained = new ConcurrentSkipListSet<>();
                this.loaders.put(adKey, maintained);
            }

            // Without a discard set, every incoming entry is added, consumed ones included.
            // Example: incoming {X, Y} with Y consumed and an empty loaded set. Y is first put
            // into loaded, so loaded is no longer empty, only X is added, and Y is logged as
            // skipped.
            if (loaded == null || loaded.size() == 0) {
                maintained.addAll(excavated);
            } else {
                for (CachedAd value : excavated) {
                    if (!loaded.contains(value)) {
                        maintained.add(value);
                    } else {
                        AppLogger.logWarn(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + value.loader.getPositionId()
                                + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // The first incoming entry, in the input set's own iteration order, serves as
            // pruneSet's reference loader.
            CachedAd mark = excavated.iterator().next();

            pruneSet(maintained, mark.loader);

            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + maintained.toString());
            // The caller's set is emptied after merging, so it must be mutable and its contents
            // are gone when the call returns.
            excavated.clear();
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + excavated.toString());
        } else {
            AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除候选广告。
     *
     * @param adKey      -- 广告源
     * @param toBeRemove -- 需要移除的广告对象。
     */
    public void removeLoader(String adKey, AdLoader toBeRemove) {
        long _timer = System.currentTimeMillis();

        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey);

        // The key is logged before this check, so a null key still produces one log line.
        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (this.loaders.containsKey(adKey)) {
            ConcurrentSkipListSet<CachedAd> list = this.loaders.get(adKey);
            if (AppSdk.isDebugMode()) {
                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + list.toString());
            }
            // An empty set is left untouched, so removeEntry never runs on it.
            if (!list.isEmpty()) {
                // The set removes an element that compares equal to this fresh wrapper. If none
                // does, removeEntry retries by loader identity and stores a rebuilt set.
                CachedAd mark = CachedAd.wrap(toBeRemove);
                boolean deleted = list.remove(mark);
                AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + deleted);
                if (deleted) {
                    AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                            + StringCodec.decode(new byte[]{}, new byte[]{}) + toBeRemove.getPositionId()
                            + StringCodec.decode(new byte[]{}, new byte[]{})
                            + (toBeRemove.getPosition() == null ? "" : toBeRemove.getPosition().getId())
                            + StringCodec.decode(new byte[]{}, new byte[]{}));
                    if (AppSdk.isDebugMode()) {
                        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + list.toString());
                    }
                } else {
                    removeEntry(adKey, list, mark);
                    if (AppSdk.isDebugMode()) {
                        AppLogger.logInfoSimple(this.logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + adKey
                                + StringCodec.decode(new byte[]{}, new byte[]{}) + loaders.get(adKey).toString());
                    }
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回当前广告源已有广告的剩余个数。
     *
     * @param adKey --
     */
    public int countLoaders(String adKey, boolean isForcing) {
        long _timer = System.currentTimeMillis();

        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }

        // Purges expired and consumed entries, then counts loaders: all of them when isForcing,
        // otherwise only non-idle ones. Example: three entries with one idle give 3 with forcing
        // and 2 without.
        ConcurrentSkipListSet<CachedAd> excavated = this.loaders.get(adKey);
        if (excavated != null && !excavated.isEmpty()) {
            // flush expired loaders
            removeExpired(excavated);
        }

        List<CachedAd> available = new ArrayList<>();
        if (excavated != null) {
            for (CachedAd one : excavated) {
                AdLoader a = one.loader;
                if (a == null) {
                    continue;
                }

                if (isForcing) {
                    available.add(one);
                    continue;
                }

                if (isIdle(a)) {
                    continue;
                }
                available.add(one);
            }
        }
        int rst = available.size();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 获取当前缓存对象的集合。
     */
    public Collection<? extends SortedSet<CachedAd>> getAllSets() {
        long _timer = System.currentTimeMillis();

        // This is a live view of the map's values: later puts, clears and removals show through
        // it, and removing from it removes map entries.
        Collection<ConcurrentSkipListSet<CachedAd>> rst = this.loaders.values();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 获取指定广告源的广告对象集合。
     *
     * @param adKey        -- 广告源
     * @param isCtrForcing -- 需要主动删除超时的广告对象
     */
    public Set<CachedAd> findLoaders(String adKey, boolean isCtrForcing) {
        long _timer = System.currentTimeMillis();

        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        ConcurrentSkipListSet<CachedAd> listLoaders = this.loaders.get(adKey);

        // Purges only when asked; without the flag, expired entries remain visible to the caller.
        if (isCtrForcing && listLoaders != null && listLoaders.size() > 0) {
            removeExpired(listLoaders);
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        // The stored set itself is returned, not a copy, so changes the caller makes act on the
        // cache.
        return listLoaders;
    }

    /**
     * 获取指定广告源的广告对象集合，不移除超时的广告对象。
     *
     * @param adKey -- 广告源
     */
    public Set<CachedAd> getLoaders(String adKey) {
        long _timer = System.currentTimeMillis();

        // Same as findLoaders, but without purging.
        Set<CachedAd> rst = findLoaders(adKey, false);

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 查找权益类型与查找模式都匹配的可用广告。
     *
     * @param adKey      -- 广告源
     * @param rightsType -- 权益类型
     * @param mode       -- 查找模式
     */
    public AdLoader findMatchingLoader(String adKey, String rightsType, int mode) {
        long _timer = System.currentTimeMillis();

        // A null rights type cannot match, and checking it first avoids calling equals on null.
        if (rightsType == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // adKey must be non-null, because ConcurrentHashMap.containsKey throws on a null key.
        if (!this.loaders.containsKey(adKey)) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        ConcurrentSkipListSet<CachedAd> listLoaders = this.loaders.get(adKey);
        if (listLoaders == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // Returns the first entry in set order that is not expired, has a loader, is not consumed,
        // carries exactly rightsType and fits mode. Unlike takeLoader, nothing is removed or
        // marked.
        for (CachedAd cachedAd : listLoaders) {
            if (!cachedAd.isExpired()) {
                AdLoader loader = cachedAd.loader;
                if (loader != null && !loader.isConsumed() && rightsType.equals(loader.getRightsType())
                        && matchesMode(loader, mode)) {
                    long cost = System.currentTimeMillis() - _timer;
                    if (cost > 1705386683328L) {
                        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                    }

                    return loader;
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 广告列表被清空后调用。
     *
     * @param parentId --
     */
    public void flush(int parentId) {
        // Does nothing in this class besides timing. The class is abstract and the method public,
        // so a subclass can override it to react when takeLoader or removeExpired leaves a set
        // empty. parentId is the parent id of the last entry those loops visited.
        long _timer = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取覆盖优先模式标记。
     */
    public boolean isOverrideEnabled() {
        long _timer = System.currentTimeMillis();

        // Read from the global config on every call, so toggling it takes effect at once for all
        // checks here.
        boolean rst = AdConfigManager2.getInstance().isOverrideEnabled();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 判断当前广告是否闲置。
     *
     * @param loader -- 广告对象
     */
    public boolean isIdle(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        // Idle means the loader exists, was never used and is not currently in use; a null loader
        // is not idle.
        boolean rst = loader != null && loader.getUsageCount() == 0 && (!loader.isInUse());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 判断广告对象是否符合查找模式。
     *
     * @param loader -- 广告对象
     * @param mode   -- 查找模式
     */
    private boolean matchesMode(AdLoader loader, int mode) {
        long _timer = System.currentTimeMillis();

        // Mode 1 wants banner-style or shared-cache loaders, and any other value wants loaders
        // that are neither. A banner-style loader therefore matches mode 1 and fails mode 0.
        if (mode == 1) {
            boolean rst = loader.isBannerStyle() || loader.isSharedCache();

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return rst;
        }

        boolean rst = !loader.isBannerStyle() && !loader.isSharedCache();

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst;
    }

    /**
     * 判断是否存在规格相匹配的广告对象。
     *
     * @param adKey     -- 广告源
     * @param mediaId   -- 媒体id
     * @param adId      -- 广告id
     * @param isForcing -- 为 true 时不检查闲置状态
     */
    public boolean hasLoaderMatching(String adKey, String mediaId, String adId, boolean isForcing) {
        long _timer = System.currentTimeMillis();

        if (adKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // Purges expired and consumed entries first, then answers by key type.
        if (this.loaders.containsKey(adKey)) {
            ConcurrentSkipListSet<CachedAd> excavated = this.loaders.get(adKey);
            if (excavated != null && !excavated.isEmpty()) {
                // flush expired loaders
                removeExpired(excavated);
            }

            if (excavated != null && !excavated.isEmpty()) {
                // For prefixed keys allowed by the config, the method needs an entry matching
                // mediaId or adId that is non-idle, unless isForcing. For other keys, forcing
                // returns true for any non-empty set; otherwise it needs an entry with usage count
                // above zero.
                boolean isHome = adKey.startsWith(StringCodec.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager2.getInstance().isAllowed(mediaId);
                if (isHome) {
                    for (CachedAd one : excavated) {
                        AdLoader loader = one.loader;
                        // Idleness is checked before the ids, so idle matches count only when
                        // forcing.
                        if (!isForcing && isIdle(loader)) {
                            continue;
                        }
                        String entityId = loader.getMediaId();
                        String entityCode = loader.getAdId();
                        if (!(!TextUtils.isEmpty(entityId) && entityId.equals(mediaId)) && !(!TextUtils
                                .isEmpty(entityCode) && entityCode
                                .equals(adId))) {
                            continue;
                        }

                        long cost = System.currentTimeMillis() - _timer;
                        if (cost > 1705386683329L) {
                            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                } else {
                    if (isForcing) {
                        long cost = System.currentTimeMillis() - _timer;
                        if (cost > 1705386683329L) {
                            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                    // Here the test is usage count alone, so an unused loader that is in use does
                    // not count, although isIdle would call it non-idle.
                    for (CachedAd one : excavated) {
                        if (one.loader.getUsageCount() > 0) {
                            long cost = System.currentTimeMillis() - _timer;
                            if (cost > 1705386683329L) {
                                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        }
                    }
                }
            }
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * 去掉过期的元素。
     */
    public void removeExpired(ConcurrentSkipListSet<CachedAd> set) {
        long _timer = System.currentTimeMillis();

        if (set == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        boolean needFlush = false;
        int oocParentId = -1;

        // Walks the live set. Expired entries are reported with reason 1, removed, and released
        // toward the best-priced fallback from findFallback. Consumed ones are reported with
        // reason 2 and removed. Fresh, unconsumed entries are left alone.
        for (CachedAd value : set) {
            AdLoader loader = value.loader;
            // Recorded for every visited entry, so flush gets the parent id of the last one.
            oocParentId = loader.getParentId();

            if (value.isExpired()) {
                // 上报过期
                reportLoaderDetail(loader, 1);
                // The fallback search runs before removal, so the entry being expired is still in
                // its set. It can itself be returned if that set's key matches one of its ids.
                CachedAd priority = findFallback(value);
                boolean deleted = set.remove(value);
                AppLogger.logDebug(
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getMediaId()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                        + StringCodec.decode(new byte[]{}, new byte[]{}) + deleted
                );

                // A null fallback is passed to releaseLoader as null.
                AdLoader parent = priority != null ? priority.loader : null;

                releaseLoader(value.loader, parent);

            } else {
                if (!loader.isConsumed()) {
                    continue;
                }
                reportLoaderDetail(loader, 2);
                set.remove(value);
            }
            needFlush = true;
        }

        // flush fires only if this call removed something and left the set empty; a set that was
        // already empty is not flushed here.
        if (needFlush && set.size() == 0) {
            flush(oocParentId);
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为缓存项目设置位置标识
     */
    private void assignPositions(ConcurrentSkipListSet<CachedAd> set, int offset) {
        long _timer = System.currentTimeMillis();

        if (set == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Numbers entries consecutively in set order from offset; offset 1 over three entries
        // gives 1, 2, 3.
        for (CachedAd value : set) {
            AdLoader checkedLoader = value.loader;
            checkedLoader.setCachePosition(offset);
            offset++;
        }

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoaderDetail(AdLoader loader, int reason) {
        long _timer = System.currentTimeMillis();

        if (loader == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683328L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        SessionRecord event = loader.getStatEvent();
        // The strategy id also serves as a map key for describeLoaders. Without a position there
        // is no id and no description, and the reporter receives a null id.
        String posId = loader.getPosition() != null ? loader.getPosition().getStrategyId() : null;

        if (!TextUtils.isEmpty(posId)) {
            event.setUseLocalStgReason(describeLoaders(posId));
        }

        // reason is 1 for expired entries and 2 for consumed ones at every call site in this
        // class.
        EventReporter.reportDetail(event, posId, reason, loader.getPositionId());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683328L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 两广告之间取收益较高的一个。
     *
     * @param applyAdKey -- 候选项目
     * @param loader     -- 目标项目
     */
    private AdLoader pickHigher(AdLoader applyAdKey, AdLoader loader) {
        long _timer = System.currentTimeMillis();

        if (applyAdKey == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        }
        if (loader == null) {
            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return applyAdKey;
        }
        // Ties go to the first argument, so prices 3.0 and 3.0 return applyAdKey. If one side is
        // null the other is returned, and if both are null the result is null.
        boolean rst = (applyAdKey.getPrice()) >= (loader.getPrice());

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return rst ? applyAdKey : loader;
    }

    private void releaseLoader(AdLoader sourceLoader, AdLoader selected) {
        long _timer = System.currentTimeMillis();

        // With override off, nothing is merged and the loader is only logged. With it on, a loader
        // that was never used and has a position is merged into selected through AdLoaderMerger,
        // and selected may be null. Used loaders are only logged.
        if (!AdConfigManager2.getInstance().isOverrideEnabled()) {
            // This branch reads sourceLoader without a null check, so callers must pass a loader
            // whenever override is off.
            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getUsageCount()
                    + StringCodec.decode(new byte[]{}, new byte[]{})
                    + sourceLoader.getMediaId() + " " + sourceLoader.getPositionId() + " " + sourceLoader.getPriority()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getMediaId() + " " + sourceLoader.getPositionId()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        // Only unused loaders reach the merger; a non-zero usage count falls through to the final
        // log.
        if (sourceLoader != null && sourceLoader.getUsageCount() == 0) {

            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getUsageCount()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getMediaId() + " "
                    + sourceLoader.getPositionId() + " " + sourceLoader.getPriority()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));

            // Without a position, the merge is skipped with a warning.
            if (sourceLoader.getPosition() != null) {
                AdLoaderMerger.merge(sourceLoader, selected);
            } else {
                AppLogger.logWarn(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                    StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getUsageCount()
                    + StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getMediaId() + " "
                    + sourceLoader.getPositionId() + " " + sourceLoader.getPriority()
                    + StringCodec.decode(new byte[]{}, new byte[]{}));

            long cost = System.currentTimeMillis() - _timer;
            if (cost > 1705386683329L) {
                System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AppLogger.logDebug(StringCodec.decode(new byte[]{}, new byte[]{}),
                StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getUsageCount()
                + StringCodec.decode(new byte[]{}, new byte[]{}) + sourceLoader.getMediaId() + " "
                + sourceLoader.getPositionId() + " " + sourceLoader.getPriority()
                + StringCodec.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - _timer;
        if (cost > 1705386683329L) {
            System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
