/*
 * Exposes the inherited ad-loader cache through the AdLoaderStore interface. Most methods add a
 * decoded prefix to the caller's key, forward to an inherited operation, and time the call with
 * System.currentTimeMillis. Lookups that hand out loaders build an AdConfig6 request through its
 * builder and pass it to takeLoader or takeLoaders, so each method's boolean flags become builder
 * options. Writes differ in whether the loader's onCached hook runs: this class's putLoader
 * override calls it before storing, while put goes straight to the superclass.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderFactory4 implements AdLoaderStore {
    public AdLoaderCache2() {
        // Only this constructor extends the inherited logTag; the posId constructor leaves it as
        // the superclass set it.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoaded(String key) {
        long startTime = System.currentTimeMillis();
        // put and putLoader add the same prefix, so a loader stored through them is found here
        // under the bare key the caller passed.
        boolean available = isAvailableFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed constant. Every override
        // below repeats this timing pattern, some with a threshold one lower.
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void flush(int parentId) {
        long startTime = System.currentTimeMillis();
        // Ids of zero or below are ignored, so nothing is logged and no position is requested.
        if (parentId > 0) {
            AppLogger.logDebug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + parentId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The parent id is sent to the shared position pool as its decimal string, so 42
            // becomes "42".
            PositionPoolManager.getShared().requestPosition(String.valueOf(parentId), "");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoaders(String key) {
        long startTime = System.currentTimeMillis();
        String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // loaders is the inherited map from prefixed key to a ConcurrentSkipListSet. A missing key
        // yields null, and the result is then only the builder's starting text.
        ConcurrentSkipListSet<CachedAd> set = loaders.get(adKey);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(adKey);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A skip-list set iterates in its sort order and tolerates concurrent changes, so the
            // text reflects the entries present as iteration reaches them. A separator follows
            // every description, including the last one.
            for (CachedAd cachedLoader : set) {
                builder.append(cachedLoader.loader.getDescription());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public Set<CachedAd> getLoaderSet(String key) {
        long startTime = System.currentTimeMillis();
        Set<CachedAd> set = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader getLoader(String key) {
        long startTime = System.currentTimeMillis();
        // Takes a single loader with preload off, no fallback loader and hidden off. findLoader
        // differs by turning preload on.
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).withPreload(false).withLoader(null)
                .withHidden(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<CachedAd> findLoaderSet(String key, boolean removeExpired) {
        long startTime = System.currentTimeMillis();
        // removeExpired is forwarded unchanged with the prefixed key.
        Set<CachedAd> set = findLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, removeExpired);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public int getCount(String key, boolean needCheckAvailable) {
        long startTime = System.currentTimeMillis();
        // needCheckAvailable is forwarded unchanged with the prefixed key.
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, needCheckAvailable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader defaultLoader, boolean fakeIfNull) {
        long startTime = System.currentTimeMillis();
        // Unlike the single-loader lookups, this request also clears name and unit id and sets
        // clickable to true. fakeIfNull becomes the hidden option and defaultLoader the fallback
        // loader.
        AdLoader[] loaders = takeLoaders(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).withPreload(true).withName(null)
                .withUnitId(null).withLoader(defaultLoader).withHidden(fakeIfNull).withClickable(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader createLoader(String key, String rightsType, int mode) {
        long startTime = System.currentTimeMillis();
        // Only the key gets the prefix; rightsType and mode pass through as given.
        AdLoader loader = findMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, rightsType, mode);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // This is the only lookup with no key, so no prefix is added, and the raw Collection is
        // returned as the declared wildcard type.
        Collection collection = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // This dispatches to this class's putLoader override, so the loader's onCached hook runs
        // and the key is prefixed there rather than here.
        putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String key) {
        long startTime = System.currentTimeMillis();
        // Clears only the entries stored under the prefixed key.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void importLoaders(String key, AdLoadDelegate delegate) {
        long startTime = System.currentTimeMillis();
        // The delegate is queried with the bare key, while the set it returns is stored under the
        // prefixed key.
        updateLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, delegate.getLoaderSet(key));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // This calls the superclass directly, so unlike putLoader and addLoader it never invokes
        // the loader's onCached hook.
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683332L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderOrDefault(String key, @Nullable AdLoader defaultLoader, boolean fakeIfNull, boolean createIfNecessary) {
        long startTime = System.currentTimeMillis();
        // fakeIfNull becomes the hidden option and createIfNecessary the clickable option, with
        // preload on and defaultLoader as the fallback.
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).withPreload(true).withLoader(defaultLoader).withHidden(fakeIfNull)
                .withClickable(createIfNecessary).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String key, boolean fakeIfNull) {
        long startTime = System.currentTimeMillis();
        // Here fakeIfNull sets the clickable option, while hidden stays off and no fallback loader
        // is given.
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + key).withPreload(true).withLoader(null).withHidden(false)
                .withClickable(fakeIfNull).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // onCached runs before the insert, so the hook has already fired if the superclass call
        // then throws. A null loader throws here before anything is stored.
        loader.onCached();
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683331L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes posId to the superclass and, unlike the no-argument constructor, leaves logTag
     * unchanged.
     */
    public AdLoaderCache2(String posId) {
        super(posId);
    }
}
