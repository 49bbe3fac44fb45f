package com.syvetor.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.step.consts.debug.InformationEdit;
import com.syvetor.step.consts.debug.StepDebugInformationActivity;
import com.syvetor.step.main.StepMainFragment;
import com.syvetor.step.step.StepCounterService;
import com.syvetor.step.step.inner.CommonModel;
import com.syvetor.step.step.inner.InnerAutoLeanStepCounter;
import com.syvetor.step.step.inner.InnerStepCounter;
import com.syvetor.step.step.inner.ModuleHour;
import com.syvetor.step.step.inner.ModuleToday;
import com.syvetor.step.step.inner.SensorCounter;
import com.syvetor.step.step.inner.SensorCounterStatistics;
import com.syvetor.step.step.miui.MIUIStepCounter;
import com.talratra.guang.pack.activity.YGSdkWebActivity;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class AppStepTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DebugModelItem> debugItems = InformationEdit.buildDebugModel().getItems();

    @Test
    public void stepPageStopsWhereTheSensorServiceNameIsHidden() {
        assertTrue(ARouter.getInstance().build("/step/main/StepMainFragment").navigation() instanceof StepMainFragment);
        // the debug panel's last button opens the page that hosts the step fragment
        Activity panel = Robolectric.buildActivity(Activity.class).setup().get();
        debugItems.get(6).onChange(panel, null);
        Intent page = shadowOf(panel).getNextStartedActivity();
        assertEquals(StepDebugInformationActivity.class.getName(), page.getComponent().getClassName());
        // StepCounterService asks getSystemService(hidden name) for the SensorManager: null, so the count stops here
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(StepDebugInformationActivity.class, page).setup());
        assertTrue(stop.getMessage().contains("SensorManager"));
    }

    @Test
    public void debugStepOffsetTakesOnlyNumbers() {
        DebugModelItem offset = debugItems.get(1);
        assertTrue(offset.onChange(app, "25"));
        assertEquals(25, InformationEdit.loadSavedInt());
        assertFalse(offset.onChange(app, "many"));
        assertEquals(25, InformationEdit.loadSavedInt());
    }

    @Test
    public void webPageStepCallStopsWhereTheSensorServiceNameIsHidden() throws Exception {
        YGSdkWebActivity page = Robolectric.buildActivity(YGSdkWebActivity.class).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // the step handlers reach StepCounterService, which stops at the hidden sensor service name: the bridge
        // prints the handler's failure and answers -1 (as for a missing method)
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            assertEquals(-1, new JSONObject((String) call.invoke(bridge, "getCurrentStep", "{\"data\":{},\"_dscbstub\":\"cb\"}")).getInt("code"));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("StepWebInterface.getCurrentStep"));
        assertTrue(printed.toString().contains("SensorManager"));
    }

    /** A day's steps add up each minute's fraction exactly; hours order by hour within a day, else by day. */
    @Test
    public void stepsSumExactlyAndHoursOrderWithinTheirDay() {
        ModuleToday today = new ModuleToday();
        for (int m = 0; m < 10; m++) {
            today.getStepRecord().get(3).getStepMinute().put(m, 0.1);
        }
        today.getStepRecord().get(23).getStepMinute().put(59, 2.0);
        assertEquals(1, today.getStepRecord().get(3).totalSteps());
        assertEquals(3, today.getTotalSteps());

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(2026, 0, 1, 12, 0, 0);
        long noon = calendar.getTimeInMillis();
        ModuleHour early = hour(9, noon), late = hour(10, noon - 3600_000L), nextDay = hour(1, noon + 86_400_000L);
        assertTrue(early.compareTo(late) < 0 && late.compareTo(early) > 0);
        assertTrue(late.compareTo(nextDay) < 0 && nextDay.compareTo(early) > 0);
    }

    /** A listener stopped on the step service is let go: the service keeps no callback for it. */
    @Test
    public void stoppedStepListenerIsLetGo() throws Exception {
        // (the service's constructor stops at the hidden sensor service name: it is made without it, counting inside)
        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        StepCounterService service = (StepCounterService) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(StepCounterService.class);
        InnerStepCounter inner = new InnerStepCounter();
        ReflectionHelpers.setField(service, "stepCounter", inner);
        ReflectionHelpers.setField(service, "callbackMap", new HashMap<>());
        StepCounterService.OnStepChangeListener listener = step -> { };
        assertTrue(service.startStepCounter(listener));
        service.stopStepCounter(listener);
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(service, "callbackMap")).isEmpty());
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(inner, "subscriptions")).isEmpty());
        // and so does Xiaomi's counter, stopped
        MIUIStepCounter miui = new MIUIStepCounter();
        Function1<Integer, Unit> steps = step -> Unit.INSTANCE;
        miui.startStepCounter(steps);
        miui.stopStepCounter(steps);
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(miui, "disposables")).isEmpty());
    }

    /** Uploaded steps spread over a span where the reference day walked none follow the default day's shares. */
    @Test
    public void uploadedStepsSpreadOverAReferenceWithoutStepsInTheSpan() throws Exception {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(2026, 0, 1, 0, 0, 0);
        long midnight = calendar.getTimeInMillis();
        Method distribute = InnerAutoLeanStepCounter.class.getDeclaredMethod("distributeHourlySteps",
                long.class, long.class, double.class, ModuleToday.class, ModuleToday.class);
        distribute.setAccessible(true);
        ModuleToday today = new ModuleToday();
        // 500 steps uploaded at 02:30; the reference (a new day) has no steps by then
        distribute.invoke(InnerAutoLeanStepCounter.Companion.getInstance(), midnight, midnight + 150 * 60_000L, 500.0, today, new ModuleToday());
        assertEquals(500, today.getTotalSteps(), 2);
    }

    /** A sensor record adds the steps walked in its interval, not the sensor's count since boot. */
    @Test
    public void sensorRecordAddsTheStepsOfItsInterval() throws Exception {
        InnerAutoLeanStepCounter counter = InnerAutoLeanStepCounter.Companion.getInstance();
        long now = System.currentTimeMillis();
        ModuleToday today = new ModuleToday();
        today.setCreateTime(now);
        today.setLastUpdateTime(now - 3 * 60_000L);
        ModuleToday reference = new ModuleToday();
        reference.setStepRecord(new CommonModel().getCommonRecord());
        ReflectionHelpers.setField(counter, "currentToday", today);
        ReflectionHelpers.setField(counter, "previousToday", reference);
        // the sensor's registration stops at the hidden sensor service name, after the record callback is set
        assertThrows(NullPointerException.class, () -> ReflectionHelpers.callInstanceMethod(counter, "startSensorCounter"));
        Function1<SensorCounter, Unit> record = ReflectionHelpers.getField(ReflectionHelpers.getField(counter, "sensorStatistics"), "callback");
        // 30 steps in the last 3 minutes; 50000 since boot
        SensorCounter sensor = new SensorCounter();
        sensor.setCounterStep(50000);
        sensor.setLastCounterStep(49970);
        sensor.setStepOffset(30);
        sensor.setLastStepToday(now - 3 * 60_000L);
        sensor.setStepToday(now);
        record.invoke(sensor);
        // the record is taken on the counter's own thread: wait for it
        java.util.concurrent.CountDownLatch taken = new java.util.concurrent.CountDownLatch(1);
        ((kotlin.Lazy<android.os.Handler>) ReflectionHelpers.getField(counter, "threadHandler$delegate")).getValue().post(taken::countDown);
        assertTrue(taken.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(30, counter.getTodaySteps(), 1);
    }

    /** After a reboot the next record counts the steps from the sensor's count at the reboot. */
    @Test
    public void recordAfterARebootCountsFromTheCountAtTheReboot() {
        SensorCounterStatistics statistics = new SensorCounterStatistics();
        SensorCounter saved = new SensorCounter();
        saved.setCounterStep(50000);
        saved.setLastCounterStep(49970);
        saved.setStepOffset(30);
        saved.setElapsedRealtime(android.os.SystemClock.elapsedRealtime() + 3600_000L); // recorded before a reboot
        ReflectionHelpers.setField(statistics, "counter", saved);
        ReflectionHelpers.setField(statistics, "rawCounter", 100.0);
        ReflectionHelpers.callInstanceMethod(statistics, "recordStep");
        ReflectionHelpers.setField(statistics, "rawCounter", 160.0);
        ReflectionHelpers.callInstanceMethod(statistics, "recordStep");
        assertEquals(60.0, saved.getStepOffset(), 0);
    }

    private static ModuleHour hour(int hours, long createTime) {
        ModuleHour hour = new ModuleHour();
        hour.setHours(hours);
        hour.setCreateTime(createTime);
        return hour;
    }
}
