/*
 * Declares a store of ad loaders keyed by a tag string, where most lookups also take a show flag
 * and an optional loader to use as a template. The store is itself an AdLoadDelegate, so loadAsync
 * can pass one store to another.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载实例存储器
 */
public interface AdLoaderStore2 extends AdLoadDelegate {

    /**
     * Interface fields are implicitly static and final, so StringDecoder computes this value once,
     * when the interface is initialised.
     */
    String ENCODED_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getOrCreateLoader(String  tag, @Nullable AdLoader constructor, boolean show);

    int getLoaderState(String  tag, boolean show);

    void removeLoader(String  tag);

    void putLoader(String  tag, AdLoader loader);

    AdLoader getLoader(String  tag);

    void setLoader(String  tag, AdLoader loader);

    AdLoader getLoaderByKey(String  tag);

    boolean hasLoader(String  tag, boolean show);

    AdLoader[] getLoaders(String  tag, @Nullable AdLoader constructor, boolean show);

    boolean isReady();

    /**
     * Cached ads are returned per tag as a set, while getAllEntries returns one sorted set per
     * stored group.
     */
    Set<CachedAd> getEntrySet(String tag, boolean removeExpired);

    AdLoader createLoader(String tag, String rightsType, int mode);

    Collection<? extends SortedSet<CachedAd>> getAllEntries();

    void addLoader(String tag, AdLoader loader);

    /** Takes over the loaders another store holds for the tag. */
    void loadAsync(String tag, AdLoadDelegate delegate);
}
