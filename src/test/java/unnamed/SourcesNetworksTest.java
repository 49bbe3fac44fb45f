package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Part sources: each network's initializer starts its SDK from the app's ad config, as the core calls it
 * (BaseInitializer.initAsync); without an app id it stays uninitialised.
 */
@RunWith(RobolectricTestRunner.class)
public class SourcesNetworksTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AdConfig9 config(String appId) {
        return AdConfig9.builder().setAppName("step").setAppIdSupplier(() -> appId).build();
    }

    @Test
    public void eachNetworkStartsItsSdkFromTheConfiguredAppId() {
        BaseInitializer[] initializers = {new GdtSdkInitializer(), new KsAdInitializer(), new AdSdkAdapter(), new AdSdkInitializer()};
        boolean[] answered = new boolean[initializers.length];
        for (int i = 0; i < initializers.length; i++) {
            int n = i;
            initializers[i].initAsync(app, config("1001"), (success, message) -> answered[n] = success);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < initializers.length; i++) {
            assertTrue(initializers[i].getClass().getSimpleName(), initializers[i].isInitialized());
            assertTrue(answered[i]);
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
        assertEquals("[onAdFailed]", events.toString());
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
}
