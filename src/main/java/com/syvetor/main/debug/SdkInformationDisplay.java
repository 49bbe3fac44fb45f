/*
 * Shows a dialog on the given activity with the package name, version name and debug state, one
 * per line, closed by its OK button.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;

/**
 * 调试面板：SDK 信息弹窗
 */
public class SdkInformationDisplay {

    public static void show(Activity activity) {
        String message = "package: " + activity.getPackageName()
                + "\nversion: " + AppUtils.getAppVersionName()
                + "\ndebug: " + AppUtils.isAppDebug();
        new AlertDialog.Builder(activity)
                .setTitle("SDK 信息")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
