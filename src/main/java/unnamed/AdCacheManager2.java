package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class AdCacheManager2 {

    /**
     * Log tag used by logEntries and loadById; the other log calls pass their own tags.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ONE_SECOND_MS = 1000;
    /**
     * 60000 ms; ExpiryFilter multiplies its configured minute count by this value.
     */
    public static final int ONE_MINUTE_MS = 60 * ONE_SECOND_MS;
    /**
     * Minute count that ExpiryFilter falls back to when no request-frequency config is loaded, so
     * by default an ad must be at least 10 minutes old to pass.
     */
    public static final int DEFAULT_LIMIT = 10;

    /**
     * Receives the merged map from loadAll; when null, loadAll still runs the load but delivers
     * nothing.
     */
    private final AdDataCallback callback;
    /**
     * Head of the filter chain built in the constructor, handed to every source on each load.
     */
    private final CacheFilter filter;
    /**
     * Composite over both pools; both entry points read through it.
     */
    private final CacheSource loader;

    /**
     * Reads the pool from AdLoaderFactory4.cache() and takes at most one ad from each sorted set,
     * keyed by the loader's position type.
     */
    public static final class PrimaryPoolSource implements CacheSource {
        /**
         * Private, so only AdCacheManager2 creates it, for its composite.
         */
        private PrimaryPoolSource() {
        }

        @Override
        public HashMap<Integer, CachedAd> load(CacheFilter filter, boolean needFullCheck) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedAd>> sortedSets = AdLoaderFactory4.cache().getAllLoaders();
            // An empty pool only adds a log line; the method then returns an empty map.
            if (sortedSets.size() == 0) AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            HashMap<Integer, CachedAd> availableAd = new HashMap<Integer, CachedAd>();
            Iterator<? extends SortedSet<CachedAd>> iter3 = sortedSets.iterator();
            while (iter3.hasNext()) {
                SortedSet<CachedAd> cachedAds = iter3.next();
                // Each set is walked in its own sort order, and both branches below end with
                // break, so only the first ad of a set that the filter accepts is considered,
                // whether or not it ends up stored.
                for (CachedAd cachedAd : cachedAds) {
                    if (filter.accept(cachedAd)) {
                        AdLoader loader = cachedAd.loader;
                        int positionId = loader.getPositionType();
                        // Under a full check, a blocked first-accepted ad overwrites whatever an
                        // earlier set stored for that position, so the block reaches the
                        // composite, where evictExpired can drop it. Example: set A yields an
                        // unblocked ad for position 3 and set B a blocked one; with needFullCheck
                        // the map holds B's ad, without it A's.
                        if (needFullCheck && cachedAd.isBlocked()) {
                            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            availableAd.put(positionId, cachedAd);
                            break;
                        } else {
                            // Otherwise the first set in collection order that offers this
                            // position keeps it, and later sets cannot displace it here.
                            if (availableAd.get(positionId) == null) {
                                // 如果查找不存在的
                                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                availableAd.put(positionId, cachedAd);
                            }
                            break;
                        }
                    }
                }
            }
            // Logging only; the map is not changed after this point.
            if (availableAd.size() > 0) {
                Set<Integer> keys = availableAd.keySet();
                for (Integer key : keys) {
                    CachedAd cachedAd = availableAd.get(key);
                    AdLoader loader = cachedAd != null ? cachedAd.loader : null;
                    if (loader != null) {
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Wall-clock duration of the load is printed only past a fixed threshold and has no
            // effect on the result.
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return availableAd;
        }
    }

    /**
     * Applies the same per-set selection as PrimaryPoolSource, but over the sets from
     * AdLoaderFactory4.store2(); the cast needs store2() to return an AdLoaderFactory4 or it
     * throws ClassCastException.
     */
    public static final class SecondaryPoolSource implements CacheSource {
        private SecondaryPoolSource() {
        }

        @Override
        public HashMap<Integer, CachedAd> load(CacheFilter filter, boolean needFullCheck) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedAd>> sortedSets = ((AdLoaderFactory4) AdLoaderFactory4.store2()).getAllSets();
            if (sortedSets.size() == 0) AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            HashMap<Integer, CachedAd> availableAd = new HashMap<Integer, CachedAd>();
            Iterator<? extends SortedSet<CachedAd>> iter3 = sortedSets.iterator();
            while (iter3.hasNext()) {
                SortedSet<CachedAd> cachedAds = iter3.next();
                for (CachedAd cachedAd : cachedAds) {
                    if (filter.accept(cachedAd)) {
                        AdLoader loader = cachedAd.loader;
                        int positionId = loader.getPositionType();
                        // The same overwrite-on-block and first-set-wins rules as in
                        // PrimaryPoolSource decide what lands in the map.
                        if (needFullCheck && cachedAd.isBlocked()) {
                            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            availableAd.put(positionId, cachedAd);
                            break;
                        } else {
                            if (availableAd.get(positionId) == null) {
                                // 如果查找不存在的
                                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                                availableAd.put(positionId, cachedAd);
                            }
                            break;
                        }
                    }
                }
            }
            if (availableAd.size() > 0) {
                Set<Integer> keys = availableAd.keySet();
                for (Integer key : keys) {
                    CachedAd cachedAd = availableAd.get(key);
                    AdLoader loader = cachedAd != null ? cachedAd.loader : null;
                    if (loader != null) {
                        AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return availableAd;
        }
    }

    /**
     * Merges its sources' per-position maps in the order they were passed, keeps the highest-eCPM
     * ad per position, and under a full check removes entries that are still blocked afterwards.
     */
    public static final class CompositeCacheSource implements CacheSource {
        private final List<CacheSource> loaders;

        private CompositeCacheSource(CacheSource... loaders) {
            // Arrays.asList keeps the argument order, which becomes the merge order; the
            // constructor passes the secondary pool first, so on an eCPM tie under a full check
            // the secondary entry is the one kept.
            this.loaders = Arrays.asList(loaders);
        }

        @Override
        public HashMap<Integer, CachedAd> load(CacheFilter filter, boolean needFullCheck) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, CachedAd> availableAd = new HashMap<Integer, CachedAd>();
            for (CacheSource loader : loaders) {
                // A source that returns null is skipped instead of failing the merge.
                HashMap<Integer, CachedAd> availableAd2 = loader.load(filter, needFullCheck);
                if (availableAd2 != null) {
                    Set<Map.Entry<Integer, CachedAd>> entries = availableAd2.entrySet();
                    Iterator<Map.Entry<Integer, CachedAd>> iter2 = entries.iterator();
                    while (iter2.hasNext()) {
                        Map.Entry<Integer, CachedAd> entry = iter2.next();
                        Integer key = entry.getKey();
                        CachedAd value = entry.getValue();
                        keepBest(availableAd, key, value, needFullCheck);
                    }
                }
            }
            // Only a full check removes blocked entries; loadById passes false, so it can be
            // handed a blocked ad.
            if (needFullCheck) {
                // 彻底排除
                evictExpired(availableAd);
            }
            // The final map is logged whether or not it is empty.
            logAll(availableAd);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return availableAd;
        }

        /**
         * Compares eCPMs with Double.compare: a higher new value replaces the current one and a
         * lower one is dropped. On a tie, a full check keeps the current entry but marks it
         * blocked if either side is blocked, while a normal check prefers the later load time.
         * Example under a full check: a blocked current 5.0 against an unblocked new 5.0 stays,
         * still blocked, and is evicted; an unblocked new 6.0 would replace it and survive.
         */
        private void keepBest(HashMap<Integer, CachedAd> availableAd, Integer key, CachedAd value, boolean needFullCheck) {
            long startTime = System.currentTimeMillis();
            // containsKey rather than get, so a key mapped to null still counts as present.
            if (!availableAd.containsKey(key)) {
                availableAd.put(key, value);
            } else {
                CachedAd currentValue = availableAd.get(key);
                AdLoader currentLoader = currentValue != null ? currentValue.loader : null;
                // A missing current loader counts as eCPM 0, so any positive new eCPM wins.
                double currentIlli = currentLoader != null ? currentLoader.getEcpm() : 0;
                AdLoader loader = value.loader;
                double illi = loader.getEcpm();
                int val = Double.compare(illi, currentIlli);
                if (val > 0) {
                    availableAd.put(key, value);
                } else if (val == 0) {
                    if (needFullCheck) {
                        if (currentValue.isBlocked() || value.isBlocked()) {
                            // This sets the flag on the CachedAd object itself, so the mark
                            // outlasts this merge.
                            currentValue.setBlocked(true);
                        }
                    } else if (currentValue.getLoadTime() < value.getLoadTime()) {
                        // 新的加载时间较晚，则替换为新的
                        availableAd.put(key, value);
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes every entry whose ad is blocked, logging each removal with a label chosen from
         * the loader kind.
         */
        private void evictExpired(HashMap<Integer, CachedAd> availableAd) {
            long startTime = System.currentTimeMillis();
            // 彻底排除
            // 将内部的被排除的删除
            if (availableAd != null && availableAd.size() > 0) {
                // Keys are gathered first and removed in a second pass, because removing from the
                // HashMap while iterating its entry set would throw
                // ConcurrentModificationException.
                List<Integer> removes = new ArrayList<Integer>();
                Set<Map.Entry<Integer, CachedAd>> entries = availableAd.entrySet();
                Iterator<Map.Entry<Integer, CachedAd>> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, CachedAd> next = iterator.next();
                    CachedAd value = next.getValue();
                    if (value.isBlocked()) {
                        removes.add(next.getKey());
                    }
                }
                if (removes.size() > 0) {
                    for (Integer removeKey : removes) {
                        CachedAd cachedAd = availableAd.remove(removeKey);
                        if (cachedAd != null) {
                            AdLoader loader = cachedAd.loader;
                            String typeLabel;
                            // The primary kind is tested before the secondary one, so a loader
                            // reporting both is labelled primary.
                            if (loader.isPrimaryKind()) typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                            else if (loader.isSecondaryKind()) typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                            else typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }
                    }
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds ValidityFilter, then PriceFilter, then ExpiryFilter as the chain. Each filter asks
     * its next filter first and applies its own test only after that, so the expiry and age test
     * runs first, then the price floor, then validity. A rejection further in skips the outer
     * tests and their logging.
     */
    public AdCacheManager2(AdDataCallback callback) {
        this.callback = callback;

        BaseFilter nextFilter = new ExpiryFilter(null);
        nextFilter = new PriceFilter(nextFilter);

        filter = new ValidityFilter(nextFilter);

        SecondaryPoolSource secondarySource = new SecondaryPoolSource();
        PrimaryPoolSource primarySource = new PrimaryPoolSource();

        // The argument order fixes the merge order in CompositeCacheSource.
        loader = new CompositeCacheSource(secondarySource, primarySource);
    }

    /**
     * Passes the raw map on through an unchecked conversion, so its entries must be Integer to
     * CachedAd or logEntries throws ClassCastException while reading them.
     */
    public static void logAll(HashMap availableAd) {
        long startTime = System.currentTimeMillis();
        logEntries(availableAd);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty map yields a single log line; otherwise there is one line per entry whose ad has a
     * loader.
     */
    private static void logEntries(HashMap<Integer, CachedAd> availableAd) {
        long startTime = System.currentTimeMillis();
        if (availableAd.size() > 0) {
            Set<Integer> keys = availableAd.keySet();
            for (Integer key : keys) {
                CachedAd cachedAd = availableAd.get(key);
                AdLoader loader = cachedAd != null ? cachedAd.loader : null;
                if (loader != null) {
                    String typeLabel;
                    if (loader.isPrimaryKind()) typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                    else if (loader.isSecondaryKind()) typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                    else typeLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up one position with needFullCheck false, so blocked ads are neither preferred by the
     * sources nor evicted. The load runs on the calling worker thread, and the answer is always
     * posted to the main thread, as null when no ad passed the filters.
     */
    @WorkerThread
    public void loadById(int adType, AdResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // The composite built in the constructor does not return null, so the lookup below needs
        // no null check.
        HashMap<Integer, CachedAd> results = loader.load(filter, false);
        // adType is matched against loader.getPositionType(), the key every source uses.
        CachedAd cachedAd = results.get(adType);
        if (cachedAd == null) {
            AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ThreadHelper.postToMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                // callback here is the method parameter, which shadows the field of the same name.
                callback.onResult(null);
                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1705386683142L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadHelper.postToMainThread(() -> {
                long callbackStart = System.currentTimeMillis();
                // The record is built inside the posted task, so the remaining time is read when
                // the main thread runs it, not at lookup.
                callback.onResult(new SampleRecord(cachedAd.loader.getPositionType(), cachedAd.loader.getEcpm(), cachedAd.getRemainingTime()));

                long callbackEnd = System.currentTimeMillis();
                long callbackElapsed = callbackEnd - callbackStart;
                if (callbackElapsed > 1705386683142L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the full check and hands the whole map to the field callback on the calling thread,
     * whereas loadById posts its answer to the main thread.
     */
    @WorkerThread
    public void loadAll() {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, CachedAd> availableAd = loader.load(filter, true);

        if (callback != null) {
            // A null map is replaced by an empty one, so the callback never receives null.
            HashMap availableAd3 = availableAd == null ? new HashMap() : availableAd;
            callback.onAdMapLoaded(availableAd3);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each position type to one ad; needFullCheck turns on the blocked-ad handling in the
     * implementations above.
     */
    public interface CacheSource {
        HashMap<Integer, CachedAd> load(CacheFilter filter, boolean needFullCheck);
    }

    /**
     * A single yes-or-no test per ad; the filters in this class chain through BaseFilter.next.
     */
    public interface CacheFilter {
        boolean accept(CachedAd cachedAd);
    }

    public static abstract class BaseFilter implements CacheFilter {

        /**
         * Consulted before this filter's own test; null ends the chain and counts as acceptance.
         */
        public CacheFilter next;

        public BaseFilter(CacheFilter next) {
            this.next = next;
        }

        /**
         * Returns the request-frequency config from AdConfigCache.loadAdStats(), or null when no
         * stats are loaded; the callers then fall back to a default or reject.
         */
        public AdConfig4.AdReqFreqConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig4.AdReqFreqConfig adReqFreqConfigDto = AdConfigCache.loadAdStats() != null ? AdConfigCache.loadAdStats().adReqFreqConfigDto : null;

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReqFreqConfigDto;
        }
    }

    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(CacheFilter next) {
            super(next);
        }

        /**
         * Rejects ads that report themselves expired, and otherwise accepts only ads whose age has
         * reached the configured number of minutes.
         */
        @Override
        public boolean accept(CachedAd cachedAd) {
            long startTime = System.currentTimeMillis();
            boolean accept = next == null || next.accept(cachedAd);
            if (accept) {
                // highPriceCacheTime is read as minutes; without config the 10-minute default
                // applies.
                int cacheTime = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_LIMIT;
                long loadTime = cachedAd.getLoadTime();
                // Age is measured on SystemClock.elapsedRealtime(), so getLoadTime() has to come
                // from the same boot-based clock for the difference to hold.
                long intervalTime = SystemClock.elapsedRealtime() - loadTime;
                int positionId = cachedAd.loader.getPositionType();
                String cacheKey = cachedAd.loader.getCacheKey();
                // In the non-expired branch, the long cast keeps cacheTime times 60000 from
                // overflowing int. Example: a cacheTime of 10 gives 600000 ms; an ad 540000 ms old
                // fails and one 720000 ms old passes.
                if (cachedAd.isExpired()) {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalTime / ONE_SECOND_MS + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                } else {
                    // 加载后经过的时间达到配置的分钟数才放行
                    accept = intervalTime >= cacheTime * (long) ONE_MINUTE_MS;

                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(positionId);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(cacheKey);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Age is logged in whole seconds, truncated by integer division.
                    builder.append(intervalTime / ONE_SECOND_MS);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(cacheTime);
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.append(accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Accepts an ad only when the config lists its position type and its eCPM reaches that entry's
     * floor; no config, no list, or no matching entry means rejection.
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd cachedAd) {
            long startTime = System.currentTimeMillis();
            boolean accept = next == null || next.accept(cachedAd);
            if (accept) {
                AdLoader loader = cachedAd.loader;
                int positionId = loader.getPositionType();
                double illi = loader.getEcpm();
                List<AdConfig4.PositionEcpm> highPriceUnShowRecycleFields = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean matched = false;
                if (highPriceUnShowRecycleFields != null) {
                    // Only the first entry for a position counts, because of the break. Example
                    // with a floor of 2.5 for position 3: eCPM 3.0 passes, 2.0 fails, and position
                    // 4 with no entry fails.
                    for (AdConfig4.PositionEcpm recycleField : highPriceUnShowRecycleFields) {
                        if (positionId == recycleField.positionType) {
                            matched = true;
                            accept = illi >= recycleField.ecpm;
                            String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + positionId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getCacheKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + illi
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + recycleField.ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

                            break;
                        }
                    }
                }
                // matched stays false both for a null list and for a list without this position.
                if (!matched) {
                    AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCacheKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + illi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accept = false;
                }
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }

    /**
     * Outermost filter: rejects ads whose loader reports isInvalid(), and logs only ads that got
     * past the inner filters.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedAd cachedAd) {
            long startTime = System.currentTimeMillis();
            boolean accept = next == null || next.accept(cachedAd);
            if (accept) {
                accept = cachedAd.loader.isInvalid() == false;
                AppLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cachedAd.loader.getPositionType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cachedAd.loader.getCacheKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cachedAd.loader.isInvalid()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (accept ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                );
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683140L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accept;
        }
    }
}
