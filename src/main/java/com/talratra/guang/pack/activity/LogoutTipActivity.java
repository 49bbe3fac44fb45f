package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/**
 * 账号注销提示页：服务端下发注销状态后展示，只能退出应用
 */
public class LogoutTipActivity extends Activity {

    private static final String EXTRA_OPERATING = "operating";

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 撤回隐私授权、注销进行中：展示注销中提示
     */
    public static void logoutOperating(Activity activity) {
        Intent intent = new Intent(activity, LogoutTipActivity.class);
        intent.putExtra(EXTRA_OPERATING, true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acct_activity_tip);
        boolean operating = getIntent().getBooleanExtra(EXTRA_OPERATING, false);
        ((TextView) findViewById(R.id.acct_tip_message)).setText(operating ? R.string.acct_logout_operating : R.string.acct_logout_tip);
        TextView exit = findViewById(R.id.acct_tip_button);
        exit.setText(R.string.acct_exit);
        exit.setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.finishAllActivities();
    }
}
