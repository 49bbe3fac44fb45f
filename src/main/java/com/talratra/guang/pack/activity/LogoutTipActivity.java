/*
 * Picks one of two messages by an intent flag: start leaves the flag unset so the logout tip
 * shows, and logoutOperating sets it so the in-progress text shows.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.R;

/**
 * 账号注销提示页：服务端下发注销状态后展示，只能退出应用
 */
public class LogoutTipActivity extends ExitTipActivity {

    private static final String EXTRA_OPERATING = "operating";

    public static void start(Context context) {
        start(context, LogoutTipActivity.class);
    }

    /**
     * 撤回隐私授权、注销进行中：展示注销中提示
     */
    public static void logoutOperating(Activity activity) {
        // This path adds no new-task flag, which is why it takes an Activity rather than any
        // Context.
        Intent intent = new Intent(activity, LogoutTipActivity.class);
        intent.putExtra(EXTRA_OPERATING, true);
        activity.startActivity(intent);
    }

    @Override
    protected int getMessage() {
        // Falls back to false, and so to the plain logout tip, when the extra is missing.
        boolean operating = getIntent().getBooleanExtra(EXTRA_OPERATING, false);
        return operating ? R.string.acct_logout_operating : R.string.acct_logout_tip;
    }
}
