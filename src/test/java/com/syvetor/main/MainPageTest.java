/*
 * Robolectric test that starts MainActivity and checks how far the main page gets. The router must
 * resolve the main business service to StepMainBusinessService. The MainPageEvent handler must end
 * in an exception, which EventBus reports as a SubscriberExceptionEvent, and no fragment may be
 * added. The test registers itself on EventBus so that its subscriber can capture that event.
 */
package com.syvetor.main;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.step.router.StepMainBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MainPageEvent;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * Set by the subscriber. It stays null if EventBus reported no subscriber failure, and the
     * later asserts then throw NullPointerException.
     */
    private SubscriberExceptionEvent stop;

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        stop = event;
    }

    @Test
    public void mainActivityLoadsTheMainPageUpToTheHiddenSensorService() {
        // Registered before the activity starts, so the failure posted during setup reaches this
        // subscriber.
        EventBus.getDefault().register(this);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // ARouter serves the main business service by its interface
        assertTrue(ARouter.getInstance().navigation(IMainBusinessService.class) instanceof StepMainBusinessService);
        // onMainActivityCreated posts MainPageEvent; the activity's subscriber calls loadMainPage, whose
        // StepCounterService asks for the SensorManager under a hidden name: null, EventBus reports the stop
        assertTrue(stop.causingEvent instanceof MainPageEvent);
        assertTrue(stop.throwable.getMessage().contains("SensorManager"));
        // No fragment is attached, because loading stopped at the exception.
        assertTrue(main.get().getSupportFragmentManager().getFragments().isEmpty());
        main.destroy();
        // Unregistered so that the default bus does not keep this test instance for later tests.
        EventBus.getDefault().unregister(this);
    }
}
