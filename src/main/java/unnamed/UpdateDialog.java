/*
 * Builds the update prompt as an AlertDialog whose message is the slot's version name, a blank gap
 * and the update content. The buttons shown depend on the slot's forced and ignore flags. Each
 * button runs its action on this UpdateDialog first, then dismisses the Android dialog, then
 * reports the click to the SensorsData tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends BaseDialogAd {
    @Override
    public Dialog createDialog(Activity activity) {

        StringBuilder contentBuilder = new StringBuilder();
        contentBuilder.append(adSlot.getVersionName());
        contentBuilder.append("\n\n\n");
        contentBuilder.append(adSlot.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(contentBuilder.toString())
                .setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button is always added and calls the inherited show(), so
                        // it stays available even for forced updates.
                        UpdateDialog.this.show();
                        DialogHelper.dismissDialog((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // 判断是否显示跳过按钮
        if (adSlot.isIgnore() && !adSlot.isForced()) {
            // The skip button appears only when skipping is allowed and the update is not forced,
            // and it completes the flow instead of dismissing it.
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    invokeNeutral(UpdateDialog.this);
                    DialogHelper.dismissDialog((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // 判断是否是强制更新 , 如果是强制更新 , 则不添加取消按钮
        if (!adSlot.isForced()) {
            // The cancel button calls dismiss() on this UpdateDialog through invokeNegative.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    invokeNegative(UpdateDialog.this);
                    DialogHelper.dismissDialog((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // Back presses and outside touches cannot close the dialog, so for a forced update the
        // positive button is the only way out.
        builder.setCancelable(false);
        return builder.create();
    }

    public static void invokeNegative(UpdateDialog dialog) {
        dialog.dismiss();
    }

    public static void invokeNeutral(UpdateDialog updateDialog) {
        updateDialog.complete();
    }
}
