package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.R;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Part account-pay-privacy: WeChat, Alipay and phone login, the SMS resend cooldown, purchase, the privacy check. */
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

    @Test
    public void phoneLoginAndCodeRequestReachTheCallerWithTheServersFailure() throws Exception {
        final List<String> seen = new ArrayList<>();
        CooldownManager cooldown = CooldownManager.getInstance();
        cooldown.fetchCooldown("13800000000", (ok, code, message, response) -> seen.add("code " + ok));
        cooldown.login("13800000000", "1234", (ok, code, message, response) -> seen.add("login " + ok));
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        java.util.Collections.sort(seen);
        assertEquals("[code false, login false]", seen.toString());
        // both failed at Volley's dispatcher: the hidden server leaves their address empty
        assertEquals(2, ShadowLog.getLogsForTag("Volley").stream().filter(log -> log.msg.contains("Bad URL")).count());
        // no code was sent, so no resend cooldown runs, and no token is kept
        assertEquals(0, cooldown.getRemainingSeconds());
        assertFalse(cooldown.hasToken());
    }

    /**
     * With the SDK config as AppSdk.init takes it, the privacy dialog shows as the splash is created: declining leaves
     * the app; agreeing stores the agreement and goes on to the start's tracking, past the channel, to a store whose
     * hidden key holds another's value (the OAID store's, or in a process with earlier tests, the crash reporting's
     * build number). The declined splash is only created: once a splash has started, AppSdk's lifecycle tracker has
     * written its launch record under the hidden key the session gate reads its auto-login flag from, and the next
     * splash stops there.
     */
    @Test
    public void firstLaunchPassesThePrivacyGateWithTheSdkConfig() {
        AppSdk.init(RuntimeEnvironment.getApplication(), AdConfig9.builder().build()); // as AdProvider.init would
        SplashScreen declined = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.acct_privacy_negative).performClick();
        assertTrue(declined.isFinishing());
        assertFalse(PrivacyManager.getInstance().isAgreed());

        Robolectric.buildActivity(SplashScreen.class).setup();
        View agree = ShadowDialog.getLatestDialog().findViewById(R.id.acct_privacy_positive);
        RuntimeException agreedStop = assertThrows(RuntimeException.class, agree::performClick);
        assertTrue(PrivacyManager.getInstance().isAgreed());
        assertTrue(Arrays.stream(agreedStop.getStackTrace()).anyMatch(at -> at.getMethodName().equals("startApp")));
        assertTrue(Arrays.stream(agreedStop.getStackTrace())
                .noneMatch(at -> at.getClassName().equals(ChannelManager.class.getName())));
        ReflectionHelpers.setStaticField(AppSdk.class, "app", null); // later tests get their own application
        ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
    }

    /** An order request answered without a body ends at the caller's error with code -1; nothing is paid. */
    @Test
    public void anOrderAnswerWithoutABodyFailsWithMinusOne() {
        List<AdResult> errors = new ArrayList<>();
        List<Object> paid = new ArrayList<>();
        new OrderResponseHandler(new InnerBuyService(AppHelper.getApplication()), errors::add, 2, paid::add, null)
                .onSuccess(null);
        assertEquals(1, errors.size());
        assertEquals(-1, errors.get(0).getCode());
        assertTrue(paid.isEmpty());
    }

    /** Alipay login through the Alipay module the start registered: its auth-info request's failure reaches the caller. */
    @Test
    public void alipayLoginReachesTheCallerWithTheServersFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> seen = new ArrayList<>();
        AccountManager2.getInstance().loginWithAlipay(activity, new LoginErrorListener() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                seen.add("success");
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }

            @Override
            public void onError(String message) {
                seen.add("error");
            }
        });
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[error]", seen.toString());
        // the auth-info request fails first, at Volley's dispatcher: the hidden server leaves its address empty
        assertEquals(1, ShadowLog.getLogsForTag("Volley").stream().filter(log -> log.msg.contains("Bad URL")).count());
    }

    /** A user-info request with a success listener and no error listener fails (hidden server) without a crash. */
    @Test
    public void aUserInfoRequestWithoutAnErrorListenerFailsWithoutACrash() throws Exception {
        final List<String> seen = new ArrayList<>();
        new UserManager(RuntimeEnvironment.getApplication()).fetchUserInfo(info -> seen.add("success"), null);
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("Volley").stream().noneMatch(log -> log.msg.contains("Bad URL")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(); // the failure reaches the request's error listener on the main thread
        assertTrue(seen.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("Volley").stream().filter(log -> log.msg.contains("Bad URL")).count());
    }

    /** A user-info answer without the user object ends the request at its listeners' error: the next request can start. */
    @Test
    public void aUserInfoAnswerWithoutTheUserEndsAtTheListenersError() {
        final List<String> seen = new ArrayList<>();
        AccountManager2 manager = AccountManager2.getInstance();
        ReflectionHelpers.<List<DownloadCallback>>getField(manager, "listeners").add(new DownloadCallback() {
            @Override
            public void onResult(UserInfo2 userInfo) {
                seen.add("result");
            }

            @Override
            public void onError(String msg) {
                seen.add("error");
            }
        });
        ReflectionHelpers.<AtomicBoolean>getField(manager, "loading").set(true); // as the request's start sets it
        ReflectionHelpers.callInstanceMethod(manager, "postUserInfoResponse",
                ReflectionHelpers.ClassParameter.from(JSONObject.class, new JSONObject()));
        ShadowLooper.idleMainLooper();
        assertEquals("[error]", seen.toString());
        assertFalse(ReflectionHelpers.<AtomicBoolean>getField(manager, "loading").get());
    }

    /** A login saved after the privacy agreement refreshes the ad config at once; its request fails (hidden server). */
    @Test
    public void aLoginAfterTheAgreementRefreshesTheAdConfig() throws Exception {
        ReflectionHelpers.setStaticField(AppSdk.class, "config", AdConfig9.builder().build()); // as AdProvider.init would
        boolean agreed = PrivacyManager.getInstance().isAgreed();
        ReflectionHelpers.setField(PrivacyManager.getInstance(), "agreed", true);
        AdConfigManager2 adConfig = AdConfigManager2.getInstance();
        ReflectionHelpers.setField(adConfig, "lastRemoteSyncMs", -1L); // never synced
        UserSessionManager session = UserSessionManager.getInstance();
        boolean loggedIn = session.loggedIn;
        session.loggedIn = false; // the session as it is before the login
        try {
            ReflectionHelpers.callInstanceMethod(session, "saveSession",
                    ReflectionHelpers.ClassParameter.from(String.class, session.getUserId()),
                    ReflectionHelpers.ClassParameter.from(boolean.class, ReflectionHelpers.getField(session, "cachedLoginFlag")),
                    ReflectionHelpers.ClassParameter.from(int.class, session.accountType),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true),
                    ReflectionHelpers.ClassParameter.from(boolean.class, false),
                    ReflectionHelpers.ClassParameter.from(Boolean.class, session.overrideFlag));
            for (int i = 0; i < 200 && (long) ReflectionHelpers.getField(adConfig, "lastRemoteSyncMs") != 0L; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // the refresh's failure falls back to the cached config and marks the sync as failed
            assertEquals(0L, (long) ReflectionHelpers.getField(adConfig, "lastRemoteSyncMs"));
        } finally {
            session.loggedIn = loggedIn;
            ReflectionHelpers.setField(PrivacyManager.getInstance(), "agreed", agreed);
            ReflectionHelpers.setStaticField(AppSdk.class, "config", null);
        }
    }

    /** A purchase through the module the start registered: the order request fails (hidden server), nothing is paid. */
    @Test
    public void purchaseEndsUnpaidAtTheOrderRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> seen = new ArrayList<>();
        FunctionInnerBuy.OrderParams order = new FunctionInnerBuy.OrderParams();
        order.setProductId("vip-1");
        ModuleRegistry.getModule(InnerBuyKeys.class).purchase(activity, 2, order,
                result -> seen.add("paid " + result.getOrderId()), result -> seen.add("error " + result.getCode()));
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[error -1]", seen.toString()); // the payment stand-in is never reached: nothing is paid
    }

    /** A phone login the server accepts keeps (and reports) the session token of its answer, not the phone number. */
    @Test
    public void aPhoneLoginTheServerAcceptsKeepsTheAnswersSessionTokenNotThePhoneNumber() throws Exception {
        final List<String> seen = new ArrayList<>();
        CooldownManager cooldown = CooldownManager.getInstance();
        // the login's success listener, with the server's answer (its token under the hidden key, "" here)
        ReflectionHelpers.callInstanceMethod(cooldown, "onSuccessResponse",
                ReflectionHelpers.ClassParameter.from(String.class, "13800000000"),
                ReflectionHelpers.ClassParameter.from(Callbacks.DownloadCallback.class,
                        (Callbacks.DownloadCallback) (ok, code, message, response) -> seen.add("login " + ok)),
                ReflectionHelpers.ClassParameter.from(JSONObject.class, new JSONObject().put("", "session-token")));
        assertEquals("[login true]", seen.toString());
        assertEquals("session-token", cooldown.getToken());
    }

    /** Alipay's answer to a cancelled authorisation (no auth result under the hidden key) reads as a user without ids. */
    @Test
    public void alipaysAnswerWithoutAnAuthResultReadsAsAUserWithoutIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthUserInfo userInfo = new AuthUserInfo(new AuthTask(activity).authV2("", true), true);
        assertEquals(null, userInfo.getOpenId());
        assertEquals(null, userInfo.getNickname());
    }

    /**
     * The first launch without the SDK config (AppSdk.init stops at start) goes past the privacy check's sources to the
     * user's info, which answers at once without a network, and the privacy dialog shows.
     */
    @Test
    public void firstLaunchWithoutTheSdkConfigShowsThePrivacyDialog() {
        ReflectionHelpers.setField(PrivacyManager.getInstance(), "agreed", false); // not agreed in an earlier test
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        assertFalse(splash.isFinishing());
    }
}
