/*
 * Runs as a screenless trampoline for home-screen widget clicks, choosing work by comparing the
 * intent action with a constant or decoded strings. One branch posts a WidgetRefreshEvent on the
 * default EventBus and launches nothing. Other branches first record the launch source for
 * analytics, may store a one-key JSON payload in PushInfoStore or open another package's launcher
 * intent, and then relaunch the host app. The activity finishes in every branch, including when no
 * intent is present.
 */
package com.syvetor.step.deskcomponent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.base.activity.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.WidgetRefreshEvent;
import unnamed.PushInfoStore;
import unnamed.AnalyticsTracker;
import unnamed.PermissionFlags;
import unnamed.StringDecoder;
import unnamed.AppUtils2;

public class WidgetPolytechnicActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no intent there is no action to dispatch on, so the activity closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }
        String action = getIntent().getAction();
        if (BaseAppWidgetProvider.packagePrefix.equals(action)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            WidgetRefreshEvent event = new WidgetRefreshEvent();
            EventBus.getDefault().post(event);

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Runs before the host app is launched, so the activity count it checks reflects only
            // what was open when the widget was tapped.
            setSensorsState();
            // Permission flags are refreshed before the 4x1 widget is redrawn, using the
            // application context because this activity is about to finish.
            PermissionFlags.refresh();
            RechargeAppWidgetProvider4x1.refreshWidget(AppHelper.getApplication());

            // Brings the host package to the front after the state above is set.
            AppUtils2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            goToScanPage();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setSensorsState();
            goToBigWheel();
            AppUtils2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setSensorsState();
            goToGetRedPocket();
            AppUtils2.launchApp(AppHelper.getApplication(), AppUtils.getAppPackageName());
        }
        // Reached by every branch, including an action that matches none, so no empty screen is
        // left behind.
        finish();
    }

    private void goToBigWheel() {
        // Builds a single-key JSON object; if put throws, the error is printed and the empty
        // object "{}" is still stored.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // Stored before onCreate calls launchApp, so the payload is already in place when the app
        // is started.
        PushInfoStore.getInstance().setPushInfo(jsonObject.toString());
    }

    private void goToGetRedPocket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        PushInfoStore.getInstance().setPushInfo(jsonObject.toString());
    }

    /**
     * 跳转到扫码功能页
     */
    private final void goToScanPage() {
        // If the target package is missing, a long toast is shown and nothing is launched.
        if (!AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        android.content.Intent intent =
                getPackageManager().getLaunchIntentForPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The boolean extra is added only when the package manager returns a launcher intent.
        if (intent != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
        }
        startActivity(intent);
    }

    private final void gotoZfbScanPage() {
        if (!AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            ToastUtils.showLong(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        // Unlike goToScanPage, this opens the target through an implicit intent built from an
        // action and a parsed URI.
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        startActivity(intent);
    }

    private void setSensorsState() {
        List<Activity> allActivities = ActivityUtils.getActivityList();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}) + allActivities == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            allActivities.size();
        }

        // Marks the launch as coming from the desk component only when the list is non-null and
        // holds at most one activity: with 1 the flag is set to true, while with 3 it is left
        // unchanged rather than set to false.
        if (allActivities != null && allActivities.size() <= 1) {
            AnalyticsTracker.setLaunchByDeskComponent(true);
        }
    }


}
