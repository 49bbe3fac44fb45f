/*
 * Shows a yes/no dialog that asks the user to confirm revoking the privacy consent, and hands each
 * answer to a caller-supplied callback. Callers go through the static show, which builds the
 * dialog and displays it in one step. The views are filled in onCreate, so each callback is looked
 * up only when its button is clicked.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * 撤回隐私政策授权的确认弹窗
 */
public class RevokePrivacyPolicyDialog extends Dialog {

    /**
     * Either callback may be null; the click handlers check before running it, so a caller that
     * cares about only one button can pass null for the other.
     */
    private final Runnable onCancel;
    private final Runnable onConfirm;

    /**
     * Private, so show is the only way in, and that method always displays the dialog right after
     * building it.
     */
    private RevokePrivacyPolicyDialog(Activity activity, Runnable onCancel, Runnable onConfirm) {
        super(activity);
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    /**
     * Returns the dialog it has just shown, so the caller can keep it and dismiss it early.
     */
    public static RevokePrivacyPolicyDialog show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        RevokePrivacyPolicyDialog dialog = new RevokePrivacyPolicyDialog(activity, onCancel, onConfirm);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title, the content and both button texts are set here in code, replacing whatever
        // text the layout defines.
        setContentView(R.layout.acct_dialog_privacy);
        ((TextView) findViewById(R.id.acct_privacy_title)).setText(R.string.acct_privacy_revoke_title);
        ((TextView) findViewById(R.id.acct_privacy_content)).setText(R.string.acct_privacy_revoke_content);
        TextView cancel = findViewById(R.id.acct_privacy_negative);
        cancel.setText(R.string.acct_privacy_revoke_cancel);
        // Dismisses before running the callback, so a callback that opens another screen or dialog
        // finds this one already closing.
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
        TextView confirm = findViewById(R.id.acct_privacy_positive);
        confirm.setText(R.string.acct_privacy_revoke_confirm);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
    }
}
