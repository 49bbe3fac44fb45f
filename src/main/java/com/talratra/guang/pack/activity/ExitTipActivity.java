/*
 * Base of the exit-only pages: a subclass gives only the message resource, and this class shows it
 * with one button. Both that button and Back call finishAllActivities, which closes every open
 * page rather than just this one.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/**
 * 只能退出应用的提示页：显示一条提示，按钮和返回键都退出应用（应用不可用公告、账号注销提示）
 */
public abstract class ExitTipActivity extends Activity {

    static void start(Context context, Class<? extends ExitTipActivity> page) {
        Intent intent = new Intent(context, page);
        // Starting an Activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 提示文字 */
    protected abstract int getMessage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acct_activity_tip);
        ((TextView) findViewById(R.id.acct_tip_message)).setText(getMessage());
        TextView exit = findViewById(R.id.acct_tip_button);
        exit.setText(R.string.acct_exit);
        exit.setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.finishAllActivities();
    }
}
