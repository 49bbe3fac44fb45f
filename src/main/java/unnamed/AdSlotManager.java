/*
 * The slot keeps load state (flags, loading, destroyed, the head chain and the chosen loader) that
 * the load path, the show path and the chains' callbacks all read and write. startLoad leads to
 * onConfig, which builds the chains and starts the head. Results reach ResultSink, which clears
 * loading and rescans the chains for a ready loader. A show needs a head chain, or else it starts
 * a load. handleClosed ends the slot for good.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One ad position's worker: it is made for a position id (the {@link TextWrapper}), its show parameters
 * ({@link NativeAdState}) and the app's listener. A load asks {@link AdConfigLoader} for the position's
 * configuration (falling back to the cached one as the loader does), builds the position's chains with
 * {@link AdLoaderFactory2#loadAdPositions} and starts the head chain; the chains report back through
 * {@link #getResultSink()}. A show hands the loaded ad to the head chain, unless the position's frequency rule,
 * daily show limit or show interval stops it ({@link #shouldIntercept}).
 *
 * <p>Its callers start a load under several names; each is one of the load modes below ({@link #FLAG_PRELOAD}: fill
 * the cache only, {@link #FLAG_VIRTUAL}: a virtual position's preload, {@link #FLAG_POOL}: a high-eCPM pool slot).
 * The cache keys of the position (several names) are the position id.</p>
 */
public class AdSlotManager {

    private static final String TAG = AdSlotManager.class.getSimpleName();

    /**
     * These load-mode bits combine with OR; e.g. FLAG_POOL | FLAG_PRELOAD is 9. No load method
     * here passes FLAG_BID_LIMIT: onConfig adds it when the position has a bid eCPM limit.
     */
    public static final int FLAG_PRELOAD = 1;
    public static final int FLAG_VIRTUAL = 2;
    public static final int FLAG_POOL = 8;
    public static final int FLAG_BID_LIMIT = 64;

    /** When each position was last shown (for the show interval). */
    private static final Map<String, Long> LAST_SHOWN = new ConcurrentHashMap<>();

    private final Context context;
    private final TextWrapper text;
    private final String unitId;
    private NativeAdState params;
    private AdEventListener2 listener;
    /**
     * The extra listeners get only loaded and failed events from ResultSink; the copy-on-write
     * list lets them be added while an event is being delivered.
     */
    private final List<AdEventListener2> items = new CopyOnWriteArrayList<>();
    /**
     * This is the one listener handed to chains; as an inner class it writes this slot's loading
     * and loader fields.
     */
    private final AdEventListener2 resultSink = new ResultSink();

    private PositionConfigBean positionConfig;
    private AdChain headNode;
    private AdLoader loader;
    private String tag;
    private int flags;
    /** The bid type this slot's configuration is asked for with (Profile modes). */
    private int state = Profile.MODE_ZERO;
    /**
     * True from startLoad until a load ends in ResultSink, setAdLoader or a failure path;
     * requestAd reads it so a show does not start a second load.
     */
    private boolean loading;
    /**
     * Set only by handleClosed and never cleared; while it is set, startLoad and onConfig return
     * at once.
     */
    private boolean destroyed;
    /**
     * Set by every show request and never cleared in this class.
     */
    private boolean showRequested;
    /** This slot loads for other slots waiting on the same source (see {@link AdCacheManager#addRequest}). */
    public boolean stopped;
    /**
     * Counted only by recordRequest; getCountBinary prints it in base two, e.g. 5 gives "101".
     */
    private int requestCount;
    private RecordInfo adConfig;
    private Activity showActivity;
    private int showIndex = -1;
    private final StringBuffer log = new StringBuffer();
    /**
     * An ad key moves from loadingKeys to completedKeys in markComplete; cancelPending drops it
     * from both, and isSlotReady checks only completedKeys.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    private final Set<String> completedKeys = new HashSet<>();
    private final Map<String, AdEventHub.AdPlatform> results = new ConcurrentHashMap<>();
    private final List<AdEventHub.AdPlatform> platforms = new ArrayList<>();
    /**
     * A one-time hand-off: cacheLoader stores a loader and createLoader removes it, so a second
     * createLoader with the same id returns null.
     */
    private final Map<String, AdLoader> loaderCache = new ConcurrentHashMap<>();
    private final Map<String, Slot> slots = new ConcurrentHashMap<>();

    public AdSlotManager(Context context, TextWrapper text) {
        this(context, text, null, null);
    }

    public AdSlotManager(Context context, TextWrapper text, NativeAdState params) {
        this(context, text, params, null);
    }

    public AdSlotManager(Context context, TextWrapper text, NativeAdState params, AdEventListener2 listener) {
        this.context = context;
        this.text = text;
        this.unitId = text.getText();
        // After this, params is never null, which getSourceName relies on.
        this.params = params != null ? params : new NativeAdState();
        this.listener = listener;
    }

    /** A new slot for the same position and parameters, keeping the load mode (listener and results are its own). */
    public static AdSlotManager cloneLoader(AdSlotManager base) {
        // The copy starts with no listener, config, chains, loader or results, and its bid mode is
        // the default rather than the base's.
        AdSlotManager copy = new AdSlotManager(base.context, base.text, base.params, null);
        copy.flags = base.flags;
        copy.tag = base.tag;
        return copy;
    }

    // ---- listeners ----

    /** Sets the listener of this slot's loads. */
    public void loadAd(AdEventListener2 listener) {
        this.listener = listener;
    }

    public void addItem(AdEventListener2 item) {
        items.add(item);
    }

    /** The listener the chains report to: it keeps the slot's state and passes every event on. */
    public AdEventListener2 getResultSink() {
        return resultSink;
    }

    // ---- loads ----

    public void reportError() {
        // Flags 0: a plain load with no preload, virtual or pool bit.
        startLoad(0, null);
    }

    public void refresh() {
        startLoad(0, null);
    }

    public void release() {
        startLoad(0, null);
    }

    public void resetStateLarge() {
        startLoad(0, null);
    }

    public void scheduleRecovery() {
        startLoad(0, null);
    }

    public void reset() {
        startLoad(FLAG_PRELOAD, null);
    }

    public void reset2() {
        startLoad(FLAG_PRELOAD, null);
    }

    public void resetStateSmall() {
        // 1 | 2 = 3: a virtual position's preload.
        startLoad(FLAG_PRELOAD | FLAG_VIRTUAL, null);
    }

    public void resetState() {
        // 8 | 1 = 9: a pool preload that still asks the config loader.
        startLoad(FLAG_POOL | FLAG_PRELOAD, null);
    }

    public void resetState2() {
        // 8: pool mode without the preload bit.
        startLoad(FLAG_POOL, null);
    }

    public void preloadAd(Activity activity) {
        startLoad(FLAG_PRELOAD, null);
    }

    /** A chain asks its slot to load again (after it gave up its load). */
    public void loadAd(String adKey) {
        // Reuses the current mode; the ad key is not used.
        startLoad(flags, null);
    }

    /** A chain's ad was taken: refill the position's cache. */
    public void triggerAutoLoad(String channel) {
        // Keeps the current mode and adds the preload bit.
        startLoad(flags | FLAG_PRELOAD, null);
    }

    /** Loads a high-eCPM pool slot with the pool item's own configuration. */
    public void prepareLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long fetchStartTime, long lastLoadTime) {
        // Passing the item as the config skips the config loader; the two times are not used.
        startLoad(FLAG_POOL | FLAG_PRELOAD, item);
    }

    /** Loads a bottom pool slot with the pool item's own configuration. */
    public void setListener(BottomAdPoolItemHolder holder) {
        startLoad(FLAG_POOL | FLAG_PRELOAD, holder.getConfigItem());
    }

    private void startLoad(int loadFlags, PositionConfigBean givenConfig) {
        if (destroyed) {
            return;
        }
        // flags is replaced, not merged, so a pool load followed by a plain refresh loses
        // FLAG_POOL, and FLAG_BID_LIMIT stays off until onConfig sets it again.
        flags = loadFlags;
        loading = true;
        appendLog(unitId);
        String sourceName = getSourceName();
        // With no source name the merge step is skipped; when addRequest returns true, loading
        // stays true and no config is requested.
        if (sourceName != null && AdCacheManager.getInstance().addRequest(sourceName, this)) {
            // another slot loads the same source: this one is answered with its result
            return;
        }
        // A pool item's own configuration goes straight to onConfig without asking the config
        // loader.
        if (givenConfig != null) {
            onConfig(givenConfig);
            return;
        }
        // The request carries the position id, the tag and the bid mode. When setAdConfig gave a
        // cached ad, its eCPM is sent as the floor; otherwise the threshold is null.
        Profile profile = Profile.newBuilder()
                .withDescription(unitId)
                .withTitle(getAdTag())
                .withMode(state)
                .withThreshold(hasEcpm() ? getCurrentEcpm() : null)
                .withSource(new AdCacheEntry() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        onConfig(config);
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        // loading is cleared first so a later show can start a new load; the
                        // failure text begins with the numeric code.
                        loading = false;
                        resultSink.onAdFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                })
                .build();
        AdConfigLoader.getInstance(context).loadPositionConfig(profile);
    }

    private void onConfig(PositionConfigBean config) {
        // Checked again because the configuration can arrive after handleClosed.
        if (destroyed) {
            return;
        }
        // A missing or empty config fails the load and leaves any earlier positionConfig in place.
        if (config == null || config.isEmpty()) {
            loading = false;
            resultSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
            return;
        }
        // Stored before the chains are built, so show checks and getBidLimitEcpm use this
        // configuration.
        positionConfig = config;
        // E.g. flags 9 with a bid eCPM limit of 2.5 become 9 | 64 = 73, which isBit64Set reports.
        if (config.getBidEcpmLimit() > 0) {
            flags |= FLAG_BID_LIMIT;
        }
        AdLoaderFactory2.LoadRequest request = new AdLoaderFactory2.LoadRequest();
        request.context = context;
        request.adSlot = this;
        request.adPositionId = unitId;
        request.config = config;
        // The chain timeout comes from the slot configuration of this position's type.
        request.timeoutMillis = AdConfigManager2.getInstance().getSlotConfig(config.getAdPositionType()).overTime;
        request.useBidding = config.isBidStrategy();
        request.tagKey = getAdTag();
        AdChain head = (AdChain) AdLoaderFactory2.loadAdPositions(request);
        // headNode is overwritten even when null, so a failed build drops the old chain and the
        // next show starts a load.
        headNode = head;
        if (head == null) {
            loading = false;
            resultSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
            return;
        }
        // onInit starts the head chain's load; its results come back through the result sink.
        head.onInit();
    }

    // ---- shows ----

    /** Shows the loaded ad on the activity (index -1: the chain's own choice). */
    public void requestAd(Activity activity, int index) {
        // The request is recorded before any check, so checkFlag is true even when the show is
        // stopped or waits for a load.
        showRequested = true;
        showActivity = activity;
        showIndex = index;
        // With no chain there is nothing to show yet: a plain load starts unless one is running,
        // and the show is not retried here.
        if (headNode == null) {
            if (!loading) {
                startLoad(0, null);
            }
            return;
        }
        // A stopped show is reported through onAdError, which reaches only the main listener and
        // not the added items.
        if (shouldIntercept(activity, getLoader())) {
            resultSink.onAdError(new ItemInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId));
            return;
        }
        headNode.showAd(activity, index);
    }

    public void showResult() {
        // The context is used as the activity only when it is one; otherwise null is passed.
        requestAd(context instanceof Activity ? (Activity) context : null, -1);
    }

    public void loadAd(Activity activity, NativeAdState params) {
        // A null argument keeps the current parameters.
        if (params != null) {
            this.params = params;
        }
        requestAd(activity, -1);
    }

    /** The ad was closed: the slot is done. */
    public void handleClosed() {
        // destroyed is set first, so any configuration still in flight returns early in onConfig.
        destroyed = true;
        // Every chain is released, following getNextChain from the head.
        for (AdChain chain = headNode; chain != null; chain = chain.getNextChain()) {
            chain.release();
        }
        AdCacheManager.getInstance().cancelRequests(this);
    }

    /** Whether a show is stopped by the position's frequency rule, daily show limit or show interval. */
    public boolean shouldIntercept(Activity activity, AdLoader adLoader) {
        // The arguments are not used; the checks run in order and stop at the first one that is
        // true.
        return isFrequencyLimited() || isShowLimited() || isInCooldown();
    }

    public boolean isFrequencyLimited() {
        return AdFrequencyManager.getInstance().checkFrequency(unitId);
    }

    public boolean isShowLimited() {
        // Before this slot has loaded a config the cached position config is used, and with
        // neither the limit does not apply.
        PositionConfigBean config = positionConfig != null ? positionConfig : AdConfigCache.getPositionConfig(unitId);
        // A limit of 0 or less turns the check off; e.g. with limit 3 and a count of 3 the next
        // show is stopped.
        return config != null && config.getShowLimit() > 0
                && AdStatsRecorder.getInstance().getStringCount(unitId) >= config.getShowLimit();
    }

    public boolean isInCooldown() {
        PositionConfigBean config = positionConfig != null ? positionConfig : AdConfigCache.getPositionConfig(unitId);
        Long last = LAST_SHOWN.get(unitId);
        // The interval is in seconds; e.g. 30 s with the last show 20000 ms ago gives 20000 <
        // 30000, so the show waits. A position with no recorded show has no cooldown.
        return config != null && config.getIntervalTime() > 0 && last != null
                && System.currentTimeMillis() - last < config.getIntervalTime() * 1000L;
    }

    /** A show was asked for (a chain with nothing to show then reports the error). */
    public boolean checkFlag() {
        return showRequested;
    }

    // ---- chain state ----

    public AdChain getHeadNode() {
        return headNode;
    }

    public AdLoader getLoader() {
        // This is lazy: the first call scans the chains, and later calls return the kept loader
        // even when a newer one is ready.
        if (loader == null) {
            updateLoader();
        }
        return loader;
    }

    public AdLoader getCurrentLoader() {
        // Returns the kept loader without scanning, so it can be null where getLoader would find
        // one.
        return loader;
    }

    public void setAdLoader(AdLoader adLoader) {
        loader = adLoader;
        loading = false;
        // The sink's onAdLoaded rescans the chains, so a ready chain loader replaces the one just
        // set; with none ready, this one stays.
        resultSink.onAdLoaded();
    }

    /** Takes the ready ad of the first chain that has one. */
    public void updateLoader() {
        // Chains are checked from the head and the first ready loader wins. When none is ready the
        // previous loader is kept, not cleared.
        for (AdChain chain = headNode; chain != null; chain = chain.getNextChain()) {
            AdLoader ready = chain.getLoaderNow();
            if (ready != null) {
                loader = ready;
                return;
            }
        }
    }

    public AdLoader selectLoader(boolean checkLoading, boolean visible) {
        return AdLoaderSelector.selectBestLoader(unitId, this, loader, checkLoading, visible);
    }

    public AdLoader createLoader(String loaderId, String adKey, int priority) {
        return loaderCache.remove(loaderId);
    }

    public void cacheLoader(String loaderId, AdLoader adLoader) {
        loaderCache.put(loaderId, adLoader);
    }

    public void dispatchToPool(String channel) {
        // The channel is not used; any fill just rescans the chains.
        updateLoader();
    }

    public void notifyFilled(String channel) {
        updateLoader();
    }

    public void updateChannel(String channel) {
        updateLoader();
    }

    public void markLoading(String adKey) {
        loadingKeys.add(adKey);
    }

    public void markComplete(String adKey) {
        loadingKeys.remove(adKey);
        completedKeys.add(adKey);
    }

    public boolean isSlotReady(String adKey) {
        return completedKeys.contains(adKey);
    }

    public void cancelPending(String adKey) {
        loadingKeys.remove(adKey);
        completedKeys.remove(adKey);
    }

    public void markStopped() {
        stopped = true;
    }

    public void recordRequest(String adKey) {
        requestCount++;
    }

    /** Whether a chain's strategy check for the ad key passed (kept in the slot's log). */
    public void reportResult(String adKey, boolean success) {
        // E.g. key k1 that passed logs "k1:true".
        appendLog(adKey + ":" + success);
    }

    /** Keeps a chain's price result; the slot of the ad key reports it (label, price, range, key). */
    public void saveResult(String adKey, AdEventHub.AdPlatform platform) {
        // A later result for the same ad key replaces the earlier one.
        results.put(adKey, platform);
        RequestRecord result = new RequestRecord();
        // Maps the platform's weight to the record's weight, minRange to ratio, maxRange to scale
        // and code to key.
        result.setLabel(platform.label);
        result.setWeight(platform.weight);
        result.setRatio(platform.minRange);
        result.setScale(platform.maxRange);
        result.setKey(platform.code);
        getOrCreateSlot(adKey).result = result;
    }

    public Slot getOrCreateSlot(String slotKey) {
        // Creates and stores an empty record the first time a key is used.
        Slot record = slots.get(slotKey);
        if (record == null) {
            record = new Slot();
            slots.put(slotKey, record);
        }
        return record;
    }

    public void appendLog(String line) {
        log.append(line).append('\n');
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The cached ad this slot has to beat (its eCPM is the floor of this load). */
    public void setAdConfig(RecordInfo recordInfo) {
        adConfig = recordInfo;
    }

    public boolean hasEcpm() {
        // True once a cached ad was set; startLoad then sends its eCPM as the load threshold.
        return adConfig != null;
    }

    public Double getCurrentEcpm() {
        return adConfig != null ? adConfig.getWeight() : null;
    }

    public boolean isBit64Set() {
        return (flags & FLAG_BID_LIMIT) != 0;
    }

    public boolean hasFlag8() {
        return (flags & FLAG_POOL) != 0;
    }

    /** The bid that ends a bidding round at once (the position's bid eCPM limit). */
    public Double getBidLimitEcpm() {
        // A limit of 0 or less gives null, meaning no limit.
        return positionConfig != null && positionConfig.getBidEcpmLimit() > 0 ? positionConfig.getBidEcpmLimit() : null;
    }

    public boolean isInitialized() {
        return positionConfig != null;
    }

    /** Cached ads may fill this position. */
    public boolean isInitialized2() {
        return positionConfig != null && positionConfig.isEnableCache();
    }

    public int getState() {
        return state;
    }

    public boolean isLocked() {
        return destroyed;
    }

    /** What the loaded ad is (source, eCPM, ids). */
    public AdConfig5 getLoaderInfo() {
        // getLoader may scan the chains. The slot id is always set, and the other fields only when
        // a loader exists.
        AdLoader current = getLoader();
        AdConfig5 info = new AdConfig5();
        info.setSlotId(unitId);
        if (current != null) {
            info.setSourceName(current.getSourceName());
            info.setEcpm(current.getEcpm());
            info.setAdUnitId(current.getPositionId());
            info.setLabel(current.getAdNetwork());
        }
        return info;
    }

    // ---- identity and keys ----

    public String getUnitId() {
        return unitId;
    }

    public String getAdTag() {
        // A null or empty tag falls back to the position id; this value is the config request's
        // title and the chains' tag key.
        return !TextUtils.isEmpty(tag) ? tag : unitId;
    }

    public String getAdKey() {
        return unitId;
    }

    public String getDisplayName() {
        return unitId;
    }

    /** The source several positions share (their loads merge); null when none. */
    public String getSourceName() {
        // Comes from the show parameters; null makes startLoad skip the merge step.
        return params.getSourceName();
    }

    public String getConfig() {
        return positionConfig != null ? positionConfig.getStgId() : null;
    }

    public PositionConfigBean getTypeOption() {
        return positionConfig;
    }

    public NativeAdState getAdCallback() {
        return params;
    }

    public NativeAdState getNativeAdState() {
        return params;
    }

    public NativeAdState getParams() {
        return params;
    }

    public String getInstance() {
        return unitId;
    }

    public String getCountString() {
        return unitId;
    }

    public String getCountText() {
        return unitId;
    }

    public String getLoadCountString() {
        return unitId;
    }

    public String getCountBinary() {
        return Integer.toBinaryString(requestCount);
    }

    public String getPositionCacheKey() {
        return unitId;
    }

    public String getSourceCacheKey() {
        return unitId;
    }

    public String getTypeCacheKey() {
        // Gives the position type as text once a config is loaded, e.g. type 2 gives "2"; before
        // that it gives the position id.
        return positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : unitId;
    }

    public String getProductCacheKey() {
        return unitId;
    }

    public String getFullScreenCacheKey() {
        return unitId;
    }

    public String getNativeCacheKey() {
        return unitId;
    }

    public String getSplashCacheKey() {
        return unitId;
    }

    public String getTemplateCacheKey() {
        return unitId;
    }

    public int getSplashAdStyle() {
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    public String getSplashSourceType() {
        return getSourceName();
    }

    /** Keeps the slot's state and passes each event on to the slot's listener and the added ones. */
    private final class ResultSink implements AdEventListener2 {
        @Override
        public void onAdLoaded() {
            // loading is cleared and the chains are rescanned before anyone is told, so listeners
            // calling getLoader see the new loader.
            loading = false;
            updateLoader();
            if (listener != null) listener.onAdLoaded();
            // Loaded and failed are the only events that reach the added items.
            for (AdEventListener2 each : items) each.onAdLoaded();
        }

        @Override
        public void onAdFailed(String reason) {
            loading = false;
            if (listener != null) listener.onAdFailed(reason);
            for (AdEventListener2 each : items) each.onAdFailed(reason);
        }

        @Override
        public void onAdShown() {
            // Stores the show time that isInCooldown reads and records the show with
            // AdStatsRecorder, both before the listener runs.
            LAST_SHOWN.put(unitId, System.currentTimeMillis());
            AdStatsRecorder.getInstance().recordString(unitId);
            if (listener != null) listener.onAdShown();
        }

        @Override
        public void onAdClosed() {
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public void onAdClicked() {
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onAdStarted() {
            if (listener != null) listener.onAdStarted();
        }

        @Override
        public void onAdEnded() {
            if (listener != null) listener.onAdEnded();
        }

        @Override
        public void onAdRewarded() {
            if (listener != null) listener.onAdRewarded();
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onAdRequested() {
            if (listener != null) listener.onAdRequested();
        }

        @Override
        public void onAdResumed() {
            if (listener != null) listener.onAdResumed();
        }

        @Override
        public void onAdPrepared() {
            if (listener != null) listener.onAdPrepared();
        }

        @Override
        public void onAdError(ItemInfo errorInfo) {
            if (listener != null) listener.onAdError(errorInfo);
        }

        @Override
        public void onAdLoadError(ItemInfo errorInfo) {
            if (listener != null) listener.onAdLoadError(errorInfo);
        }

        @Override
        public void onAdRewardInfo(AdRewardInfo rewardInfo) {
            if (listener != null) listener.onAdRewardInfo(rewardInfo);
        }
    }

    /** What a chain does to its slot around a bidding round. */
    public static final class SlotActions {
        private final AdSlotManager slot;

        public SlotActions(AdSlotManager slot) {
            this.slot = slot;
        }

        /** The round's loads are sent. */
        public void stopAll() {
            // With a null slot every action does nothing.
            if (slot != null) slot.resultSink.onAdRequested();
        }

        /** The round's prices are in. */
        public void resumeAll() {
            if (slot != null) slot.resultSink.onAdResumed();
        }

        public void updateEcpm(double ecpm, String label, String adKey) {
            // Passes the label twice and the eCPM twice to AdPlatform.of, then saves the platform
            // under the ad key.
            if (slot != null) slot.saveResult(adKey, AdEventHub.AdPlatform.of(label, ecpm, ecpm, label));
        }

        public void addListener(AdEventHub.AdPlatform platform) {
            if (slot != null) slot.platforms.add(platform);
        }
    }

    /** The record of one ad key's load in this slot, with the price result its chain saved. */
    public static final class Slot extends SessionRecord {
        /**
         * Set by saveResult; null until a price result is saved for the key.
         */
        private RequestRecord result;

        public RequestRecord getResult() {
            return result;
        }
    }

    /** Whether the slot's ad came without a chain of its own (given by a shared load). */
    public static final class StateChecker {
        private final AdSlotManager slot;

        public StateChecker(AdSlotManager slot) {
            this.slot = slot;
        }

        public boolean check() {
            // True when a loader arrived, e.g. through setAdLoader, while this slot never built a
            // chain.
            return slot.headNode == null && slot.loader != null;
        }
    }
}
