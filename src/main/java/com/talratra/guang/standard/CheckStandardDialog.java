/*
 * Shows a plain alert titled for the integration check, with the given checklist text as its
 * message. Its single OK button only closes the alert.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 调试模式下的接入检查提示：列出未完成的接入项
 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String checklist) {
        // A new dialog is built on every call. It is attached to the activity passed to the
        // constructor.
        new AlertDialog.Builder(activity)
                .setTitle("接入检查")
                .setMessage(checklist)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
