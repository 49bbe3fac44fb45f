package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdLoaderFactory4 implements AdLoaderStore {
    public AdLoaderCache2() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isLoaded(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = isAvailableFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public void flush(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i > 0) {
            AppLogger.logDebug(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionPoolManager.getShared().requestPosition(String.valueOf(i), "");
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoaders(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        ConcurrentSkipListSet<CachedAd> set = loaders.get(s1);
        if (set != null) {
            builder.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            builder.append(s1);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAd cachedLoader : set) {
                builder.append(cachedLoader.loader.getDescription());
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
    public Set<CachedAd> getLoaderSet(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAd> set = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader getLoader(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).withPreload(false).withLoader(null)
                .withHidden(false).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<CachedAd> findLoaderSet(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAd> set = findLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public int getCount(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getLoaders(String s, @Nullable AdLoader loader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loaders = takeLoaders(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).withPreload(true).withName(null)
                .withUnitId(null).withLoader(loader).withHidden(z).withClickable(true).build());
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
        AdLoader loader = findMatchingLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, s1, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedAd>> getAllLoaderSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection collection = getAllSets();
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
        putLoader(s, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void importLoaders(String s, AdLoadDelegate delegate) {
        long currentTimeMillis = System.currentTimeMillis();
        updateLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, delegate.getLoaderSet(s));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void put(String s, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683332L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderOrDefault(String s, @Nullable AdLoader loader, boolean z, boolean z1) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader1 = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).withPreload(true).withLoader(loader).withHidden(z)
                .withClickable(z1).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader1;
    }

    @Override
    public AdLoader findLoader(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = takeLoader(AdConfig6.AdConfigBuilder.create(StringDecoder.decode(new byte[]{},
                new byte[]{}) + s).withPreload(true).withLoader(null).withHidden(false)
                .withClickable(z).build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705386683331L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader(String s, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onCached();
        super.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, loader);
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
