/*
 * Turns a position's ad configuration into a ranked list of ad loaders and returns it
 * asynchronously. loadAds moves the work to a background thread. There the candidates are built
 * from the position config, sorted by descending eCPM and given dense ranks. Each one is then
 * offered to AdLoaderFactory2, and the list of candidates that got a loader is posted back to the
 * main thread. The order matters because bindLoader copies each candidate's rank onto its loader,
 * so ranking must finish before loading starts. Every log line is prefixed with the tag and prefix
 * given to setLogTags.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdLoadController2 implements ProductListRepository {
    /**
     * Supplies the ad key, context, slot, mode, group name and request config, and receives every
     * loader that is created.
     */
    public AdChain loaderParams;
    /**
     * Source of the candidate list and of the request config; setPositionConfig replaces it for
     * later loads.
     */
    public PositionConfigBean positionConfig;
    /**
     * Set from the constructor's useBidPrice argument and copied into each request's useBidding
     * flag.
     */
    public boolean preload;
    public CacheConfig2 bidProvider;
    /**
     * Both log fields stay null until setLogTags runs, so earlier log lines start with the text
     * "null" through string concatenation.
     */
    public String logPrefix;
    public String logTag;

    public AdLoadController2(AdChain adLoaderParams, PositionConfigBean config, CacheConfig2 bidSupplier, boolean useBidPrice) {
        this.preload = useBidPrice;
        this.positionConfig = config;
        this.loaderParams = adLoaderParams;
        this.bidProvider = bidSupplier;
    }

    /**
     * Runs on the worker thread started by loadAds. The pipeline of build, sort, rank and load
     * runs synchronously there, and only the callback is handed to the main thread.
     */
    private void dispatchLoad(AdCallback<List<AdCandidate>> callback) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> adItems = buildAdItems();
        adItems = sortAds(adItems, new AdPriceComparator());
        // Ranks must be assigned here, after sorting, because loadAdList reads them when it binds
        // loaders.
        adItems = assignEcpmRanks(adItems);
        AppLogger.logDebug(logTag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItems.size());
        List<AdCandidate> result = loadAdList(adItems);
        // The result is already unmodifiable, so it can be handed across threads to the callback
        // as is.
        ThreadHelper.postToMainThread(() -> {
            long callbackStart= System.currentTimeMillis();
            callback.onResult(result);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1705386683319L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the tag and prefix that every later log call in this class uses.
     */
    @Override
    public void setLogTags(String tag, String prefix) {
        long startTime= System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logAdsLoaded(List<AdCandidate> loadedItems){
        long startTime= System.currentTimeMillis();
        AppLogger.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once. The callback fires later on the main thread with the loaded candidates, or
     * with an empty list if none loaded.
     */
    @Override
    public void loadAds(@MainThread AdCallback<List<AdCandidate>> callback) {
        long startTime= System.currentTimeMillis();
        ThreadHelper.execute(() -> dispatchLoad(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Copies shared settings into one LoadRequest. loadAdList builds it once and passes the same
     * object for every candidate. The listener and timeout come from the loader params' config
     * source and timestamp.
     */
    public AdLoaderFactory2.LoadRequest buildRequestContext() {
        long startTime = System.currentTimeMillis();
        AdLoaderFactory2.LoadRequest requestContext = new AdLoaderFactory2.LoadRequest();
        requestContext.adPositionId = this.loaderParams.adKey;
        requestContext.useBidding = this.preload;
        requestContext.context = this.loaderParams.context;
        requestContext.config = this.positionConfig;
        requestContext.adSlot = this.loaderParams.adSlot;
        requestContext.listener = this.loaderParams.config.getSource();
        requestContext.timeoutMillis = this.loaderParams.config.getTimestamp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestContext;
    }


    /**
     * Expects candidates already sorted and ranked. A candidate whose factory result has no loader
     * is dropped, so the output can be shorter than the input. Order is preserved, so a higher
     * eCPM still comes first.
     */
    @Override
    public List<AdCandidate> loadAdList(List<AdCandidate> adItemList) {
        long startTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //存储加载成功的广告
        List<AdCandidate> adListLoaded = new ArrayList<>();
        AdConfig4.PositionAdTypeConfig slotConfig = AdConfigManager2.getInstance().getSlotConfig(loaderParams.getMode());
        boolean appearFail = false;
        // The debug item filter is created only in debug mode; otherwise createAdLoader receives
        // null.
        final DefaultItemFilter debugInfo = AppSdk.isDebugMode() ? new DefaultItemFilter() : null;
        AdResultCollector loadTrack = new AdResultCollector(loaderParams.getGroupName());
        //加载广告
        AdLoaderFactory2.LoadRequest loadRequest = buildRequestContext();
        for (AdCandidate adItem : adItemList) {
            PositionConfigBean.PositionConfigItem configItem = adItem.item;
            AdLoaderFactory2.LoadResult loadResult = createAdLoader(configItem, slotConfig, loadRequest, debugInfo);
            // The skip flag is checked separately from the loader, so a skipped result that still
            // carries a loader is kept. Any skip in the loop leads to a single toast after the
            // loop.
            if (loadResult.skipped) {
                appearFail = true;
            }
            AdLoader adLoader = loadResult.loader;
            if (adLoader == null) {
                continue;
            }
            // Binding has to happen before logging, since the log line reads the loader's rank.
            bindLoader(adItem, adLoader);
            adListLoaded.add(adItem);
            loadTrack.record(adLoader);
            loaderParams.appendLoader(adLoader);
        }
        if (appearFail) {
            ThreadHelper.postToMainThread(() -> Toast.makeText(AppSdk.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show());
        }
        if (AppLogger.isEnabled() && adListLoaded.size() > 0) {
            for (AdCandidate loadedData : adListLoaded) {
                AppLogger.logInfoSimple(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedData.item.getAdId()+ StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedData.loader.getDebugName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedData.loader.rank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Callers get a read-only view and cannot add or remove candidates.
        List<AdCandidate> result = Collections.unmodifiableList(adListLoaded);
        logAdsLoaded(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Gives dense ranks over a list sorted by price, modifying the candidates in place and
     * returning the same list. For example, prices 5.0, 5.0, 3.0, 2.0 get ranks 1, 1, 2, 3. An
     * equal price keeps the current rank and any change raises it by one.
     */
    @Override
    public List<AdCandidate> assignEcpmRanks(List<AdCandidate> loadedItems){
        long startTime = System.currentTimeMillis();
        // The starting price of -999 makes the first candidate differ from the previous price and
        // take rank 1. The exception is a first price of exactly -999, which keeps rank 0.
        double lastPrice=-999;
        int lastRank=0;
        for (AdCandidate adItem : loadedItems) {
            double ecpmPrice = adItem.item.getEcpmPrice();
            if(lastPrice != ecpmPrice){
                lastRank++;
            }
            adItem.rank = lastRank;
            if(AppLogger.isEnabled()){
                AppLogger.logDebug(logTag,logPrefix+ StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + (lastRank));
            }
            lastPrice=ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedItems;
    }



    /**
     * Sorts the given list in place and returns that same list.
     */
    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> adItems, Comparator<AdCandidate> priceComparator) {
        long startTime= System.currentTimeMillis();
        // Collections.sort is stable, so candidates with equal eCPM keep their configured order
        // and then share one rank.
        Collections.sort(adItems, new AdPriceComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    /**
     * Orders candidates by eCPM from highest to lowest.
     */
    public static final class AdPriceComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int result = comparePrice((AdCandidate) o1, (AdCandidate) o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * The prices are read before the identity check, so both candidates and their items must
         * be non-null.
         */
        public int comparePrice(AdCandidate adItem1, AdCandidate adItem2) {
            long startTime= System.currentTimeMillis();
            double rtnPriceTmp = adItem1.item.getEcpmPrice();
            double rtnPriceTmp2 = adItem2.item.getEcpmPrice();
            int rtnPrice = 0;

            // The same candidate compared with itself is equal without looking at the prices.
            if (adItem1 == adItem2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705386683319L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rtnPrice;
            } else {
                // The arguments are reversed to get descending order. For 3.0 against 5.0,
                // Double.compare(5.0, 3.0) is positive, so the 3.0 candidate sorts after.
                rtnPrice=Double.compare(rtnPriceTmp2, rtnPriceTmp);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rtnPrice;
        }
    }

    /**
     * Links the pair in both directions: the loader takes the candidate's rank and the candidate
     * keeps the loader.
     */
    public void bindLoader(AdCandidate adItem, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.rank = adItem.rank;
        adItem.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Wraps each configured item in a new candidate, in config order. A null or empty config list
     * gives an empty list, but positionConfig itself must be non-null.
     */
    @Override
    public List<AdCandidate> buildAdItems(){
        long startTime= System.currentTimeMillis();
        List<AdCandidate> adItems = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = this.positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdCandidate adItem = new AdCandidate();
                adItem.item = configItem;
                adItems.add(adItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adItems;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Delegates to AdLoaderFactory2.loadAd and returns its result unchanged. When no loader was
     * produced, it only logs the factory's error message, and only if that message is non-empty.
     */
    public AdLoaderFactory2.LoadResult createAdLoader(PositionConfigBean.PositionConfigItem item, AdConfig4.PositionAdTypeConfig config, AdLoaderFactory2.LoadRequest loadRequest, @Nullable AdItemFilter debug) {
        long startTime = System.currentTimeMillis();

        AdLoaderFactory2.LoadResult loadResult = AdLoaderFactory2.loadAd(loadRequest, item, config, debug);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.errorMessage)) {
                AppLogger.logDebug(logTag,logPrefix+loadResult.errorMessage);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705386683319L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683319L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

}
