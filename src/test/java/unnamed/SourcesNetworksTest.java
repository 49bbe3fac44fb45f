package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInAdView;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Part sources: each network's initializer starts its SDK from the app's ad config, as the core calls it
 * (BaseInitializer.initAsync); without an app id it stays uninitialised. Each network's loader factory (the one its
 * source initializer registers) makes its adapters by ad type as the core asks it (AdLoaderFactory2.createAdLoader ->
 * AdSourceLoader.createLoader: the position's activity, the initialised source, the position item, its listener,
 * its native state); each loads through AdLoader.load against the stand-in SDK, and the splash shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SourcesNetworksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AdConfig9 config(String appId) {
        return AdConfig9.builder().setAppName("step").setAppIdSupplier(() -> appId).build();
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AppSdk.class, "app", null);
        ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
        ReflectionHelpers.setStaticField(AdSourceConfigManager.class, "instance", null);
    }

    /** The loader the network's factory makes for a position of this ad type, as the core asks it. */
    private AdLoader loader(AdLoaderFactory factory, BaseInitializer source, int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001"); // the network's position id (Kuaishou's are numbers)
        item.setAdType(adType);
        NativeAdState state = new NativeAdState();
        FrameLayout container = new FrameLayout(activity); // the position's place on the screen
        activity.setContentView(container);
        state.setContainer(container);
        AdEventListener2 sink = (AdEventListener2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdEventListener2.class}, (proxy, method, args) -> events.add(method.getName()
                        + (method.getName().equals("onAdFailed") ? "(" + args[0] + ")" : "")));
        return factory.createLoader(activity, source, item, sink, state, "pos");
    }

    /** What the listener heard from a load of each ad type in turn. */
    private String load(AdLoaderFactory factory, BaseInitializer source, int... adTypes) {
        source.initialize(app, config("1001")); // as AdLoaderManager initialises each source
        StringBuilder heard = new StringBuilder();
        for (int adType : adTypes) {
            events.clear();
            loader(factory, source, adType).load();
            shadowOf(Looper.getMainLooper()).idle();
            heard.append(adType).append(events);
        }
        return heard.toString();
    }

    /** What the listener heard from a load that ends within 20 main-loop tasks (one that starts a new fetch each time never does). */
    private String loadToItsEnd(AdLoader loader) {
        events.clear();
        loader.load();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue(main.isIdle());
        return events.toString();
    }

    /** The splash shown on the activity: what the listener hears from the SDK's show. */
    private String showSplash(AdLoaderFactory factory, BaseInitializer source) {
        AdLoader splash = loader(factory, source, 2);
        splash.load();
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        splash.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isUsed());
        return events.toString();
    }

    /**
     * CSJ: splash (2), reward video (9), interstitial (4), native (1) and express feed (7) load; the splash's show
     * reaches the listener as onAdShown. A splash without its position id fails, and the listener hears why (the
     * adapter records it after its failure step); so does a draw feed (3) without one, once. The failed splash's
     * retry (reload) is neither ended nor ready while it runs.
     */
    @Test
    public void csjAdaptersLoadEachAdTypeAndShowTheSplash() {
        CsjSourceLoader csj = new CsjSourceLoader();
        assertEquals("2[onAdLoaded]9[onAdLoaded]4[onAdLoaded]1[onAdLoaded]7[onAdLoaded]", load(csj, new AdSdkAdapter(), 2, 9, 4, 1, 7));
        assertEquals("[onAdShown]", showSplash(csj, new AdSdkAdapter()));
        AdLoader noId = loader(csj, new AdSdkAdapter(), 2);
        noId.posId = "";
        assertEquals("[onAdFailed(40006code id is empty)]", loadToItsEnd(noId));
        AdLoader drawFeed = loader(csj, new AdSdkAdapter(), 3); // its error once started a new fetch, for ever
        drawFeed.posId = "";
        assertEquals("[onAdFailed(40006code id is empty)]", loadToItsEnd(drawFeed));
        noId.posId = "1001";
        noId.reload(); // its retry runs until the network answers: no chain may take it as ended or ready
        assertFalse(noId.loaded || noId.available);
    }

    /**
     * GDT: its adapters read the source-id config (AdSourceConfigManager) when made, which the launch's
     * AdConfigManager2.init sets up after AppSdk.init (which stops at its hidden string): until then none is made.
     * With it, splash, reward video, full-screen interstitial (5), native (1) and express feed (7) load; the
     * half-screen interstitial (4) asks with the source's (hidden, empty) name as its position id: a load error,
     * and its show is refused. The splash's show (onADPresent) reaches the listener as onAdRewarded; a splash without
     * its position id ends its load as failed (its no-ad answer once started a new fetch, for ever).
     */
    @Test
    public void gdtAdaptersLoadEachAdTypeOnceTheSourceIdConfigIsUpAndShowTheSplash() {
        GdtSourceLoader gdt = new GdtSourceLoader();
        assertThrows(IllegalStateException.class, () -> loader(gdt, new GdtSdkInitializer(), 2));
        AdSourceConfigManager.init(app); // as AdConfigManager2.init
        assertEquals("2[onAdLoaded]9[onAdLoaded]5[onAdLoaded]1[onAdLoaded]7[onAdLoaded]4[onAdFailed(4001position id is empty)]",
                load(gdt, new GdtSdkInitializer(), 2, 9, 5, 1, 7, 4));
        AdLoader halfScreen = loader(gdt, new GdtSdkInitializer(), 4);
        halfScreen.load();
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        halfScreen.show(activity, 0);
        assertEquals("[onAdError]", events.toString());
        assertFalse(halfScreen.isUsed());
        assertEquals("[onAdRewarded]", showSplash(gdt, new GdtSdkInitializer()));
        AdLoader noId = loader(gdt, new GdtSdkInitializer(), 2);
        noId.positionId = "";
        assertEquals("[onAdFailed(4001position id is empty)]", loadToItsEnd(noId));
    }

    /**
     * Baidu: its adapters read AppSdk's config (the app sid) on load, null at run time (AppSdk.init stops). With
     * it, splash, reward video, interstitial (4), native feed (11) and express feed (7) load; the feed loader (1)
     * asks with the source's (hidden, empty) name as its position id: a load error. The splash's show reaches the
     * listener as onAdShown.
     */
    @Test
    public void baiduAdaptersLoadEachAdTypeWithTheSdkConfigAndShowTheSplash() {
        BaiduSourceLoader baidu = new BaiduSourceLoader();
        assertThrows(NullPointerException.class, () -> loader(baidu, new AdSdkInitializer(), 2).load());
        AppSdk.init(app, config("1001")); // as AdProvider.init would
        assertEquals("2[onAdLoaded]9[onAdLoaded]4[onAdLoaded]11[onAdLoaded]7[onAdLoaded]1[onAdFailed(-1place id is empty)]",
                load(baidu, new AdSdkInitializer(), 2, 9, 4, 11, 7, 1));
        assertEquals("[onAdShown]", showSplash(baidu, new AdSdkInitializer()));
    }

    /**
     * Kuaishou: its registered factory (AdLoaderCreator2 -> AdLoaderDispatcher -> AdLoaderFactory5, each matching
     * the source's hidden name) makes the adapters; splash, reward video, interstitial, native and express feed
     * load; the splash's show reaches the listener as onAdShown.
     */
    @Test
    public void kuaishouAdaptersLoadEachAdTypeAndShowTheSplash() {
        AdLoaderCreator2 ks = new AdLoaderCreator2();
        assertEquals("2[onAdLoaded]9[onAdLoaded]4[onAdLoaded]1[onAdLoaded]7[onAdLoaded]", load(ks, new KsAdInitializer(), 2, 9, 4, 1, 7));
        assertEquals("[onAdShown]", showSplash(ks, new KsAdInitializer()));
    }

    @Test
    public void eachNetworkStartsItsSdkFromTheConfiguredAppId() {
        BaseInitializer[] initializers = {new GdtSdkInitializer(), new KsAdInitializer(), new AdSdkAdapter(), new AdSdkInitializer()};
        for (BaseInitializer initializer : initializers) {
            initializer.initAsync(app, config("1001"), null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (BaseInitializer initializer : initializers) {
            assertTrue(initializer.getClass().getSimpleName(), initializer.isInitialized());
        }
        assertTrue(GDTAdSdk.isInitialized());
        assertNotNull(KsAdSDK.getLoadManager());
    }

    @Test
    public void withoutAnAppIdNoSdkIsStarted() {
        BaseInitializer[] initializers = {new GdtSdkInitializer(), new KsAdInitializer(), new AdSdkInitializer()};
        for (BaseInitializer initializer : initializers) {
            initializer.initialize(app, config(""));
            assertFalse(initializer.getClass().getSimpleName(), initializer.isInitialized());
        }
    }

    /** The CSJ bidding loader that only gives a bid token ends its own load as failed (it looped back into itself). */
    @Test
    public void csjTokenOnlyBiddingLoaderEndsItsLoadAsFailed() {
        List<String> events = new ArrayList<>();
        AdListener listener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdListener.class},
                (proxy, method, args) -> events.add(method.getName()));
        BiddingAdLoader2 loader = new BiddingAdLoader2(app, new AdSdkAdapter(), new PositionConfigBean.PositionConfigItem(),
                listener, null, "");
        loader.bidAdm = ""; // a bid answer's ad markup
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onAdFailed]", events.toString());
    }

    /** A lost bid's price goes back in cents: the loser's price in yuan times the price multiplier (1 unless set). */
    @Test
    public void aLostBidsPriceGoesBackInCents() {
        BiddingAdLoader2 loader = new BiddingAdLoader2(app, new AdSdkAdapter(), new PositionConfigBean.PositionConfigItem(),
                null, null, "");
        assertEquals(1234, loader.toCentPrice(12.34));
    }

    /** Baidu's eCPM level is in cents: the loader's price is in yuan, -1 for none, -2 for one that does not parse. */
    @Test
    public void baiduPricesComeInCentsAndBadOnesAreMarked() {
        BaiduFeedLoader loader = new BaiduFeedLoader(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, null, "pos");
        assertEquals(12.34, loader.parsePrice("1234"), 1e-9);
        assertEquals(-1, loader.parsePrice(""), 0);
        assertEquals(-2, loader.parsePrice("n/a"), 0);
    }

    /** What the listener hears when the loaded ad is shown, then (after "|") when it is closed on its close mark. */
    private String showThenClose(AdLoader ad) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        ad.load();
        main.idle();
        events.clear();
        ad.show(activity, 0);
        main.idle();
        String shown = events.toString();
        events.clear();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((StandInAdView) content.getChildAt(content.getChildCount() - 1)).close();
        main.idle();
        return shown + "|" + events;
    }

    /** A CSJ reward video is shown on its show and rewarded only when a valid reward arrives (its show granted it, the reward only started). */
    @Test
    public void aCsjRewardVideoIsRewardedWhenItsRewardArrivesNotWhenItIsShown() {
        AdSdkAdapter csj = new AdSdkAdapter();
        csj.initialize(app, config("1001"));
        RewardVideoAgent reward = (RewardVideoAgent) loader(new CsjSourceLoader(), csj, 9);
        assertEquals("[onAdShown]|[onAdEnded, onAdError, onAdEnded, onAdClosed]", showThenClose(reward)); // its reward arrives not valid
        events.clear();
        reward.interactionListener.onRewardArrived(true, 0, new Bundle()); // as the SDK tells of a verified reward
        assertEquals("[onAdRewarded]", events.toString());
    }

    /** A Baidu full-screen video's show is reported as shown, not as a reward, and its play-through as ended. */
    @Test
    public void aBaiduFullScreenVideosShowIsReportedAsShownNotAsAReward() {
        AppSdk.init(app, config("1001")); // as AdProvider.init would
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.initialize(app, config("1001"));
        assertEquals("[onAdShown]|[onAdEnded, onAdClosed]", showThenClose(loader(new BaiduSourceLoader(), baidu, 5)));
    }

    /** A GDT full-screen interstitial's exposure is reported as shown, not as a reward, and its video's end as ended. */
    @Test
    public void aGdtFullScreenInterstitialsExposureIsReportedAsShownNotAsAReward() {
        AdSourceConfigManager.init(app); // as AdConfigManager2.init
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.initialize(app, config("1001"));
        assertEquals("[onAdShown]|[onAdEnded, onAdEnded, onAdClosed]", showThenClose(loader(new GdtSourceLoader(), gdt, 5)));
    }

    /** A CSJ full-screen video's show is reported as shown, not as a reward, and its video's end as ended. */
    @Test
    public void aCsjFullScreenVideosShowIsReportedAsShownNotAsAReward() {
        AdSdkAdapter csj = new AdSdkAdapter();
        csj.initialize(app, config("1001"));
        assertEquals("[onAdShown]|[onAdEnded, onAdEnded, onAdClosed]", showThenClose(loader(new CsjSourceLoader(), csj, 5)));
    }

    /** A GDT half-screen interstitial's exposure is reported as shown, not as a reward. */
    @Test
    public void aGdtHalfScreenInterstitialsExposureIsReportedAsShownNotAsAReward() {
        AdSourceConfigManager.init(app); // as AdConfigManager2.init
        GdtSdkInitializer gdt = new GdtSdkInitializer();
        gdt.initialize(app, config("1001"));
        AdLoader halfScreen = loader(new GdtSourceLoader(), gdt, 4);
        halfScreen.appId = "1001"; // it asks with this (the source's hidden name) as its position id
        assertEquals("[onAdShown]|[onAdClosed]", showThenClose(halfScreen));
    }

    /** A Kuaishou full-screen video is shown when it starts playing (one closed before its end was never counted), and not again at its end. */
    @Test
    public void aKuaishouFullScreenVideoIsReportedShownWhenItStartsAndNotRewarded() {
        KsAdInitializer ks = new KsAdInitializer();
        ks.initialize(app, config("1001"));
        assertEquals("[onAdShown]|[onAdEnded, onAdEnded, onAdClosed]", showThenClose(loader(new AdLoaderCreator2(), ks, 5)));
    }

    /** A Kuaishou reward video is shown when it starts playing (one closed before its end was never counted), and not again at its end. */
    @Test
    public void aKuaishouRewardVideoIsReportedShownWhenItStarts() {
        KsAdInitializer ks = new KsAdInitializer();
        ks.initialize(app, config("1001"));
        assertEquals("[onAdStarted, onAdShown]|[onAdEnded, onAdEnded, onAdClosed]", showThenClose(loader(new AdLoaderCreator2(), ks, 9)));
    }

    /** A handle registered with the position pool hears its loads until it is unregistered (register once took it out, unregister put it in). */
    @Test
    public void aHandleRegisteredWithThePoolHearsItsLoadsUntilUnregistered() {
        List<AdLoaderInfo> heard = new ArrayList<>();
        ListenerHandle<AdLoaderInfo> handle = heard::add;
        ListenerRegistry2.getInstance().register(handle);
        PositionPoolManager.notifyListeners(PositionPoolManager.getShared(), new AdConfig5(), 1);
        assertEquals(1, heard.size());
        ListenerRegistry2.getInstance().unregister(handle);
        PositionPoolManager.notifyListeners(PositionPoolManager.getShared(), new AdConfig5(), 1);
        assertEquals(1, heard.size());
    }

    /** A Baidu reward video closed by the user tells its listener once that it closed. */
    @Test
    public void aBaiduRewardVideoClosedTellsItsListenerOnceThatItClosed() {
        AppSdk.init(app, config("1001")); // as AdProvider.init would
        AdSdkInitializer baidu = new AdSdkInitializer();
        baidu.initialize(app, config("1001"));
        assertEquals("[onAdShown]|[onAdEnded, onAdError, onAdClosed]", showThenClose(loader(new BaiduSourceLoader(), baidu, 9)));
    }

    /** A CSJ reward video whose reward arrives not valid, with a listener that is not an AdEventListener2, goes on (it threw ClassCastException). */
    @Test
    public void aCsjRewardThatArrivesNotValidWithAPlainListenerDoesNotThrow() {
        AdSdkAdapter csj = new AdSdkAdapter();
        csj.initialize(app, config("1001"));
        RewardVideoAgent reward = (RewardVideoAgent) loader(new CsjSourceLoader(), csj, 9);
        reward.load();
        shadowOf(Looper.getMainLooper()).idle();
        reward.adListener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdListener.class},
                (proxy, method, args) -> events.add(method.getName()));
        events.clear();
        reward.interactionListener.onRewardArrived(false, 0, new Bundle()); // as the SDK tells of a reward not verified
        assertEquals("[]", events.toString());
    }

    /** A load of an empty queue while logging is on finds nothing to load (its log line read the queue's last entry and threw). */
    @Test
    public void aLoadOfAnEmptyQueueWhileLoggingFindsNothingToLoad() {
        AdLoadManager manager = new AdLoadManager(null);
        manager.setLoadQueue(new ArrayList<>());
        boolean logging = AppLogger.isEnabled();
        AppLogger.setEnabled(true);
        try {
            assertNull(manager.getLoadRange()); // as doLoad asks on its worker thread
        } finally {
            AppLogger.setEnabled(logging);
        }
    }

    /** A preload that ends goes on past queued tasks already cached or in flight (it took one, which started nothing, and left the rest). */
    @Test
    public void aPreloadThatEndsGoesOnPastQueuedTasksAlreadyCachedOrInFlight() {
        AdPreloadCache cache = ReflectionHelpers.callConstructor(AdPreloadCache.class);
        AdPreloadCache.getLoaders(cache).put("seat-cached", loader(new CsjSourceLoader(), new AdSdkAdapter(), 2));
        AdPreloadCache.getLoadTimes(cache).put("seat-cached", System.currentTimeMillis());
        ((java.util.Set<TextWrapper>) ReflectionHelpers.getField(cache, "activeRequests")).add(new TextWrapper("seat-loading"));
        java.util.Queue<TextWrapper> queue = ReflectionHelpers.getField(cache, "pendingQueue");
        queue.add(new TextWrapper("seat-cached"));
        queue.add(new TextWrapper("seat-loading"));
        AdPreloadCache.loadNext(cache); // as a load in flight ends, with the activity on top
        assertTrue(queue.isEmpty());
    }

    /** The session timer stopped when the app went to the background starts again when an activity comes back. */
    @Test
    public void theSessionTimerStartsAgainWhenTheAppComesBack() {
        AppSdk.getApp().getSharedPreferences("", 0).edit().clear().commit(); // its store's (hidden, empty) name and keys hold another store's long
        AdSessionManager session = new AdSessionManager(activity.getClass().getCanonicalName());
        session.onActivityCreated(activity, 1); // as ActivityTracker at the activity's start
        session.onActivityStart(activity, 0); // the last activity stopped: the timer stops
        session.onActivityCreated(activity, 1); // the app comes back
        RepeatingTimer timer = ReflectionHelpers.getField(session, "timer");
        android.os.Handler handler = ReflectionHelpers.getField(timer, "handler");
        assertTrue(handler.hasCallbacks(ReflectionHelpers.getField(timer, "tick")));
    }
}
