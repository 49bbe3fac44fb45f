/*
 * Serves as an ad loader registry on top of the store inherited from AdLoaderFactory4, where
 * nearly every public method forwards to an inherited store call. Each method measures its own
 * wall-clock time and prints the elapsed milliseconds only above a fixed threshold. The
 * getLoaders, obtainLoader and findLoader(String, boolean) methods build an AdConfig6 request with
 * preload enabled and pass it to takeLoaders or takeLoader. processLoaders reads a loader set from
 * a delegate and drops consumed entries. It also moves bidding entries that meet the shared eCPM
 * into the shared store, then hands the result to replaceLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderFactory4 implements AdLoaderRegistry {

  public AdLoaderCache() {
    super();
    // Appends the decoded suffix to the log tag inherited from the superclass; the other
    // constructors keep that tag unchanged.
    logTag = logTag + StringDecoder.decode(
        new byte[]{},
        new byte[]{});
  }

  public AdLoaderCache(String name) {
    super(name);
  }

  public AdLoaderCache(String name, boolean isEnabled) {
    super(name);
    // Stores the inverse flag in the inherited disabled field, so passing true leaves the registry
    // enabled.
    this.disabled = !isEnabled;
  }

  @Override
  public AdLoader[] getLoaders(String adId, @Nullable AdLoader loader, boolean hidden) {
    long startTime = System.currentTimeMillis();
    // Name and unit id are set to null here and clickable is forced to true, unlike obtainLoader,
    // which leaves name and unit id at the builder's defaults.
    final AdConfig6.AdConfigBuilder builder = AdConfig6.AdConfigBuilder.create(adId)
        .withPreload(true)
        .withName(null)
        .withUnitId(null)
        .withLoader(loader)
        .withHidden(hidden)
        .withClickable(true);
    final AdLoader[] adLoaders = takeLoaders(builder.build());
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    // The elapsed time is printed to standard output only when it exceeds this fixed threshold;
    // the same check closes every method in this class.
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return adLoaders;
  }

  @Override
  public AdLoader obtainLoader(String adId, @Nullable AdLoader loader, boolean hidden, boolean clickable) {
    long startTime = System.currentTimeMillis();
    final AdConfig6.AdConfigBuilder builder = AdConfig6.AdConfigBuilder.create(adId)
        .withPreload(true)
        .withLoader(loader)
        .withHidden(hidden)
        .withClickable(clickable);
    final AdLoader adLoader = takeLoader(builder.build());
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return adLoader;
  }

  @Override
  public void removeLoader(String adId) {
    long startTime = System.currentTimeMillis();
    clearLoaders(adId);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public Set<CachedAd> getLoaderSet(String adId) {
    long startTime = System.currentTimeMillis();
    final Set<CachedAd> loaderSet = getLoaders(adId);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683326L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return loaderSet;
  }

  @Override
  public AdLoader getLoader(String adId) {
    long startTime = System.currentTimeMillis();
    // Goes through this class's own obtainLoader with no loader, hidden false and clickable false,
    // so its timing check wraps obtainLoader's own.
    final AdLoader adLoader = obtainLoader(adId, null, false, false);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return adLoader;
  }


  @Override
  public Set<CachedAd> collectLoaderSet(String adId, boolean flag) {
    long startTime = System.currentTimeMillis();
    final Set<CachedAd> loaderSet = findLoaders(adId, flag);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683326L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return loaderSet;
  }

  @Override
  public AdLoader findLoader(String adId, boolean clickable) {
    long startTime = System.currentTimeMillis();
    // Builds the same request obtainLoader would build for a null loader and hidden false.
    final AdConfig6.AdConfigBuilder builder = AdConfig6.AdConfigBuilder.create(adId)
        .withPreload(true)
        .withLoader(null)
        .withHidden(false)
        .withClickable(clickable);
    final AdLoader adLoader = takeLoader(builder.build());
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return adLoader;
  }

  @Override
  public void putLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    // Calls the inherited putLoader directly, bypassing this class's replaceLoader.
    super.putLoader(key, loader);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public boolean hasLoader(String adId) {
    long startTime = System.currentTimeMillis();
    final boolean result = isAvailableFor(adId);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return result;
  }

  @Override
  public AdLoader findLoader(String adId, String source, int index) {
    long startTime = System.currentTimeMillis();
    final AdLoader adLoader = findMatchingLoader(adId, source, index);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return adLoader;
  }

  @Override
  public Collection<? extends SortedSet<CachedAd>> getAllLoaders() {
    long startTime = System.currentTimeMillis();
    final Collection<? extends SortedSet<CachedAd>> loaderSets = getAllSets();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683326L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
    return loaderSets;
  }

  @Override
  public void addLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    // Dispatches to the replaceLoader override below, which also ends in super.putLoader, so
    // addLoader and putLoader store a loader the same way.
    replaceLoader(key, loader);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683326L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public void processLoaders(String key, AdLoadDelegate delegate) {
    long startTime = System.currentTimeMillis();
    // The set comes from the delegate, not from this registry; when it is null or empty, only an
    // info line is logged and replaceLoaders is never called.
    final Set<CachedAd> loaderSet = delegate.getLoaderSet(key);
    if (loaderSet == null || loaderSet.isEmpty()) {
      AppLogger.logInfoSimple(logTag, StringDecoder.decode(
          new byte[]{},
          new byte[]{}) + key + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    } else {
      // Collects every entry to take out of loaderSet; it is also passed to replaceLoaders, so it
      // stays empty when sharing is off or no shared eCPM is set.
      Set<CachedAd> handledAds = new HashSet<CachedAd>();
      if (!AdConfigManager2.isShareEnabled()) {
        AppLogger.logDebug(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        Double bidPrice = AdConfigManager2.getShareEcpm();
        // With no shared eCPM, nothing is filtered, and replaceLoaders still receives the full set
        // and an empty handled set.
        if (bidPrice != null) {
          double bidPriceValue = bidPrice.doubleValue();
          AppLogger.logDebug(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPriceValue);
          for (CachedAd cachedAd : loaderSet) {
            final AdLoader adLoader = cachedAd.loader;
            // A consumed loader is dropped from the set without being forwarded anywhere.
            if (adLoader.isConsumed()) {
              handledAds.add(cachedAd);
            } else {
              final int loaderId = adLoader.getAdType();
              // The comparison is inclusive: with a shared eCPM of 2.0, a bidding loader at 2.0 is
              // moved, while one at 1.9 stays in the set without any log line. Non-bidding loaders
              // always stay and are only logged.
              if (adLoader.isBidding() && adLoader.getEcpm() >= bidPriceValue) {
                AppLogger.logDebug(logTag,
                    adLoader.getAdNetwork()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                        + bidPriceValue);
                // The shared store is keyed by the loader's ad type as a string, so ad type 3 is
                // stored under "3".
                AdLoaderFactory4.store2().addLoader(String.valueOf(loaderId),
                    cachedAd.loader);
                handledAds.add(cachedAd);
              } else if (!adLoader.isBidding()) {
                AppLogger.logDebug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                        + adLoader.getAdNetwork()
                        + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
              }
            }
          }
          // removeAll returns false when it changed nothing; only then is each handled entry
          // removed again one at a time.
          if (!handledAds.isEmpty() && !loaderSet.removeAll(handledAds)) {
            for (CachedAd handledAd : handledAds) {
              loaderSet.remove(handledAd);
            }
          }
          AppLogger.logDebug(logTag, StringDecoder.decode(
              new byte[]{}, new byte[]{}) + loaderSet.size() + StringDecoder.decode(
              new byte[]{}, new byte[]{}));
        } else {
          AppLogger.logDebug(logTag,
              StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
      // Runs whenever the delegate's set was non-empty, passing the remaining entries together
      // with the ones taken out.
      replaceLoaders(key, loaderSet, handledAds);
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683326L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public void removeExpired(ConcurrentSkipListSet<CachedAd> loaderSet) {
    long startTime = System.currentTimeMillis();
    super.removeExpired(loaderSet);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }

  @Override
  public void replaceLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    // Calls the inherited putLoader rather than an inherited replaceLoader, so replacing and
    // putting share one code path.
    super.putLoader(key, loader);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1705386683325L) {
      System.out.println(duration + StringDecoder.decode(
          new byte[]{},
          new byte[]{}));
    }
  }
}
