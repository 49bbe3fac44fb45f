/*
 * A dialog that neither Back nor a touch outside can close, so the user has to pick one of its
 * buttons. show(onAgree, onDisagree) stores the two callbacks and shows the dialog; onCreate fills
 * the title and text and wires each button to dismiss and then run its own callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 首次启动的隐私政策弹窗：同意或不同意，结果交给调用方
 */
public class PrivacyPolicyDialog extends Dialog {

    private Runnable onAgree;
    private Runnable onDisagree;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        // Without these, Back or a tap outside would close the dialog with neither callback run.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acct_dialog_privacy);
        ((TextView) findViewById(R.id.acct_privacy_title)).setText(R.string.acct_privacy_title);
        ((TextView) findViewById(R.id.acct_privacy_content)).setText(R.string.acct_privacy_content);
        TextView agree = findViewById(R.id.acct_privacy_positive);
        agree.setText(R.string.acct_privacy_agree);
        agree.setOnClickListener(v -> {
            // Dismissing first lets the callback open another page or dialog without this one
            // still on top.
            dismiss();
            if (onAgree != null) {
                onAgree.run();
            }
        });
        TextView disagree = findViewById(R.id.acct_privacy_negative);
        disagree.setText(R.string.acct_privacy_disagree);
        disagree.setOnClickListener(v -> {
            dismiss();
            if (onDisagree != null) {
                onDisagree.run();
            }
        });
    }

    /**
     * The callbacks must be set before the dialog shows, since the buttons read them on click; the
     * inherited show() leaves them null, and then the buttons only dismiss.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
        show();
    }
}
