/*
 * Both tests work on static singletons. One stores a user group and a per-group JSON list and
 * reads the chosen timeout back. The other records the agreement and then constructs OaidManager.
 * The second test resets the statics it touches in a finally block, since static state outlives a
 * single Robolectric test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Remote settings applied per user group, and the device identity read at start. */
@RunWith(RobolectricTestRunner.class)
public class StatsNetTest {

    /** The splash timeout is the entry of the user's group; a group entry without a timeout gives 5 seconds. */
    @Test
    public void splashTimeoutFollowsTheUsersGroup() {
        PermissionFlags.saveUserGroup("7");
        // Trace: user group 7 selects the second entry, which has no timeout, so the result is 5;
        // the 9 belongs to group 3 and must not be used.
        SplashConfig.getInstance().setTimeoutJson("[{\"userGroup\":3,\"timeout\":9},{\"userGroup\":7}]");
        assertTrue(AdCodeUtils.containsCode("7"));
        assertEquals(5, SplashConfig.getInstance().getTimeout());
        // This is true even though the selected entry lacks a timeout field.
        assertTrue(SplashConfig.getInstance().hasTimeout());
    }

    /**
     * The user's agreement (recorded as the privacy dialog's "agree" records it) opens no OAID: the OAID's gate reads a
     * flag the agreement does not set, and the OAID store then reads the agreement's boolean as its OAID (their hidden
     * file and key names are one).
     */
    @Test
    public void theAgreementOpensNoOaid() {
        Application app = AppHelper.getApplication();
        AppSdk.init(app, null); // this test's application, as the SDK's init gives it (the config stays unset)
        // Cleared first so that getInstance builds a new PrivacyManager instead of reusing one
        // left by another test.
        ReflectionHelpers.setStaticField(PrivacyManager.class, "instance", null);
        try {
            PrivacyManager.recordAgreement(PrivacyManager.getInstance());
            assertFalse(SettingsStore.getInstance().isFlagEnabled());
            ClassCastException stop = assertThrows(ClassCastException.class, () -> new OaidManager(app));
            // The trace must name the constructor, so the cast fails during OaidManager's
            // construction and not in the test's own lambda.
            assertTrue(Log.getStackTraceString(stop).contains("OaidManager.<init>"));
        } finally {
            ReflectionHelpers.setStaticField(AppSdk.class, "app", null);
            ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
            ReflectionHelpers.setStaticField(PrivacyManager.class, "instance", null); // later tests start undecided
        }
    }
}
