/*
 * Reuses the privacy dialog layout to announce a policy change. The static show builds and shows
 * the dialog; onCreate sets the change title, shows the given content or the default policy text
 * when it is empty, hides the negative button and lets the positive one only dismiss.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 隐私政策版本变更提示
 */
public class PrivacyPolicyVChangeDialog extends Dialog {

    private final String content;

    /**
     * Private, so the static show is the only way to make one, and it is always shown at once. The
     * constructor changes neither cancel setting, so Back and a touch outside can still close it.
     */
    private PrivacyPolicyVChangeDialog(Activity activity, String content) {
        super(activity);
        this.content = content;
    }

    public static PrivacyPolicyVChangeDialog show(Activity activity, String content) {
        PrivacyPolicyVChangeDialog dialog = new PrivacyPolicyVChangeDialog(activity, content);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acct_dialog_privacy);
        ((TextView) findViewById(R.id.acct_privacy_title)).setText(R.string.acct_privacy_change_title);
        TextView text = findViewById(R.id.acct_privacy_content);
        // Both null and "" fall back to the default policy text.
        if (TextUtils.isEmpty(content)) {
            text.setText(R.string.acct_privacy_content);
        } else {
            text.setText(content);
        }
        findViewById(R.id.acct_privacy_negative).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.acct_privacy_positive);
        ok.setText(R.string.acct_privacy_change_ok);
        ok.setOnClickListener(v -> dismiss());
    }
}
