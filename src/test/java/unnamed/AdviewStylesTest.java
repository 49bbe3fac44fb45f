package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Part adview: native styles filled from an ad's data; splash and interstitial styles show and close. */
@RunWith(RobolectricTestRunner.class)
public class AdviewStylesTest {
    private Activity activity;
    private FrameLayout container;
    private final List<String> events = new ArrayList<>();
    private AdListener listener;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        listener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdListener.class},
                (proxy, method, args) -> events.add(method.getName()));
    }

    /** A Baidu feed ad as the stand-in SDK answers a load, in the app's own wrapper. */
    private NativeResponseAdapter loadBaiduAd() {
        List<NativeResponse> loaded = new ArrayList<>();
        new BaiduNativeManager(activity, "P1").loadFeedAd(null, new BaiduNativeManager.FeedAdListener() {
            @Override public void onNativeLoad(List<NativeResponse> ads) { loaded.addAll(ads); }
            @Override public void onNativeFail(int code, String message) { }
            @Override public void onNoAd(int code, String message) { }
            @Override public void onVideoDownloadSuccess() { }
            @Override public void onVideoDownloadFailed() { }
            @Override public void onLpClosed() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return new NativeResponseAdapter(activity, loaded.get(0), listener);
    }

    @Test
    public void nativeAndInterstitialStylesAreFilledFromTheAdData() {
        NativeResponseAdapter ad = loadBaiduAd();
        NativeAdLayout style = AdViewFactory.createAdViewByType(1, activity, container, ad);
        style.setNativeDate(ad);
        assertTrue(style instanceof NativeAdStyle1);
        assertEquals("Baidu ad P1", style.getDescriptionView().getText().toString());
        assertEquals("Baidu ad description P1", style.getTitleView().getText().toString());
        assertEquals("查看详情", style.getAdvertiserView().getText().toString());
        assertNotNull(style.getLogoView());
        // an interstitial style (7) is filled the same way; its countdown text goes when the count runs out
        AdTextHolder interstitial = AdViewFactory.createAdLayout(7, activity, container, ad);
        interstitial.setNativeDate(ad);
        assertEquals("Baidu ad description P1", interstitial.getTitleView().getText().toString());
        interstitial.setStyle(-1);
        assertEquals(View.GONE, interstitial.getTextView().getVisibility());
    }

    @Test
    public void closeButtonHidesTheStyleAndTellsTheListener() {
        NativeResponseAdapter ad = loadBaiduAd();
        NativeAdLayout style = AdViewFactory.createAdViewByType(1, activity, container, ad);
        style.setNativeDate(ad);
        ViewGroup root = style.getMediaContainer();
        container.addView(root);
        style.getCallToActionView().performClick();
        assertEquals(View.GONE, root.getVisibility());
        assertTrue(events.contains("onAdClosed"));
    }

    @Test
    public void splashViewClosesItselfWhenItsCountdownEnds() {
        NativeResponseAdapter ad = loadBaiduAd();
        SplashAdView splash = new SplashAdView(activity, container);
        ViewGroup root = splash.getMediaContainer();
        container.addView(root);
        splash.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, root.getVisibility());
        assertTrue(events.contains("onAdClosed"));
    }

    /** The style follows the ad's images: style 4 takes its banner for several, its single layout for one; no image, no view: no banner; an unknown style: the default. */
    @Test
    public void nativeStyleFollowsTheAdsImages() {
        NativeResponseAdapter ad = loadBaiduAd();
        assertTrue(AdViewFactory.createAdView(4, activity, container, ad, true) instanceof NativeAdViewHolder);
        assertTrue(AdViewFactory.createAdView(99, activity, container, ad, true) instanceof NativeAdStyleDefaultLayout);
        ad.getImageUrls().add("https://example.invalid/second.png");
        assertTrue(AdViewFactory.createAdView(4, activity, container, ad, true) instanceof NativeAdBannerView);
        ad.getImageUrls().clear();
        assertTrue(AdViewFactory.createAdView(4, activity, container, ad, true) instanceof NativeAdStyleNoBanner);
    }

    /**
     * A native position asked for as the app asks (AdProvider.createFeedAd, then loadAd and showAd), with CSJ's
     * source in place by hand (its entry's name is hidden): a native item is GDT's loader (AdLoaderFactory3 picks it
     * by the hidden name); the first item has no position id and fails, the second loads, and the show draws it
     * into the request's container (SplashAdLoader3's SplashAdView), filled from the ad's data.
     */
    @Test
    public void aNativePositionsShowDrawsItsAdIntoTheContainer() throws Exception {
        try {
            AdcoreLoadTest.putCsjSource(activity.getApplication());
            AdSourceConfigManager.init(AppSdk.getApp()); // as AdConfigManager2.init does
            AdcoreLoadTest.cacheWaterfall("pos-wN", "stg-n", "887020", 1, 1);

            AdLoaderManager3 request = new AdLoaderManager3();
            request.setKey("pos-wN");
            request.setActivity(activity);
            request.setContainer(container);
            List<String> heard = new ArrayList<>();
            request.setRequestBuilder(new RequestBuilder3() {
                @Override public void setRetry() { heard.add("loaded"); }
            });
            AdViewHolder feed = new AdProvider().createFeedAd(request);
            feed.loadAd(activity);
            AdcoreLoadTest.loadUntilHeard(heard);
            assertEquals("[loaded]", heard.toString());
            feed.showAd(activity, request);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, container.getChildCount());
            assertEquals("GDT ad 887020", ((TextView) container.findViewById(R.id.ad_subtitle)).getText().toString());
            assertEquals("GDT ad description 887020",
                    ((TextView) container.findViewById(R.id.sceneadsdk_default_ad_title)).getText().toString());
        } finally {
            AdcoreLoadTest.removeCsjSource();
            ReflectionHelpers.setStaticField(AppSdk.class, "app", null);
            ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
        }
    }

    /** A native ad's impression reaches its listener as a show (the adapters' exposure hooks call postAdShown). */
    @Test
    public void aNativeAdsImpressionTellsTheListenerItWasShown() {
        NativeResponseAdapter ad = loadBaiduAd();
        ad.postAdShown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onAdShown]", events.toString());
    }

    /**
     * What the listener hears when the network's adapter for this ad type (made by its factory as the core asks it:
     * the activity, the initialised source, the position item, the listener, the position's state) loads against the
     * stand-in SDK and is shown on the activity: the SDK's show (exposure) callback fires as its view is attached.
     */
    private String heardOnShow(AdLoaderFactory factory, BaseInitializer source, int adType) {
        source.initialize(activity.getApplication(), config());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(adType);
        return heardOnShow(factory.createLoader(activity, source, item, listener, inContainer(), "pos"));
    }

    /** The app's ad config, as the app gives it to AppSdk and the sources. */
    private static AdConfig9 config() {
        return AdConfig9.builder().setAppName("step").setAppIdSupplier(() -> "1001").build();
    }

    /** The position's state, with the container as its place on the screen. */
    private NativeAdState inContainer() {
        NativeAdState state = new NativeAdState();
        state.setContainer(container);
        return state;
    }

    private String heardOnShow(AdLoader ad) {
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        events.clear();
        ad.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return events.toString();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AppSdk.class, "app", null);
        ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
        ReflectionHelpers.setStaticField(AdSourceConfigManager.class, "instance", null);
    }

    /** Baidu's express feed ad (7): its exposure reaches the listener as a show, not as a reward. */
    @Test
    public void aBaiduExpressFeedAdsExposureTellsTheListenerItWasShown() {
        AppSdk.init(activity.getApplication(), config());
        assertEquals("[onAdShown]", heardOnShow(new BaiduSourceLoader(), new AdSdkInitializer(), 7));
    }

    /** Kuaishou's draw video ad (3): the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aKuaishouDrawAdsShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(new AdLoaderCreator2(), new KsAdInitializer(), 3));
    }

    /** CSJ's express banner (6): the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aCsjExpressBannersShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(new CsjSourceLoader(), new AdSdkAdapter(), 6));
    }

    /** CSJ's express interstitial (4): the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aCsjExpressInterstitialsShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(new CsjSourceLoader(), new AdSdkAdapter(), 4));
    }

    /** Baidu's express interstitial (4): its exposure reaches the listener as a show, not as a reward. */
    @Test
    public void aBaiduExpressInterstitialsExposureTellsTheListenerItWasShown() {
        AppSdk.init(activity.getApplication(), config());
        assertEquals("[onAdShown]", heardOnShow(new BaiduSourceLoader(), new AdSdkInitializer(), 4));
    }

    /** CSJ's express feed ad (7): the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aCsjExpressFeedAdsShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(new CsjSourceLoader(), new AdSdkAdapter(), 7));
    }

    /** CSJ's other express feed adapter: the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aCsjNativeExpressAdsShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(NativeExpressAd::new, new AdSdkAdapter(), 7)); // no factory makes it
    }

    /** GDT's express feed ad (7): its exposure reaches the listener as a show, not as a reward. */
    @Test
    public void aGdtExpressFeedAdsExposureTellsTheListenerItWasShown() {
        AdSourceConfigManager.init(activity.getApplication()); // as AdConfigManager2.init
        assertEquals("[onAdShown]", heardOnShow(new GdtSourceLoader(), new GdtSdkInitializer(), 7));
    }

    /** Kuaishou's express feed ad (7): the SDK's show reaches the listener as a show, not as a reward. */
    @Test
    public void aKuaishouFeedAdsShowTellsTheListenerItWasShown() {
        assertEquals("[onAdShown]", heardOnShow(new AdLoaderCreator2(), new KsAdInitializer(), 7));
    }

    /** The style-2 holder is made (its constructor threw) and is filled from the ad's data. */
    @Test
    public void theStyle2HolderIsMadeAndFilledFromTheAdData() {
        NativeResponseAdapter ad = loadBaiduAd();
        NativeAdLayout style = new NativeAdStyle2Holder(activity, container); // no factory makes it
        style.setNativeDate(ad);
        assertEquals("Baidu ad P1", style.getDescriptionView().getText().toString());
    }

    /** A splash's backup ad that errors or is dismissed tells the state listener it was dismissed, as the main ad does. */
    @Test
    public void aBackupSplashAdsDismissalReachesTheStateListener() {
        AdLoadController controller = new AdLoadController();
        controller.setStateListener((AdLoadController.AdStateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdLoadController.AdStateListener.class}, (proxy, method, args) -> events.add(method.getName())));
        controller.loadAd(activity, "pos-splash-main", "pos-splash-backup", container);
        AdViewHolder backup = ReflectionHelpers.getField(controller, "backupAd");
        events.clear();
        backup.getAdLoader().getRequestBuilder().setHeaders(new ErrorInfo()); // as its slot's listener passes the ad's error on
        controller.destroy(); // the splash is done: its slots load no more
        assertEquals("[onAdDismissed]", events.toString());
    }
}
