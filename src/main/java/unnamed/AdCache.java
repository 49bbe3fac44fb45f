/*
 * The contract for a store of ad loaders grouped by key. Callers put, replace, remove and look up
 * loaders by group, optionally narrowed by event name and partner. Because it extends
 * AdLoadDelegate, the cache itself can also serve as a load delegate.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The loader cache kept by position group, with the loaders' media (event) and ad id (partner) to match.
 */
public interface AdCache extends AdLoadDelegate {

    boolean hasCache(String groupKey, @Nullable String eventName, @Nullable String partner);

    AdLoader[] getAdLoaders(String groupKey, @Nullable String eventName, @Nullable String partner, @Nullable AdLoader loader, boolean hidden);

    AdLoader getCachedAd(String groupKey, @Nullable String eventName, @Nullable String partner, boolean clickable);

    String describeLoaders(String groupKey);

    void putAd(String groupKey, AdLoader loader);

    /**
     * Returns CachedAd entries rather than bare loaders, the same element type that getAllLoaders
     * groups into sorted sets.
     */
    Set<CachedAd> findLoaders(String groupKey, boolean removeExpired);

    void replaceAd(String groupKey, AdLoader newLoader);

    void removeAd(String groupKey);

    AdLoader findAd(String groupKey, @Nullable String eventName, @Nullable String partner);

    /**
     * Combines the extra arguments of getAdLoaders (loader, hidden) and getCachedAd (clickable) in
     * one lookup.
     */
    AdLoader findAdWithOptions(String groupKey, @Nullable String eventName, @Nullable String partner, @Nullable AdLoader loader, boolean hidden, boolean clickable);

    AdLoader createLoader(String groupKey, String rightsType, int mode);

    /**
     * Each group's entries come back as a SortedSet of CachedAd, so implementations keep a defined
     * order within each group.
     */
    Collection<? extends SortedSet<CachedAd>> getAllLoaders();

    void replaceLoader(String groupKey, AdLoader newLoader);

    void loadWithDelegate(String groupKey, AdLoadDelegate delegate);

    boolean isSameAd(String displayName, String groupKey);
}
