/*
 * Chooses which cached ad loader a position should show. Up to four caches are queried through
 * AdLoaderFactory4's store, registry, store2 and cache accessors, and each is used only when its
 * own config check passes. selectBestLoader keeps the highest-eCPM pick among those caches and
 * then weighs it against the current loader, first by price and then by getLoaderPriority when
 * prices are equal; loadBestAd runs it with marking turned on. selectBestLoaderPair makes the same
 * decision over whole arrays merged into a TreeSet, so it can also report the loader that follows
 * the winner. getCachedAdItems lists every loader from the enabled caches instead of picking one.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Has no fields; every method is static and works only on its arguments and on the shared managers
 * and caches it calls.
 */
public class AdLoaderSelector {

    /**
     * Load the best cached advertisement; the chosen loader is marked as used.
     * @param currentloader Current Advertisement Loader
     * @param isCheckLoadingeloader Whether to check the current Ad Loader
     * @return The best Advertisement or null
     */
    public static AdLoader loadBestAd(String positionId, AdSlotManager slotInfo, AdLoader currentloader, boolean isCheckLoadingeloader) {
        // Elapsed milliseconds are measured around the work and printed only when they exceed the
        // fixed constant; every method repeats this pattern before each of its returns.
        long tm = System.currentTimeMillis();
        // visible is passed as false, so any loader returned here has already had markUsed called
        // on it; null means the current loader stays or no cache had anything.
        AdLoader loader = selectBestLoader(positionId, slotInfo, currentloader, isCheckLoadingeloader, false);
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Get the Priority of The Ad Loader, used when two loaders have the same price
     * @param loader The Ad Loader that Needs to calculate the Priority
     * @return -1 when there is no loader; 0 when it is not valid; 9 to 6 for its state; 0 otherwise
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long tm = System.currentTimeMillis();
        // A missing loader ranks below every real one (-1 against at least 0), so an absent
        // current loader always loses an equal-price tie.
        if (loader == null) {
            tm = System.currentTimeMillis() - tm;
            if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        boolean isWaterfallProcessing = loader.isProcessing();
        boolean isClosed = loader.isClosed();
        boolean isApplying = loader.isApplying();
        // A loader counts as idle when it is valid and in none of the three busy states; only an
        // idle loader earns the top rank of 9.
        boolean isCacheValid = loader.isValid() && !isWaterfallProcessing && !isClosed && !isApplying;

        // The checks run in order, so a loader in several states takes the first match: valid,
        // processing and closed gives 8, not 7. An invalid loader gets 0 whatever its other states
        // are.
        int priority = !loader.isValid() ? 0 :
            isCacheValid ? 9 :
            isWaterfallProcessing ? 8 :
            isClosed ? 7 :
            isApplying ? 6 : 0;
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return priority;
    }

    /**
     * Collects the cached loaders of every enabled cache, sorted with {@link LoaderPriorityComparator}
     * @param positionId Position id
     * @param priority Value used as key for the source, product and type caches
     * @return Sorted list of cached items
     */
    public static List<AdLoaderInfo> getCachedAdItems(@NonNull String positionId, int priority) {
        long tm = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        // The config may name a different ad position id; when it gives none, or the config is
        // missing, the position's own id keys the hot-start lookup.
        String adPositionId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(adPositionId)) {
            adPositionId = positionId;
        }
        // The same priority string keys the type, source and product caches, while only the
        // hot-start cache uses the resolved position id.
        String typeKey = String.valueOf(priority);
        String sourceKey = String.valueOf(priority);
        String productKey = String.valueOf(priority);
        List<AdLoaderInfo> items = new ArrayList<>();
        // Each gate is evaluated once up front; a null config is passed to these checks as it is,
        // but it turns the hot-start cache off.
        boolean isSourceAllowed = PositionPoolManager.getShared().isAllowedForPosition(positionId, positionConfig);
        boolean isTypeAllowed = AdConfigManager2.isShareEnabled();
        boolean isHotStartAllowed = positionConfig != null && positionConfig.isEnableCache();
        boolean isPoolAllowed = AdPoolManager.getInstance().isPositionAllowed(positionId, positionConfig);
        // Caches are appended in a fixed order: hot-start, source, pool, type. The list keeps
        // duplicates, so a loader returned by two caches appears once for each cache.
        if (isHotStartAllowed) {
            addCacheItems(items, AdLoaderFactory4.store().findLoaderSet(adPositionId, true));
        }
        if (isSourceAllowed) {
            addCacheItems(items, AdLoaderFactory4.registry().collectLoaderSet(sourceKey, true));
        }
        if (isPoolAllowed) {
            addCacheItems(items, AdLoaderFactory4.store2().getEntrySet(productKey, true));
        }
        if (isTypeAllowed) {
            addCacheItems(items, AdLoaderFactory4.cache().findLoaders(typeKey, true));
        }
        // Collections.sort is stable, so entries the comparator rates equal keep the cache append
        // order above.
        Collections.sort(items, new LoaderPriorityComparator());
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return items;
    }

    private static void addLoaders(Collection<AdLoaderPriority> items, AdLoader... adLoaders) {
        long tm = System.currentTimeMillis();
        // A null array is ignored and null elements are skipped, so passing a single null loader
        // as varargs adds nothing.
        if (adLoaders != null) {
            for (AdLoader loader : adLoaders) {
                // When items is a TreeSet, an entry that compares equal to one already present is
                // not added, so AdLoaderPriority's ordering also decides what counts as a
                // duplicate.
                if (loader != null) items.add(new AdLoaderPriority(loader));
            }
        }
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the highest priced loader of the enabled caches.
     * @param slotInfo current advertising position information
     * @param currentLoader Currently Selected Advertisement Loader
     * @param isCheckLoading Whether to check the current Ad Loader
     * @param visible When false, the returned loader is marked as used
     * @return The better loader, or null when the current one should stay
     */
    public static AdLoader selectBestLoader(String positionId, AdSlotManager slotInfo, AdLoader currentLoader, boolean isCheckLoading, boolean visible) {
        long tm = System.currentTimeMillis();
        // -1.0 is used when there is no current loader, so any candidate priced at -1 or more
        // passes the cheaper-price check below.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        String cacheKey = slotInfo.getPositionCacheKey();
        String sourceKey = slotInfo.getSourceCacheKey();
        String typeKey = slotInfo.getTypeCacheKey();
        String productKey = slotInfo.getProductCacheKey();
        String adPosKey = slotInfo.getAdTag();
        AdLoader sourceLoader;
        // Each of the four caches is consulted only when its gate allows it; a closed gate leaves
        // that variable null, which removes it from the comparison below.
        if (PositionPoolManager.getShared().isAllowedForPosition(positionId, positionConfig)) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every lookup receives the current loader and isCheckLoading; a null result removes
            // this cache from the contest in the same way as a closed gate.
            sourceLoader = AdLoaderFactory4.registry().obtainLoader(sourceKey, currentLoader, isCheckLoading, true);
            if (sourceLoader != null) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sourceLoader = null;
        }
        AdLoader typeLoader;
        if (AdConfigManager2.isShareEnabled()) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Unlike the other lookups, this one also needs the position id and the slot's unit
            // id.
            typeLoader = AdLoaderFactory4.cache().findAdWithOptions(typeKey, positionId, slotInfo.getUnitId(), currentLoader, isCheckLoading, true);
            if (typeLoader != null) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            typeLoader = null;
        }
        AdLoader positionLoader;
        // A missing position config turns this cache off, as it does in getCachedAdItems.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionLoader = AdLoaderFactory4.store().getLoaderOrDefault(cacheKey, currentLoader, isCheckLoading, true);
            if (positionLoader != null) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionLoader = null;
        }
        AdLoader productLoader;
        if (AdPoolManager.getInstance().isPositionAllowed(positionId, positionConfig)) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This lookup takes no trailing true flag, unlike the other three.
            productLoader = AdLoaderFactory4.store2().getOrCreateLoader(productKey, currentLoader, isCheckLoading);
            if (productLoader != null) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + productLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + productLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            productLoader = null;
        }
        // The nesting sets precedence on equal eCPM: position beats source, source beats product,
        // product beats type. For example, position 2.0, source 2.0, product null and type 3.0
        // gives type; with type at 2.0 instead, position wins.
        AdLoader candidLoader = pickHigherPriced(positionLoader, pickHigherPriced(sourceLoader, pickHigherPriced(productLoader, typeLoader)));
        if (candidLoader != null) {
            // If the best cached loader is the one already in use, nothing changes and null is
            // returned.
            if (candidLoader == currentLoader) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                tm = System.currentTimeMillis() - tm;
                if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            double ecpm = candidLoader.getEcpm();
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidLoader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + candidLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // When checking is requested and AdCacheManager3 still finds the current loader's
            // cache valid, the price comparison is skipped and the candidate goes through even if
            // it is cheaper.
            if (isCheckLoading && currentLoader != null && AdCacheManager3.isCacheValid(currentLoader)) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else {
                // A strictly cheaper candidate never replaces the current loader: a candidate at
                // 1.5 against a current loader at 2.0 returns null.
                if (ecpm < currentEcpm) {
                    AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tm = System.currentTimeMillis() - tm;
                    if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                }
                // On equal prices the state rank decides, and the current loader wins ties. Both
                // at 3.0, with the current loader idle (9) and the candidate processing (8), keeps
                // the current loader; the reverse switches. With no current loader the rank -1 is
                // below every candidate's rank, so the log below never dereferences a null current
                // loader.
                if (ecpm == currentEcpm) { // Equal Prices
                    int loaderPriority = getLoaderPriority(candidLoader);
                    if (getLoaderPriority(currentLoader) >= loaderPriority) {
                        AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        tm = System.currentTimeMillis() - tm;
                        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return null;
                    }
                }
            }

            // markUsed runs only after every rejection path has already returned, so a rejected
            // candidate is never marked; callers passing visible true get the loader unmarked.
            if (!visible) {
                candidLoader.markUsed();
            }
            tm = System.currentTimeMillis() - tm;
            if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return candidLoader;
        }
        // Reached when every cache was gated off or returned nothing.
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    // Convert the Data Structure of the Cache Collection
    private static void addCacheItems(List<AdLoaderInfo> items, Set<CachedAd> cachedAds) {
        long tm = System.currentTimeMillis();
        // A null or empty set adds nothing; each entry's loader is wrapped in a new AdLoaderInfo
        // and appended in the set's iteration order.
        if (cachedAds != null && cachedAds.size() != 0) {
            for (CachedAd cachedAd : cachedAds) items.add(new AdLoaderInfo(cachedAd.loader));
        }
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Pick up the one with the higher price
    private static AdLoader pickHigherPriced(AdLoader adLoader1, AdLoader adLoader2) {
        long tm = System.currentTimeMillis();
        // A null argument passes the other one through, so two nulls give null.
        if (adLoader2 == null) {
            tm = System.currentTimeMillis() - tm;
            if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader1;
        }
        if (adLoader1 != null) {
            // >= makes the first argument win ties: 2.0 against 2.0 returns adLoader1, which gives
            // the nested calls in selectBestLoader their precedence.
            if (adLoader1.getEcpm() >= adLoader2.getEcpm()) {
                tm = System.currentTimeMillis() - tm;
                if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adLoader1;
            }
            tm = System.currentTimeMillis() - tm;
            if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader2;
        }
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLoader2;
    }

    /**
     * Selects the best loader and the next one after it.
     * @param currentLoader Current Advertisement Loader
     * @param isCheckLoadingLoader Whether to check the current Ad Loader
     * @param visible When false, the chosen loader is marked as used
     * @return Array of two: the chosen loader (or null) and the next loader
     */
    public static AdLoader[] selectBestLoaderPair(String positionId, AdSlotManager slotInfo, AdLoader currentLoader, boolean isCheckLoadingLoader, boolean visible) {
        long tm = System.currentTimeMillis();
        // As in selectBestLoader, -1.0 is used when there is no current loader, and that rank
        // loses every equal-price tie.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);
        String cacheKey = slotInfo.getPositionCacheKey();
        String sourceKey = slotInfo.getSourceCacheKey();
        String typeKey = slotInfo.getTypeCacheKey();
        String productKey = slotInfo.getProductCacheKey();
        String adPosKey = slotInfo.getAdTag();
        // Slot 0 holds the loader to switch to (null keeps the current one) and slot 1 holds the
        // loader that follows; both start as null.
        AdLoader[] loaders = new AdLoader[2];
        AdLoader[] sourceLoaders;
        if (PositionPoolManager.getShared().isAllowedForPosition(positionId, positionConfig)) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Here each cache returns an array whose first element is logged as its pick, but
            // every non-null element joins the ranking below.
            sourceLoaders = AdLoaderFactory4.registry().getLoaders(sourceKey, currentLoader, isCheckLoadingLoader);
            if (sourceLoaders != null && sourceLoaders[0] != null) {
                AdLoader sourceLoader = sourceLoaders[0];
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sourceLoaders = null;
        }
        AdLoader[] typeLoaders;
        if (AdConfigManager2.isShareEnabled()) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // As in the single-loader lookup, the type cache also needs the position id and the
            // slot's unit id.
            typeLoaders = AdLoaderFactory4.cache().getAdLoaders(typeKey, positionId, slotInfo.getUnitId(), currentLoader, isCheckLoadingLoader);
            if (typeLoaders != null && typeLoaders[0] != null) {
                AdLoader typeLoader = typeLoaders[0];
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            typeLoaders = null;
        }
        AdLoader[] positionLoaders;
        if (positionConfig != null && positionConfig.isEnableCache()) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing position config leaves this array null, which addLoaders ignores.
            positionLoaders = AdLoaderFactory4.store().getLoaders(cacheKey, currentLoader, isCheckLoadingLoader);
            if (positionLoaders != null && positionLoaders[0] != null) {
                AdLoader positionLoader = positionLoaders[0];
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionLoaders = null;
        }
        AdLoader[] productLoaders;
        if (AdPoolManager.getInstance().isPositionAllowed(positionId, positionConfig)) {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            productLoaders = AdLoaderFactory4.store2().getLoaders(productKey, currentLoader, isCheckLoadingLoader);
            if (productLoaders != null && productLoaders[0] != null) {
                AdLoader productLoader = productLoaders[0];
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + productLoader.getLoaderId());
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + productLoader.getEcpm());
            } else {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            productLoaders = null;
        }

        // Sort all
        NavigableSet<AdLoaderPriority> allLoaders = new TreeSet<>();
        // The TreeSet orders entries by AdLoaderPriority's natural order; for two entries that
        // compare equal, the one added first survives, so cache order matters only then.
        addLoaders(allLoaders, positionLoaders);
        addLoaders(allLoaders, sourceLoaders);
        addLoaders(allLoaders, productLoaders);
        addLoaders(allLoaders, typeLoaders);
        // The candidate is the first entry in that order, taken before the current loader is
        // added, so the current loader can be the candidate only if some cache also returned it.
        AdLoaderPriority topLoader = !allLoaders.isEmpty() ? allLoaders.first() : null;
        AdLoader candidLoader = topLoader != null ? topLoader.loader : null;
        // The next loader is looked up with the current loader included
        addLoaders(allLoaders, currentLoader);
        AdLoaderPriority lastLoaderPriority;
        // higher gives the entry just after the candidate, which may now be the current loader
        // itself; with no candidate there is no next loader either.
        if (topLoader != null && !allLoaders.isEmpty()) {
            lastLoaderPriority = allLoaders.higher(topLoader);
        } else {
            lastLoaderPriority = null;
        }
        AdLoader lastLoader = lastLoaderPriority != null ? lastLoaderPriority.loader : null;
        loaders[0] = null;
        // The next loader is reported on every return path, even when no switch happens.
        loaders[1] = lastLoader;
        if (candidLoader != null) {
            // Same candidate as the current loader: keep it and return null plus the next loader.
            if (candidLoader == currentLoader) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                tm = System.currentTimeMillis() - tm;
                if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return loaders;
            }
            double ecpm = candidLoader.getEcpm();
            AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidLoader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + candidLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // A still-valid current loader under checking skips the price rules, exactly as in
            // selectBestLoader.
            if (isCheckLoadingLoader && currentLoader != null && AdCacheManager3.isCacheValid(currentLoader)) {
                AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            } else {
                if (ecpm < currentEcpm) {
                    AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A cheaper candidate is not switched to, but it takes slot 1 in place of the
                    // set's next entry, so callers still learn of it.
                    loaders[1] = candidLoader;
                    tm = System.currentTimeMillis() - tm;
                    if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return loaders;
                }
                // Equal prices are settled by state rank with ties kept by the current loader;
                // slot 1 keeps the set's next entry.
                if (ecpm == currentEcpm) { // Equal Prices
                    int loaderPriority = getLoaderPriority(candidLoader);
                    if (getLoaderPriority(currentLoader) >= loaderPriority) {
                        AppLogger.logDebug(adPosKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        tm = System.currentTimeMillis() - tm;
                        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return loaders;
                    }
                }
            }

            // Only an accepted candidate is marked (when not visible) and placed in slot 0; slot 1
            // stays the entry that follows it in the set.
            if (!visible) {
                candidLoader.markUsed();
            }
            loaders[0] = candidLoader;
        }
        tm = System.currentTimeMillis() - tm;
        if (tm > 1705386683321L) System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no cached loader at all, both slots come back null.
        return loaders;
    }

}
