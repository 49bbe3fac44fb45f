/*
 * An exit-only page whose message is the unusable-notice text; start opens it through
 * ExitTipActivity.start.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;

import com.talratra.guang.R;

/**
 * 应用不可用公告页：服务端配置停用应用时展示，只能退出
 */
public class AppUnusableNoticeActivity extends ExitTipActivity {

    public static void start(Context context) {
        start(context, AppUnusableNoticeActivity.class);
    }

    @Override
    protected int getMessage() {
        return R.string.acct_unusable_notice;
    }
}
