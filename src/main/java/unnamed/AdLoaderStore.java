/*
 * Declares a keyed store of ad loaders that also acts as an AdLoadDelegate. Callers check, count,
 * fetch, put, remove and create loaders by key, with DEFAULT_KEY as a shared constant key. Lookups
 * can take a fallback loader and a fakeIfNull flag, and the store also exposes its cached ads as
 * CachedAd sets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器仓库
 *
 */
public interface AdLoaderStore extends AdLoadDelegate {

    /**
     * 默认key
     *
     */
    String DEFAULT_KEY = DecodedStringHolder.get(new byte[]{}, new byte[]{});

    /**
     * 指定key对应的位置是否有广告
     *
     */
    boolean isLoaded(String key);

    /**
     * 获取指定key对应的位置的广告加载器
     *
     */
    AdLoader getLoader(String key);

    /**
     * 指定key对应的位置的广告数量
     *
     */
    int getCount(String key, boolean needCheckAvailable);

    /**
     * 获取指定key对应的位置的广告加载器
     *
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader defaultLoader, boolean fakeIfNull);

    /**
     * 移除指定key对应的位置中的广告加载器
     *
     */
    void remove(String key);

    /**
     * 存入指定key对应的位置的广告加载器
     *
     */
    void put(String key, AdLoader loader);

    /**
     * 获取指定key对应的位置的广告加载器
     *
     * @see #getLoaders(String, AdLoader, boolean)
     */
    AdLoader getLoaderOrDefault(String key, @Nullable AdLoader defaultLoader, boolean fakeIfNull, boolean createIfNecessary);

    /**
     * 获取指定key对应的位置的广告加载器
     *
     */
    AdLoader findLoader(String key, boolean fakeIfNull);

    /**
     * 放入广告
     *
     */
    void putLoader(String finalKey, AdLoader adLoader);

    /**
     * Returns the CachedAd entries held for the key; removeExpired is passed through to the
     * implementation, which decides what counts as expired.
     */
    Set<CachedAd> findLoaderSet(String key, boolean removeExpired);

    /**
     * Builds a new loader for the key from a rights type and an int mode; whether it is also
     * stored depends on the implementation.
     */
    AdLoader createLoader(String key, String rightsType, int mode);

    /**
     * Exposes every cached-ad set at once, each one a SortedSet of CachedAd.
     */
    Collection<? extends SortedSet<CachedAd>> getAllLoaderSets();

    /**
     * Adds a loader under the key, next to put and putLoader, which take the same pair of
     * arguments.
     */
    void addLoader(String key, AdLoader loader);

    /** Takes over the loaders another store holds for the key. */
    void importLoaders(String key, AdLoadDelegate delegate);
}
