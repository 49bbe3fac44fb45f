/*
 * Drives the desk widget and its settings page under Robolectric: a 4x1 widget is created through
 * the shadow widget manager, its bound views are checked and clicked, the settings page is reached
 * through its router path and followed into the shortcut-permission dialog, and the page's
 * event-bus registration is checked from creation to destruction. JUnit builds a fresh test
 * instance for each method, so each test gets its own shadow manager field.
 */
package com.syvetor.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.step.deskcomponent.DeskComponentsSettingActivity;
import com.syvetor.step.deskcomponent.RechargeAppWidgetProvider4x1;
import com.syvetor.step.deskcomponent.ShortcutPermissionDialog;
import com.syvetor.step.deskcomponent.WidgetPolytechnicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.PermissionFlags;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the tests below: it creates widgets for a provider, hands back their inflated
     * views and sets whether pinning is supported.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void widgetUpdateBindsItsViewsAndAClickGoesToTheTrampoline() {
        int id = widgets.createWidget(RechargeAppWidgetProvider4x1.class, R.layout.recharge_component_view_4x1);
        View view = widgets.getViewFor(id);
        // The expected visibility follows PermissionFlags.hasPermission: the row is hidden when it
        // returns true and shown otherwise, so the check holds either way.
        assertEquals(PermissionFlags.hasPermission() ? View.GONE : View.VISIBLE,
                view.findViewById(R.id.wechat_received_rl).getVisibility());
        view.findViewById(R.id.big_wheel_ll).performClick();
        // The widget's click is started from the application, so it is read from the application's
        // shadow, not an activity's.
        Intent click = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetPolytechnicActivity.class.getName(), click.getComponent().getClassName());
        // Only created, never resumed: the trampoline is already finishing after onCreate.
        assertTrue(Robolectric.buildActivity(WidgetPolytechnicActivity.class, click).create().get().isFinishing());
    }

    @Test
    public void settingsPageGuidesToTheShortcutPermissionBeforePinning() {
        // Pinning is left unsupported unless set here, so the confirm click would not reach the
        // permission step.
        widgets.setRequestPinAppWidgetSupported(true);
        ARouter.getInstance().build("/step/DeskComponentsSettingActivity").navigation(app);
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(DeskComponentsSettingActivity.class.getName(), route.getComponent().getClassName());
        // (its onResume stops at Color.parseColor of a hidden colour: the page is taken up to its creation)
        DeskComponentsSettingActivity page = Robolectric.buildActivity(DeskComponentsSettingActivity.class, route).create().get();
        page.findViewById(R.id.confirm_tv).performClick();
        // the vendor's shortcut-permission query is hidden (no answer: "limited"), so the page asks for it first
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShortcutPermissionDialog && dialog.isShowing());
        dialog.findViewById(R.id.open_tv).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        // The settings intent's data names this app's own package.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
        // No widget was pinned: the permission dialog stopped the confirm click before any pin
        // request.
        assertEquals(0, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, RechargeAppWidgetProvider4x1.class)).length);
    }

    @Test
    public void settingsPageLeavesTheEventBusWhenItCloses() {
        // (its onResume stops at Color.parseColor of a hidden colour: the page is created and destroyed)
        ActivityController<DeskComponentsSettingActivity> page = Robolectric.buildActivity(DeskComponentsSettingActivity.class).create();
        // Registration happens by the end of onCreate.
        assertTrue(EventBus.getDefault().isRegistered(page.get()));
        page.destroy();
        // Destroy unregisters the page, so a closed page gets no more events.
        assertFalse(EventBus.getDefault().isRegistered(page.get()));
    }
}
