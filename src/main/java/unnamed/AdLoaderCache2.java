package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderCache implements IAdLoaderCache {
    public AdLoaderCache2() {
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasLoaders(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = contains(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void reportCachedCount(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i > 0) {
            AppLogger.logDebug(tag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoaderKeeper.getInstance().update(String.valueOf(i), "");
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String dumpLoaders(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ConcurrentSkipListSet<CachedLoader> set = loaderSets.get(s1);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(s1);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedLoader cachedLoader : set) {
                builder.append(cachedLoader.adLoader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String s2 = builder.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s2;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedLoader> set = loaderSetOf(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader peekLoader(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = fromConfig(AdConfig6.Companion.builder(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).preload(false).loader(null)
                .hidden(false).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<CachedLoader> findLoaderSet(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedLoader> set = loadersFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public int countLoaders(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = count(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] pollLoaders(String s, @Nullable AdLoader loader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loaders = loadersFromConfig(AdConfig6.Companion.builder(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).preload(true).name(null)
                .unitId(null).loader(loader).hidden(z).reuseCache(true).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader createLoader(String s, String s1, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = newLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, s1, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaderSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection collection = allSets();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public void addLoader(String s, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        cacheLoader(s, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void clearLoaders(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        removeKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void importLoaders(String s, AdLoadDelegate delegate) {
        long currentTimeMillis = System.currentTimeMillis();
        storeSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, delegate.proxyloaderSet(s));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveLoader(String s, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        storeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getPreloadedLoaderFor(String s, @Nullable AdLoader loader, boolean z, boolean z1) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader1 = fromConfig(AdConfig6.Companion.builder(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).preload(true).loader(loader).hidden(z)
                .reuseCache(z1).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader1;
    }

    @Override
    public AdLoader getPreloadedLoader(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = fromConfig(AdConfig6.Companion.builder(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).preload(true).loader(null).hidden(false)
                .reuseCache(z).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void cacheLoader(String s, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onCached();
        insertLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderCache2(String s) {
        super(s);
    }
}
