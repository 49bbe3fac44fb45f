package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote settings applied per user group, and the device identity read at start. */
@RunWith(RobolectricTestRunner.class)
public class StatsNetTest {

    /** The splash timeout is the entry of the user's group; a group entry without a timeout gives 5 seconds. */
    @Test
    public void splashTimeoutFollowsTheUsersGroup() {
        PermissionFlags.saveUserGroup("7");
        SplashConfig.getInstance().setTimeoutJson("[{\"userGroup\":3,\"timeout\":9},{\"userGroup\":7}]");
        assertTrue(AdCodeUtils.containsCode("7"));
        assertEquals(5, SplashConfig.getInstance().getTimeout());
        assertTrue(SplashConfig.getInstance().hasTimeout());
    }

    /** Until the user agrees (the privacy flag), no OAID is read: the start asks and gets an empty one. */
    @Test
    public void oaidIsEmptyUntilTheUserAgrees() {
        assertEquals("", DeviceInfoHelper2.getOaidOrFallback(AppHelper.getApplication()));
        assertEquals("", DeviceInfoHelper2.getOaid2(AppHelper.getApplication()));
    }
}
