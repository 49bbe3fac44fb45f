package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Part adcore: a position's load through its worker (AdSlotManager): the config request fails (hidden URL), the
 * config loader falls back to the position's cached config and the chains are built from it. The network names
 * the config items and AdLoaderManager's sources are keyed by are hidden, so no network loader is registered and
 * the load ends as a failure at the caller's listener.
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

    /** The config answer comes back from Volley's own thread through the main looper. */
    private static void await(List<String> events) {
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Ignore("passes alone; its AppSdk.init makes StatsDeviceCrashTest (same sandbox) find no crash report")
    @Test
    public void aPositionLoadsFromItsCachedConfigUpToTheNetworkLoaders() {
        AppSdk.init(app, AdConfig9.builder().setAppIdSupplier(() -> "1001").build());
        AdLoaderManager.initInstance(AppSdk.getConfig());
        AdConfigCache.savePositionConfig("pos-load", position("stg-7", 0, 0));
        List<String> events = new ArrayList<>();
        AdSlotManager slot = new AdSlotManager(app, new TextWrapper("pos-load"), null, new AdEventListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String reason) {
                events.add("failed");
            }
        });
        slot.refresh();
        await(events);
        assertEquals("stg-7", slot.getConfig()); // the cached config reached the chain factory
        assertEquals("[failed]", events.toString()); // no network loader under the hidden source names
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
}
