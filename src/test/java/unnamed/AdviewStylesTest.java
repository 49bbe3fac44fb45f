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

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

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
     * A position's native ad (CSJ's, on its stand-in) shown with the native state its slot controller made: the
     * controller's layout listener lays it out through AdViewFactory.createAdView in the style its config names,
     * and the show draws it into the controller's container, filled from the ad.
     */
    @Test
    public void aPositionsNativeAdIsLaidOutThroughItsSlotControllersViewFactory() {
        AdLoaderManager3 request = new AdLoaderManager3();
        request.setKey("pos-native");
        request.setActivity(activity);
        request.setContainer(container);
        AdManager4 controller = ReflectionHelpers.getField(new AdSlotController(request), "adController");
        AdSdkAdapter csj = new AdSdkAdapter();
        csj.initialize(activity.getApplication(), AdConfig9.builder().setAppIdSupplier(() -> "1001").build());
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("1001");
        item.setAdType(1);
        item.setAdStyle(1);
        AdLoader loader = new CsjSourceLoader().createLoader(activity, csj, item, listener,
                AdManager4.getSlotManager(controller).getNativeAdState(), "pos-native");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity, 0);
        assertTrue(loader.adResult.adInfo instanceof NativeAdStyle1Layout);
        // drawn: the layout is in the position's container, filled from the ad's data
        assertEquals(container, loader.adResult.adInfo.getMediaContainer().getParent());
        assertEquals("CSJ ad 1001", loader.adResult.adInfo.getDescriptionView().getText().toString());
    }
}
