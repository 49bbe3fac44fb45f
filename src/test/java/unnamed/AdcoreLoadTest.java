package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part adcore: a position's worker (AdSlotManager) reads the position's cached config and counts the shows its
 * chain reports against the position's daily limit and interval; a position's load, as far as it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdcoreLoadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static PositionConfigBean position(String stgId, int showLimit, int intervalSeconds) {
        PositionConfigBean position = new PositionConfigBean();
        position.setStgId(stgId);
        position.setShowLimit(showLimit);
        position.setIntervalTime(intervalSeconds);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-1");
        item.setPriorityS(1);
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        position.setAdConfig(items);
        position.setBidConfigs(new ArrayList<>());
        return position;
    }

    @After
    public void tearDown() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = ReflectionHelpers.getField(BackgroundExecutor2.getInstance(), "executor");
        while (pool.getActiveCount() > 0) {
            Thread.sleep(10); // the stats a load saves land in this test's store, not in the next test's
        }
        ReflectionHelpers.setStaticField(AppSdk.class, "app", null); // as before the ad provider's init: later tests get their own application
        ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
        ReflectionHelpers.setStaticField(ReportManager.class, "instance", null); // and a stats sink of their own
    }

    /**
     * The stats sink's worker thread ends at its first DAO call (hidden SQL). A load: the config request fails
     * (hidden URL), the loader falls back to the cached config and builds the chains; no network loader registers
     * under the hidden source names, and the event the load tracks for that reaches the worker's queue, which
     * Robolectric refuses once its thread died (on a device the crash handler has ended the process by then).
     */
    @Test
    public void aPositionLoadsFromItsCachedConfigUpToTheNetworkLoadersAndTheStatsQueue() throws Exception {
        AppSdk.init(app, AdConfig9.builder().setAppIdSupplier(() -> "1001").build()); // as AdProvider.init would
        AdLoaderManager.initInstance(AppSdk.getConfig());
        AdConfigCache.savePositionConfig("pos-load", position("stg-7", 0, 0));
        ReflectionHelpers.setStaticField(ReportManager.class, "instance", null); // a sink of its own, as at start
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> statsDied = new ArrayList<>(); // (kept from the crash handler, whose report dir would stick)
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> statsDied.add(e));
        Handler stats = ReflectionHelpers.getField(ReflectionHelpers.getField(
                BaseJsonRequester.getSessionHelper(ReportManager.getInstance()), "transport"), "handler");
        stats.getLooper().getThread().join(5000);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        assertTrue(android.util.Log.getStackTraceString(statsDied.get(0)).contains("StatDaoImpl.deleteUploaded"));

        AdSlotManager slot = new AdSlotManager(app, new TextWrapper("pos-load"), null, null);
        slot.refresh();
        IllegalStateException stop = assertThrows(IllegalStateException.class, () -> {
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle(); // the config answer comes back from Volley's thread
                Thread.sleep(50);
            }
        });
        assertEquals("stg-7", slot.getConfig()); // the cached config reached the chain factory
        String trace = android.util.Log.getStackTraceString(stop);
        assertTrue(trace.contains("AdLoaderFactory2.createLoader") && trace.contains("StatWorker.postStat"));
    }

    /**
     * CSJ's source in place by hand (its entry's name is hidden), the SDK started with its app id and the loader
     * manager made anew, as the waterfall tests need; {@link #removeCsjSource()} undoes it.
     */
    @SuppressWarnings("unchecked")
    static void putCsjSource(Application app) {
        SourceEntry csj = new SourceEntry();
        csj.type = AdSdkAdapter.class;
        csj.ownerClass = CsjSourceLoader.class;
        ((Map<String, SourceEntry>) ReflectionHelpers.getStaticField(AdLoaderManager.class, "entries")).put("", csj);
        AppSdk.init(app, AdConfig9.builder().setAppIdSupplier(() -> "1001").build());
        ((Map<String, String>) ReflectionHelpers.getField(AppSdk.getConfig(), "sourceAppIds")).put("First", "5001"); // its app id
        ReflectionHelpers.setStaticField(AdLoaderManager.class, "instance", null);
        AdLoaderManager.initInstance(AppSdk.getConfig());
    }

    @SuppressWarnings("unchecked")
    static void removeCsjSource() {
        ((Map<String, SourceEntry>) ReflectionHelpers.getStaticField(AdLoaderManager.class, "entries")).remove("");
        ReflectionHelpers.setStaticField(AdLoaderManager.class, "instance", null);
    }

    /** Caches a position of two CSJ items of the ad type and style: the first (priority 1) has no position id, the second has secondId. */
    static void cacheWaterfall(String key, String stgId, String secondId, int adType, int adStyle) {
        PositionConfigBean position = position(stgId, 0, 0);
        position.getAdConfig().get(0).setAdId("");
        PositionConfigBean.PositionConfigItem next = new PositionConfigBean.PositionConfigItem();
        next.setAdId(secondId);
        next.setPriorityS(2);
        position.getAdConfig().add(next);
        for (PositionConfigBean.PositionConfigItem item : position.getAdConfig()) {
            item.setAdPlatform("");
            item.setAdType(adType);
            item.setAdStyle(adStyle);
        }
        AdConfigCache.savePositionConfig(key, position);
    }

    /** Runs the main loop until the position's listener hears (the config answer comes back from Volley's thread). */
    static void loadUntilHeard(List<String> heard) throws InterruptedException {
        for (int i = 0; i < 40 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * A position's waterfall, asked as the app asks for a splash (the ad provider's slot controller), with CSJ's
     * source in place by hand (its entry's name is hidden): the first source has no position id and fails; its chain
     * hands on to the next chain, whose source loads; the position hears one load, and the show puts that splash on
     * the screen.
     */
    @Test
    public void aPositionsWaterfallGoesPastAFailedSourceAndShowsTheAdThatLoaded() throws Exception {
        // before AppSdk.init: started after it, AppSdk's launch tracker writes its record under the hidden key that a
        // PrivacyManager first made then (by the tracker's event) reads its agreement from, and fails (README)
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            putCsjSource(app);
            cacheWaterfall("pos-waterfall", "stg-w", "887001", 2, 0);

            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdLoaderManager3 request = new AdLoaderManager3();
            request.setKey("pos-waterfall");
            request.setActivity(activity);
            request.setContainer(container);
            List<String> heard = new ArrayList<>();
            AdViewHolder splash = new AdProvider().loadSplashAd(request, new RequestBuilder3() {
                @Override public void setRetry() { heard.add("loaded"); }
                @Override public void setUrl(String message) { heard.add("failed"); }
                @Override public void setHeaders(ErrorInfo error) { heard.add("error " + error.getCode()); }
                @Override public void clearCache() { heard.add("shown"); }
            });
            splash.loadAd(activity);
            loadUntilHeard(heard);
            assertEquals("[loaded]", heard.toString());
            splash.showAd(activity, request);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[loaded, shown]", heard.toString());
            assertEquals(1, container.getChildCount());
        } finally {
            removeCsjSource();
        }
    }

    @Test
    public void aShownAdCountsTowardsTheDailyLimitAndTheInterval() {
        AdConfigCache.savePositionConfig("pos-limit", position("s", 1, 0));
        AdConfigCache.savePositionConfig("pos-interval", position("s", 0, 60));
        AdConfigCache.savePositionConfig("pos-free", position("s", 0, 0));
        for (String id : new String[]{"pos-limit", "pos-interval", "pos-free"}) {
            AdSlotManager slot = new AdSlotManager(app, new TextWrapper(id));
            assertFalse(id, slot.shouldIntercept(null, null));
            slot.getResultSink().onAdShown(); // as the chain reports a show
            assertEquals(id, !id.equals("pos-free"), slot.shouldIntercept(null, null));
        }
        assertTrue(new AdSlotManager(app, new TextWrapper("pos-limit")).isShowLimited());
    }

    /**
     * The SDK's public loader (AdLoadManager2) loads through ComponentManager's ad loader, which gives a slot
     * controller; while SessionGuard keeps the user logged out, the slot's ad block service refuses the show at once.
     */
    @Test
    public void whileTheUserIsLoggedOutTheLoadersShowIsRefusedAtOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        SessionGuard.getInstance().saveConfig(true, false, 0);
        try {
            AdViewHolder holder = new AdLoadManager2(activity).load(new JSONObject(), answers::add);
            ShadowLooper.idleMainLooper();
            assertTrue(holder instanceof AdSlotController);
            assertEquals(1, answers.size());
        } finally {
            SessionGuard.getInstance().saveConfig(false, false, 0);
        }
    }

    private AdLoader loader(int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit-" + priority + "-" + ecpm);
        item.setPriorityS(priority);
        item.setEcpmPrice(ecpm);
        return new BaiduBannerLoader(app, null, item, null, null, "pos");
    }

    /**
     * The cache's order: loaders with a set priority go by priority, then price; any other pair by price, highest
     * first. A cached ad expires after its loader's cache minutes.
     */
    @Test
    public void cachedAdsRankByPriorityThenPriceAndExpireAfterTheirCacheMinutes() {
        AdLoader first = loader(1, 1), second = loader(2, 5);
        CachedAd firstAd = CachedAd.wrap(first), secondAd = CachedAd.wrap(second);
        CachedAd cheap = CachedAd.wrap(loader(0, 3)), dear = CachedAd.wrap(loader(0, 9));
        assertTrue(firstAd.compareTo(secondAd) < 0 && secondAd.compareTo(firstAd) > 0); // by priority
        assertTrue(secondAd.compareTo(cheap) < 0 && cheap.compareTo(secondAd) > 0); // one unranked: by price
        assertTrue(dear.compareTo(cheap) < 0 && cheap.compareTo(dear) > 0);

        long now = SystemClock.elapsedRealtime();
        first.setCacheTime(now - java.util.concurrent.TimeUnit.MINUTES.toMillis(first.getCacheExpireMinutes()));
        second.setCacheTime(now - java.util.concurrent.TimeUnit.MINUTES.toMillis(second.getCacheExpireMinutes()) + 1000);
        assertTrue(CachedAd.checkExpired(first));
        assertFalse(CachedAd.checkExpired(second));
    }

    /** A preloaded ad is served (and taken) only within the cache duration; an older one stays put and gives none. */
    @Test
    @SuppressWarnings("unchecked")
    public void preloadedAdsServeOnlyWithinTheCacheDuration() {
        AdPreloadCache cache = AdPreloadCache.getInstance();
        AdLoader fresh = loader(1, 1), old = loader(1, 2);
        AdPreloadCache.getLoaders(cache).put("seat-fresh", fresh);
        AdPreloadCache.getLoadTimes(cache).put("seat-fresh", System.currentTimeMillis());
        AdPreloadCache.getLoaders(cache).put("seat-old", old);
        AdPreloadCache.getLoadTimes(cache).put("seat-old", System.currentTimeMillis() - java.util.concurrent.TimeUnit.MINUTES.toMillis(45));
        assertSame(fresh, cache.getLoader("seat-fresh"));
        assertEquals(null, cache.takeLoader("seat-old"));
        assertSame(old, AdPreloadCache.getLoaders(cache).remove("seat-old"));
        assertSame(fresh, cache.takeLoader("seat-fresh"));
        assertEquals(null, cache.getLoader("seat-fresh"));
    }

    /** Two loaders of one price rank as equal either way round; a dearer one comes first. */
    @Test
    public void loadersOfOnePriceRankAsEqualEitherWayRound() {
        AdLoaderPriority first = new AdLoaderPriority(loader(1, 5)), second = new AdLoaderPriority(loader(2, 5));
        assertEquals(0, first.compareTo(second));
        assertEquals(0, second.compareTo(first));
        assertTrue(new AdLoaderPriority(loader(3, 9)).compareTo(first) < 0);
    }

    /** At one price, a valid cached ad is chosen over a current loader that is no longer valid. */
    @Test
    public void aValidCachedAdIsChosenOverAnInvalidCurrentLoaderOfOnePrice() {
        PositionConfigBean position = position("s", 0, 0);
        position.setEnableCache(true);
        AdConfigCache.savePositionConfig("pos-equal", position);
        AdSlotManager slot = new AdSlotManager(app, new TextWrapper("pos-equal"));
        AdLoader cached = loader(1, 5), current = loader(2, 5);
        cached.markSelected();
        AdLoaderFactory4.store().putLoader("pos-equal", cached);
        current.setValid(false);
        ReflectionHelpers.setField(slot, "loader", current);
        assertSame(cached, slot.selectLoader(false, true));
    }

    /** A loaded ad whose loader has no source is counted by its type. */
    @Test
    public void aLoadWithoutASourceIsCountedByItsType() {
        AdLoader noSource = loader(1, 1);
        int before = AdStatsRecorder.getInstance().getPrimaryIntCount(noSource.getAdType());
        AdStatsRecorder.getInstance().recordLoad(noSource);
        assertEquals(before + 1, AdStatsRecorder.getInstance().getPrimaryIntCount(noSource.getAdType()));
    }

    /** A pooled position's load tells the listeners its ad unit id and its source. */
    @Test
    public void aPooledLoadTellsItsUnitIdAndSource() {
        AdConfig5 item = new AdConfig5();
        item.setAdUnitId("unit-9");
        item.setSourceName("source-9");
        PositionPoolManager pool = new PositionPoolManager();
        List<AdLoaderInfo> heard = new ArrayList<>();
        pool.addListener(heard::add);
        PositionPoolManager.notifyListeners(pool, item, 3);
        assertEquals("unit-9", heard.get(0).unitId);
        assertEquals("source-9", heard.get(0).network);
    }

    /** A loader of the given price with a source, its load ended with an ad (as its network's answer ends it). */
    private AdLoader loadedWithSource(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setEcpmPrice(ecpm);
        AdLoader loader = new BaiduBannerLoader(app, new DefaultChannelConfig(), item, null, null, "pos");
        ReflectionHelpers.callInstanceMethod(AdLoader.class, loader, "setResult", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return loader;
    }

    /** A position flagged for a bid limit whose config sets no limit price: an ad that loads is taken, not dropped. */
    @Test
    public void anAdThatLoadsIsKeptWhenTheBidLimitHasNoPrice() {
        AdSlotManager slot = new AdSlotManager(app, new TextWrapper("pos-limit-flag"));
        ReflectionHelpers.setField(slot, "flags", AdSlotManager.FLAG_BID_LIMIT);
        CacheConfig2 config = new CacheConfig2();
        config.setPage(slot);
        WaterfallAdChain chain = new WaterfallAdChain(config);
        chain.appendLoader(loader(1, 1)); // still loading
        AdLoader loaded = loadedWithSource("unit-loaded", 5);
        chain.handleLoader(loaded);
        assertFalse(loaded.expired);
    }

    /** A load asked for while one runs follows it, whether or not the request is logged. */
    @Test
    public void aLoadAskedForWhileOneRunsIsKeptForAfterIt() {
        AdLoadManager manager = new AdLoadManager(null);
        ((java.util.concurrent.atomic.AtomicBoolean) ReflectionHelpers.getField(manager, "loading")).set(true);
        manager.requestLoad(null, -1);
        assertTrue(manager.pendingLoad.get());
    }

    /** With bidding on a cached ad, a position's bidding load starts its copy's load, above the cached ad's price. */
    @Test
    @SuppressWarnings("unchecked")
    public void aBiddingLoadOverACachedAdStartsALoad() {
        AppSdk.init(app, AdConfig9.builder().setAppIdSupplier(() -> "1001").build());
        PositionConfigBean position = position("stg-bid", 0, 0);
        position.setCacheNotEmptyAutoBidding(true);
        AdConfigCache.savePositionConfig("pos-bid", position);
        AdLoader cached = loadedWithSource("unit-cached", 4);
        cached.markSelected(); // the shown candidate, as the cache keeps only those
        AdLoaderFactory4.registry().putLoader("pos-bid", cached);
        NativeAdState params = new NativeAdState();
        params.setSourceName("source-bid");
        AdPreLoader.getInstance().loadBidding(new AdSlotManager(app, new TextWrapper("pos-bid"), params, null));
        Map<String, List<?>> requests = ReflectionHelpers.getField(AdCacheManager.getInstance(), "pendingRequests");
        List<?> started = requests.remove("source-bid");
        assertEquals(1, started == null ? 0 : started.size());
    }

    /** Of two ads that load behind one still loading, a waterfall keeps the dearer as its current ad. */
    @Test
    public void aWaterfallKeepsTheDearerOfTheAdsThatLoadBehindAnUnfinishedOne() {
        CacheConfig2 config = new CacheConfig2();
        config.setPage(new AdSlotManager(app, new TextWrapper("pos-dear")));
        config.setStamp(new CacheConfig2.Revision());
        WaterfallAdShower chain = new WaterfallAdShower(config);
        AdLoader dear = loadedWithSource("unit-dear", 9), cheap = loadedWithSource("unit-cheap", 3);
        chain.appendLoader(loader(1, 1)); // still loading
        chain.appendLoader(dear);
        chain.appendLoader(cheap);
        chain.handleLoaded(dear);
        chain.handleLoaded(cheap);
        assertSame(dear, chain.currentLoader);
    }

    /** A slot's error without error info reaches the request's builder as an error of the default code. */
    @Test
    public void aSlotsErrorWithoutInfoReachesTheRequestAsAnError() {
        AdLoaderManager3 request = new AdLoaderManager3();
        request.setKey("pos-error");
        request.setContext(app);
        List<String> heard = new ArrayList<>();
        request.setRequestBuilder(new RequestBuilder3() {
            @Override public void setHeaders(ErrorInfo error) { heard.add("error " + error.getCode()); }
        });
        new AdSlotController.AdSlotListener(request, new AdSlotController(request)).onAdError(null);
        assertEquals("[error 0]", heard.toString());
    }

    /**
     * A debug build leaves out a source whose network has no adapter and says so in a toast; a strategy node builds
     * its sources on the worker thread, and the toast still shows (on the main thread).
     */
    @Test
    public void aDebugLoadThatLeavesOutASourceShowsItsToast() throws Exception {
        AppSdk.init(app, AdConfig9.builder().setAppIdSupplier(() -> "1001").setDebug(true).build());
        CacheConfig2 request = new CacheConfig2();
        request.setPage(new AdSlotManager(app, new TextWrapper("pos-debug")));
        request.setContext(app);
        request.setStamp(new CacheConfig2.Revision());
        PositionConfigBean position = position("stg-d", 0, 0);
        position.getAdConfig().get(0).setAdPlatform("no-such-network");
        PositionAdLoader4 node = new PositionAdLoader4(request, position);
        node.setPositionConfig(position); // as the strategy's config answer does
        node.onInit();
        for (int i = 0; i < 40 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Two sources of one price rank alike whichever comes first. */
    @Test
    public void sourcesOfOnePriceCompareAsEqual() {
        AdCandidate first = new AdCandidate(), second = new AdCandidate();
        first.item = new PositionConfigBean.PositionConfigItem();
        second.item = new PositionConfigBean.PositionConfigItem();
        first.item.setEcpmPrice(5);
        second.item.setEcpmPrice(5);
        AdLoadController2.AdPriceComparator byPrice = new AdLoadController2.AdPriceComparator();
        assertEquals(0, byPrice.compare(first, second));
        assertEquals(0, byPrice.compare(second, first));
    }

    /** In the style that keeps the ad's own ratio, a wide ad view gets a container of its ratio, not a tall one. */
    @Test
    public void aWideAdViewInTheOwnRatioStyleGetsAContainerOfItsRatio() {
        FrameLayout container = new FrameLayout(app);
        container.setLayoutParams(new FrameLayout.LayoutParams(400, 400));
        container.layout(0, 0, 400, 400);
        BannerImageLoader banner = new BannerImageLoader(container);
        banner.setImageStyle(0);
        android.view.View adView = new android.view.View(app);
        adView.layout(0, 0, 400, 200);
        banner.adjustHeightToRatio(adView);
        adView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(200, container.getLayoutParams().height);
    }

    /** Cached ads of one price (plain ones, and bidding ones cached at one time) stay apart in the cache and each can be taken out. */
    @Test
    public void cachedAdsOfOnePriceCanEachBeTakenOutOfTheCache() {
        PositionConfigBean.PositionConfigItem bidItem = new PositionConfigBean.PositionConfigItem();
        bidItem.setEcpmPrice(5);
        CachedAd[][] pairs = {{CachedAd.wrap(loader(0, 5)), CachedAd.wrap(loader(0, 5))},
                {CachedAd.wrap(new CsjSplashAdLoader(app, null, bidItem, null, null, "pos")),
                        CachedAd.wrap(new CsjSplashAdLoader(app, null, bidItem, null, null, "pos"))}};
        for (CachedAd[] pair : pairs) {
            java.util.concurrent.ConcurrentSkipListSet<CachedAd> cache = new java.util.concurrent.ConcurrentSkipListSet<>();
            cache.add(pair[0]);
            cache.add(pair[1]);
            assertTrue(cache.remove(pair[0]));
            assertTrue(cache.remove(pair[1]));
        }
    }

    /** A CSJ splash that runs to the end of its countdown tells its listener once that it closed. */
    @Test
    public void aCsjSplashThatEndsItsCountdownTellsItsListenerOnceThatItClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        NativeAdState state = new NativeAdState();
        state.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("887001");
        List<String> heard = new ArrayList<>();
        CsjSplashAdLoader splash = new CsjSplashAdLoader(activity, null, item, new AdShowCallback(null, null) {
            @Override public void onAdClosed() { heard.add("closed"); }
        }, state, "pos");
        splash.onLoadFinished();
        shadowOf(Looper.getMainLooper()).idle();
        splash.showSplash(activity);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(com.bytedance.sdk.openadsdk.CSJSplashAd.COUNTDOWN_MILLIS));
        assertEquals("[closed]", heard.toString());
    }

    /** A cached position whose strategy is not in the strategy cache reaches the caller's list once. */
    @Test
    public void aCachedPositionMissingFromTheStrategyCacheIsListedOnce() {
        StrategyCacheManager manager = ReflectionHelpers.callConstructor(StrategyCacheManager.class,
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, app));
        Catalog.Section section = new Catalog.Section();
        section.setId("sec-missing");
        section.setBlocks(new ArrayList<>(java.util.Collections.singletonList(new Catalog.Block())));
        List<List<Catalog.Section>> heard = new ArrayList<>();
        manager.processCachedAds(new ArrayList<>(java.util.Collections.singletonList(section)), heard::add);
        assertEquals(1, heard.get(0).size());
    }

    /** A position's waterfall whose current ad and next loaded ad have both expired ends with a show failure. */
    @Test
    public void aWaterfallWhoseCurrentAndNextAdsExpiredFailsTheShow() {
        CacheConfig2 config = new CacheConfig2();
        config.setPage(new AdSlotManager(app, new TextWrapper("pos-expired")));
        WaterfallAdChain chain = new WaterfallAdChain(config);
        long old = SystemClock.elapsedRealtime() - java.util.concurrent.TimeUnit.DAYS.toMillis(1);
        AdLoader current = loadedWithSource("unit-old", 5), next = loadedWithSource("unit-older", 3);
        current.setCacheTime(old);
        next.setCacheTime(old);
        chain.appendLoader(current);
        chain.filled = true;
        chain.pendingLoaders.add(next);
        List<Integer> heard = new ArrayList<>();
        chain.eventListener = new AdEventListener2() {
            @Override public void onEvent(ItemInfo event) { heard.add(event.getIndex()); }
        };
        chain.showAd(null, 0);
        assertEquals("[503]", heard.toString());
    }

    /** A position chain's price update gives that chain the price result too. */
    @Test
    public void aPositionChainsPriceUpdateGivesItThePriceResult() {
        CacheConfig2 request = new CacheConfig2();
        request.setPage(new AdSlotManager(app, new TextWrapper("pos-price")));
        request.setTitle("pos-price");
        request.setStamp(new CacheConfig2.Revision());
        PositionConfigBean position = position("stg-p", 0, 0);
        PositionAdLoader2 node = new PositionAdLoader2(request, position);
        node.updatePriceMap(new java.util.HashMap<>(), node);
        Map<String, AdEventHub.AdPlatform> saved = ReflectionHelpers.getField(node.getAdSlot(), "results");
        assertSame(saved.get("pos-price"), node.adResponse);
    }

    /** A bid without its first loader id, over a fresh record of its key, is left out and the record kept. */
    @Test
    public void aBidWithoutItsLoaderIdLeavesTheFreshRecordOfItsKey() {
        AdExtraStore store = AdExtraStore.getInstance();
        long now = System.currentTimeMillis();
        store.recordBid(true, "loader-1", "session-1", "source", "type", 9401, 2, "ad", true, now);
        store.recordBid(true, null, "session-2", "source", "type", 9401, 5, "ad", true, now);
        Map<Integer, com.talratra.guang.pack.bean.BidRecordBean> records = ReflectionHelpers.getField(store, "bidRecords");
        assertEquals("session-1", records.get(9401).sourceSessionId);
    }
}
