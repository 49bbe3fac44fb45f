package com.syvetor.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.step.consts.debug.InformationEdit;
import com.syvetor.step.consts.debug.StepDebugInformationActivity;
import com.syvetor.step.main.StepMainFragment;
import com.talratra.guang.pack.activity.YGSdkWebActivity;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class AppStepTest {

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
    public void webPageStepCallStopsWhereTheSensorServiceNameIsHidden() throws Exception {
        YGSdkWebActivity page = Robolectric.buildActivity(YGSdkWebActivity.class).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // the step handlers reach StepCounterService, which stops at the hidden sensor service name: no answer
        assertEquals(-1, new JSONObject((String) call.invoke(bridge, "getCurrentStep", "{\"data\":{},\"_dscbstub\":\"cb\"}")).getInt("code"));
    }
}
