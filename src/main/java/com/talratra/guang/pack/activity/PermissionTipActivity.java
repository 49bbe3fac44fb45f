/*
 * Shows a tip text taken from the intent, or a default text when none is given, with an OK button
 * that closes the page. The page listens on the default EventBus from onCreate to onDestroy, and a
 * DismissEvent closes it, even one that was posted sticky before the page was created.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.talratra.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * 申请权限时在顶部展示用途说明；RequestTracker 取消提示时发出 DismissEvent 关闭
 */
public class PermissionTipActivity extends Activity {

    /**
     * Intent key of the tip text; the code that starts this page must put the text under this same
     * constant.
     */
    public static final String EXTRA_TIP = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class DismissEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acct_activity_tip);
        String tip = getIntent().getStringExtra(EXTRA_TIP);
        TextView message = findViewById(R.id.acct_tip_message);
        if (TextUtils.isEmpty(tip)) {
            message.setText(R.string.acct_permission_tip);
        } else {
            message.setText(tip);
        }
        TextView ok = findViewById(R.id.acct_tip_button);
        ok.setText(R.string.acct_ok);
        ok.setOnClickListener(v -> finish());
        // Registered after the views are set up, because a pending sticky DismissEvent is
        // delivered as soon as registration happens and finishes the page.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDismiss(DismissEvent event) {
        // Removing the sticky event keeps it from closing the next tip page that registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
