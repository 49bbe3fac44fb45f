package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.view.SplashScreen;
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer;
import com.talratra.guang.adsource.csjsource.CsjSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;

import standin.component.MakerModulesStandIn;
import unnamed.ActivityConfig;
import unnamed.ActivityTracker2;
import unnamed.AdLoaderProvider;
import unnamed.AdProvider;
import unnamed.AppHelper;
import unnamed.ConfigData;
import unnamed.FeatureFlags;
import unnamed.SessionGuard;
import unnamed.SettingsOpener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void manifestApplicationStartsTheRouter() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the App listed the generated route classes from the class path: ARouter serves its own services
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
        // and the components' ad provider, from the providers index
        assertTrue(ComponentManager.Companion.getInstance().getAdProvider() instanceof AdProvider);
        // AppInitializer2 ran: the module provider was initialised, then the activity provider got the start's config
        ActivityConfig config = ((MakerModulesStandIn) ComponentManager.Companion.getInstance().getActivityProvider()).config;
        assertFalse(config.enabled);
        assertEquals(FeatureFlags.getToastShown(), config.active);
        // and the start sequence ran with that config: AppInitializer keeps it as the launch config the agree path reads
        assertSame(config, ReflectionHelpers.getField(unnamed.AppInitializer.getInstance(), "launchConfig"));
        assertTrue(ComponentManager.Companion.getInstance().getAdLoaderProvider() instanceof AdLoaderProvider);
        // the update library's activity tracker was registered on this App: it holds the App and the activity started next
        assertSame(RuntimeEnvironment.getApplication(), ActivityTracker2.getInstance().getAppContext());
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertSame(activity, ActivityTracker2.getInstance().getTopActivity());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void startupProviderRunsTheFourSourceInitializers() {
        // a device creates the manifest's providers before the App; Robolectric's host leaves that to the test
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.vipgift.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        for (Class initializer : new Class[] {GdtSourceInitializer.class, KuaishouSourceInitializer.class,
                CsjSourceInitializer.class, BaiduSourceInitializer.class}) {
            assertTrue(initializer.getSimpleName(), startup.isEagerlyInitialized(initializer));
        }
    }

    @Test
    public void launcherIsTheSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
    }

    /** The session gate's answers, as the launcher meets them: forced out, the logout tip opens; unusable, the notice. */
    @Test
    public void sessionGuardAnswersOpenTheLogoutTipOrTheUnusableNotice() {
        Utils.init(RuntimeEnvironment.getApplication()); // the screens open on blankj's app: this test's, not the first one's
        ConfigData answer = new ConfigData();
        answer.status = 200;
        answer.showNotice = true; // the user is forced out
        SessionGuard.getInstance().handleResponse(answer);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(LogoutTipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        answer.showNotice = false;
        answer.enabled2 = true; // the app is unusable
        SessionGuard.getInstance().handleResponse(answer);
        Robolectric.buildActivity(SplashScreen.class).setup();
        assertEquals(AppUnusableNoticeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        answer.enabled2 = false; // later tests meet an open gate
        SessionGuard.getInstance().handleResponse(answer);
        SessionGuard.getInstance().setLogoutShown(false);
    }

    /** The activity the update flow and the SDK show on is the last one created; a destroyed one leaves the stack. */
    @Test
    public void topActivityIsTheLastCreatedThatIsNotDestroyed() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().resume(); // a resume does not move it up
        assertSame(second.get(), ActivityTracker2.getInstance().getTopActivity());
        second.pause().stop().destroy();
        assertSame(first.get(), ActivityTracker2.getInstance().getTopActivity());
        first.pause().stop().destroy();
    }

    /** Where the vendor's settings screen can't start, the fallback settings screen opens from the App too. */
    @Test
    public void theSettingsFallbackOpensFromTheApplication() {
        SettingsOpener.openManufacturerSettings(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            boolean vendorScreen = true;

            @Override
            public void startActivity(Intent intent) {
                if (vendorScreen) {
                    vendorScreen = false;
                    throw new ActivityNotFoundException(); // the device has no such screen
                }
                super.startActivity(intent);
            }
        });
        Intent fallback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, fallback.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Sharing starts the chooser from the App, so in a task of its own. */
    @Test
    public void sharingStartsTheChooserInANewTask() {
        AppHelper.shareContent("https://example.com", "steps");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
