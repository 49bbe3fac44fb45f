package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UtilStoresTest {

    @Test
    public void preferenceWritesWaitForCommitOrFlush() {
        PreferenceStore store = PreferenceStore.getInstance(AppHelper.getApplication());
        store.putString("k", "v");
        assertNull(store.getString("k", null));
        PreferenceStore.flushPreferences();
        assertEquals("v", PreferenceStore.get(AppHelper.getApplication()).getString("k", null));

        Set<String> ids = store.getStringSet("ids", new HashSet<>());
        ids.add("a");
        store.putStringSet("ids", ids);
        store.commit();
        ids.add("b");
        assertEquals(1, store.getStringSet("ids", null).size());
    }

    @Test
    public void dayStringsCountSignedDays() {
        assertEquals(3, DateUtils3.daysBetween("2026-03-01", "2026-02-26"));
        assertEquals(-3, DateUtils3.daysBetween("2026-02-26", "2026-03-01"));
        assertEquals(-1, DateUtils3.daysBetween("", "2026-03-01"));
    }

    @Test
    public void orderedJsonKeepsKeyOrder() throws Exception {
        String json = "{\"b\":1,\"a\":[true,\"x\\\"y\"],\"c\":{\"d\":2.5}}";
        assertEquals(json, new JsonObject(json).toString());
    }
}
