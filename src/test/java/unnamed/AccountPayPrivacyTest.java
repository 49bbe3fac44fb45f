package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Part account-pay-privacy: WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class AccountPayPrivacyTest {

    @Test
    public void weChatLoginReachesTheCallerWithTheStandInsAnswer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> seen = new ArrayList<>();
        AccountManager.getInstance().login("", activity, new LoginCallback() {
            @Override
            public void onLogin(LOGIN_STYLE style) {
                seen.add(style.name());
            }

            @Override
            public void onError() {
                seen.add("error");
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("[WEIXIN, error]", seen.toString());
    }
}
