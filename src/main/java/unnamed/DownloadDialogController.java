/*
 * Shows a download's progress in a horizontal progress dialog and offers a retry dialog on the top
 * activity when the download fails. createCallback opens the progress dialog before returning the
 * DownloadCallback2 that updates and closes it. onError closes that dialog and then opens the
 * retry dialog. The retry dialog reads the inherited event to decide whether it can be cancelled
 * and what its neutral button does.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * @Description: 下载进度对话框控制器
 */
public class DownloadDialogController extends BaseNotificationAction {

    /**
     * trigger重试对话框
     *
     * @param controller controller
     */
    public static void triggerRetryDialog(DownloadDialogController controller) {
        controller.showRetryDialog();
    }

    /**
     * trigger取消
     *
     * @param controller controller
     */
    public static void triggerCancel(DownloadDialogController controller) {
        controller.cancel();
    }

    /**
     * 显示重试对话框
     */
    private void showRetryDialog() {
        // When retry is enabled, the dialog cannot be dismissed with back, so the user must pick a
        // button.
        new AlertDialog
                .Builder(ActivityTracker2.getInstance().getTopActivity())
                .setCancelable(!event.isRetryEnabled())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(event.isRetryEnabled() ? "" : "", new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry flag is read again at click time through getConfig. If it is
                        // set, the download restarts; otherwise the button only closes the dialog.
                        if (getConfig(DownloadDialogController.this).isRetryEnabled()) {
                            retryDownload();
                        } else {
                            dialog.dismiss();
                        }
                        // The click is reported to the analytics helper after the action, with the
                        // dialog and the button that was pressed.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button ends the download through the inherited cancel.
                        triggerCancel(DownloadDialogController.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    @Override
    public DownloadCallback2 createCallback(final AdEvent config, Activity startActivity) {
        // The dialog is bound to the starting activity and cannot be cancelled, so only onError or
        // onSuccess closes it.
        final ProgressDialog progressDialog = new ProgressDialog(startActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A maximum of 100 makes the progress value a percentage.
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogHelper.showDialog(progressDialog);
        return new DownloadCallback2() {

            @Override
            public void onStart() {
                // 开始下载
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // Float math avoids integer division, so 512 of 2048 bytes gives 0.25 × 100 = 25.
                // A totalBytes of 0 gives a float infinity or NaN, which the int cast turns into
                // Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) (1.0f * currentBytes / totalBytes * 100));
            }

            @Override
            public void onError(Throwable throwable) {
                DialogHelper.dismissDialog(progressDialog);
                triggerRetryDialog(DownloadDialogController.this);
            }

            @Override
            public void onSuccess(File targetFile) {
                DialogHelper.dismissDialog(progressDialog);
            }
        };
    }

    /**
     * Exposes the inherited event so the anonymous listener can read its retry flag.
     */
    public static AdEvent getConfig(DownloadDialogController downloadDialogController) {
        return downloadDialogController.event;
    }
}
