/*
 * Wraps the inherited ad-loader pool behind the store interface. Most methods put a string from
 * StringDecoder.decode in front of the caller's key and forward to an inherited operation such as
 * takeLoader, clearLoaders or putLoader, so stored entries live under prefixed keys in the shared
 * loaders map. addLoader and getLoaderByKey go through setLoader and getOrCreateLoader, which add
 * the prefix themselves, so callers pass unprefixed keys everywhere. Each override times its own
 * forwarded call with the wall clock.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 功能描述：广告加载器管理类
 */
public final class AdLoaderManager2 extends AdLoaderFactory4 implements AdLoaderStore2 {
    /**
     * Hands the tag to the superclass constructor, which sets up the log tag and pool state.
     */
    public AdLoaderManager2(String tag) {
        super(tag);
    }

    public AdLoaderManager2() {
        // Appends a decoded suffix to the inherited logTag; if the superclass left logTag null,
        // string concatenation yields the text "null" followed by the suffix.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void flush(int timeBudget) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Logs first, then asks the AdPoolManager singleton to refresh its pool through
        // refreshFromHighEcpm.
        AdPoolManager.getInstance().refreshFromHighEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed to standard output only when they exceed this fixed
        // constant; every override below ends with the same check.
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String prefix, @Nullable AdLoader givenLoader, boolean hidden) {
        long startTime = System.currentTimeMillis();
        // Asks takeLoaders for an array, with preload and clickable on, name and unit id
        // explicitly null, and the given loader (which may be null) and hidden flag passed
        // through.
        AdLoader[] result = takeLoaders(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix)
                .withPreload(true)
                .withName(null)
                .withUnitId(null)
                .withLoader(givenLoader)
                .withHidden(hidden)
                .withClickable(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String tag) {
        long startTime = System.currentTimeMillis();
        // Only preload is set, to false; every other builder setting keeps the builder's default,
        // so no given loader or hidden flag reaches takeLoader.
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag)
                .withPreload(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void removeLoader(String tag) {
        long startTime = System.currentTimeMillis();
        // Drops everything stored under the prefixed key, not a single loader.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoaders(String tag) {
        long startTime = System.currentTimeMillis();
        // The prefixed key is built once so that the map lookup and the text appended below use
        // the same key.
        String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaders map directly; when nothing is stored under the key, the
        // result is only the initial decoded text.
        ConcurrentSkipListSet<CachedAd> entries = this.loaders.get(adKey);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sorted order and tolerates concurrent changes
            // without ConcurrentModificationException, so one ad network name is appended per
            // cached entry as the set stood during the walk.
            for (CachedAd entry : entries) {
                sb.append(entry.loader.getAdNetwork());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public boolean hasLoader(String prefix, boolean isAd) {
        long startTime = System.currentTimeMillis();
        // The isAd flag is passed through unchanged to checkAvailableAny.
        boolean available = checkAvailableAny(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix, isAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Set<CachedAd> getLoaderSet(String prefix) {
        long startTime = System.currentTimeMillis();
        // Calls the inherited one-argument getLoaders overload, which returns the set of cached
        // entries, not the three-argument array version above.
        Set<CachedAd> loaderSet = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports false whatever state the inherited pool is in; only the timing check runs first.
        return false;
    }

    @Override
    public AdLoader getOrCreateLoader(String prefix, @Nullable AdLoader givenLoader, boolean hidden) {
        long startTime = System.currentTimeMillis();
        // Like the array version but returns one loader through takeLoader, and leaves name, unit
        // id and clickable at the builder defaults.
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix)
                .withPreload(true)
                .withLoader(givenLoader)
                .withHidden(hidden)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The explicit super call keeps this override from calling itself; unlike setLoader, it
        // stores the loader without calling onCached.
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<CachedAd> getEntrySet(String serviceName, boolean isCtrForcing) {
        long startTime = System.currentTimeMillis();
        // The flag is forwarded unchanged to findLoaders along with the prefixed name.
        Set<CachedAd> entries = findLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + serviceName, isCtrForcing);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public int getLoaderState(String serviceName, boolean isForcing) {
        long startTime = System.currentTimeMillis();
        // The value returned is whatever countLoaders reports for the prefixed key, not a separate
        // state code.
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + serviceName, isForcing);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader getLoaderByKey(String prefixedType) {
        long startTime = System.currentTimeMillis();
        // Routes through this class's getOrCreateLoader with no given loader and hidden off, so
        // the prefix is added there and must not be added here.
        AdLoader orCreateLoader = getOrCreateLoader(prefixedType, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orCreateLoader;
    }

    @Override
    public AdLoader createLoader(String prefix, String rightsType, int state) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = findMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix, rightsType, state);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        // The raw Collection from getAllSets is returned as the declared wildcard type through an
        // unchecked conversion.
        Collection allEntriesRaw = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allEntriesRaw;
    }

    @Override
    public void addLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes the unprefixed tag to setLoader, which prefixes it and calls onCached, so
        // addLoader and setLoader store under the same key.
        setLoader(tag, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAsync(String type, AdLoadDelegate loadDelegate) {
        long startTime = System.currentTimeMillis();
        // The delegate is asked for its set with the unprefixed type, while updateLoaders stores
        // that set under the prefixed key.
        updateLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + type, loadDelegate.getLoaderSet(type));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoader(String tag, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // onCached runs before the loader enters the pool, so the loader's own hook has fired by
        // the time other callers can take it.
        loader.onCached();
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
