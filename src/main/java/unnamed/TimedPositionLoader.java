/*
 * Ad position loader that subclasses AdLoadController2, wraps each inherited step in elapsed-time
 * measurement and adds its own work at a few points. It keeps the AdWaterfallLoader that it also
 * hands to the superclass, so findPlatform can read that loader's resultMap. buildAdItems walks
 * the position config's entries and resolves each one's platform and price-range metric. It drops
 * entries that fall below the platform's floor price or have no resolvable range, and returns the
 * rest as AdCandidate objects. bindLoader forwards a candidate's platform and metric to an
 * AdLoader, and logAdsLoaded records how many ads were loaded in Metrics.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TimedPositionLoader extends AdLoadController2 {
    /**
     * Same AdWaterfallLoader that was given to the superclass constructor, kept so findPlatform
     * can read its resultMap; it is public and non-final, so reassigning it changes every later
     * lookup.
     */
    public AdWaterfallLoader loaderContext;

    public TimedPositionLoader(AdWaterfallLoader adWaterfallLoader, PositionConfigBean positionConfigBean, CacheConfig2 adConfig, boolean useBidPrice) {
        super(adWaterfallLoader, positionConfigBean, adConfig, useBidPrice);
        this.loaderContext = adWaterfallLoader;
    }

    // Each call is timed; the elapsed-time threshold is far beyond any real duration.
    @Override
    public void setLogTags(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        super.setLogTags(tag, prefix);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logAdsLoaded(List<AdCandidate> list) {
        long startTime = System.currentTimeMillis();
        super.logAdsLoaded(list);
        // Records list.size() under Metrics.AD_COUNT after the superclass has logged the list, so
        // three loaded ads record 3.
        Metrics.getInstance().record(Metrics.AD_COUNT, list.size());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdCallback adCallback) {
        long startTime = System.currentTimeMillis();
        super.loadAds(adCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAdList(List list) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> loadAdList = super.loadAdList(list);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadAdList;
    }

    @Override
    public List assignEcpmRanks(List list) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> assignEcpmRanks = super.assignEcpmRanks(list);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return assignEcpmRanks;
    }

    /**
     * Resolves a platform name to its AdPlatform entry in the waterfall loader's resultMap, using
     * a decoded fallback key when the name itself is absent.
     */
    public AdEventHub.AdPlatform findPlatform(String platformName) {
        long startTime = System.currentTimeMillis();
        // containsKey is checked first so that a name with no entry is redirected to the fallback
        // key instead of being looked up directly.
        String key = !loaderContext.resultMap.containsKey(platformName)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : platformName;
        // buildAdItems treats a null result here as an unknown platform and skips that config
        // entry.
        AdEventHub.AdPlatform platform = loaderContext.resultMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platform;
    }

    @Override
    public List sortAds(List list, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> sortAds = super.sortAds(list, comparator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortAds;
    }

    @Override
    public void bindLoader(AdCandidate adCandidate, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(adCandidate, adLoader);
        // After the superclass binding, the loader also receives the candidate's platform and the
        // range metric chosen in buildAdItems, so both fields must be set on the candidate before
        // this runs.
        adLoader.bindPlatform(adCandidate.platform, adCandidate.metric);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdCandidate> buildAdItems() {
        long startTime = System.currentTimeMillis();
        // Raw list filled in config order; it stays empty, not null, when the config is null or
        // has no entries.
        ArrayList adItems = new ArrayList();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
                double ecpmPrice = positionConfigItem.getEcpmPrice();
                // Lookup goes through findPlatform, so an unknown name gets the fallback entry
                // instead of failing immediately.
                AdEventHub.AdPlatform platform = findPlatform(positionConfigItem.getAdPlatform());
                // A range is sought only when a platform was found, and a null from findRange also
                // leaves metric null; either way the entry goes to the warning branch below and is
                // not added.
                Catalog.Metric metric = platform != null ? AdEventHub.findRange(ecpmPrice, platform) : null;
                if (metric != null) {
                    double floorPrice = platform.minRange;
                    // A minRange above zero acts as a floor price: with minRange 1.0, an entry
                    // priced 0.5 is warned about and skipped while 1.0 or more passes, and a
                    // minRange of 0 or less disables the check.
                    if (floorPrice > 0.0d && ecpmPrice < floorPrice) {
                        // Unlike the other messages in this loop, this floor-price warning is
                        // written without an AppLogger.isEnabled check.
                        AppLogger.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.label
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // Each surviving entry becomes one AdCandidate carrying its platform, its
                    // config item and the matched metric, the same fields bindLoader reads.
                    AdCandidate adCandidate = new AdCandidate();
                    adCandidate.platform = platform;
                    adCandidate.item = positionConfigItem;
                    adCandidate.metric = metric;
                    adItems.add(adCandidate);
                    // The info message is built only when logging is enabled, which saves the
                    // string concatenation otherwise.
                    if (AppLogger.isEnabled()) {
                        AppLogger.logInfoSimple(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.label
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + metric.getMisses()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + metric.getHits()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Separate warnings tell an unknown platform apart from a known platform whose
                    // price matched no range; both cases skip the entry and are logged only when
                    // logging is enabled.
                    if (platform == null) {
                        if (AppLogger.isEnabled()) {
                            AppLogger.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else if (AppLogger.isEnabled()) {
                        AppLogger.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.label
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Candidates come back in config order, because this loop does no sorting of its own.
        return adItems;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfigBean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683311L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
