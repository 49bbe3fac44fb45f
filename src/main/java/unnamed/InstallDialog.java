/*
 * Builds the install prompt over the top Activity from the update's version name and notes,
 * choosing its buttons by whether the update is forced.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Default install prompt of the app update: the package is downloaded, install it now. */
public class InstallDialog extends AdShowTask {
    @Override
    public Dialog createDialog(Activity topActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity)
                .setTitle("安装包已就绪，是否安装？")
                .setMessage(reporter.getVersionName() + "\n\n" + reporter.getUpdateContent())
                .setPositiveButton("立即安装", (dialog, which) -> {
                    reportCache();
                    DialogHelper.dismissDialog((Dialog) dialog);
                });
        // The ignore button appears only for an update that isn't forced and allows ignoring; a
        // forced update also gets no cancel button below.
        if (!reporter.isForced() && reporter.isIgnore()) {
            builder.setNeutralButton("忽略此版本", (dialog, which) -> {
                showAd();
                DialogHelper.dismissDialog((Dialog) dialog);
            });
        }
        if (!reporter.isForced()) {
            builder.setNegativeButton("取消", (dialog, which) -> {
                release();
                DialogHelper.dismissDialog((Dialog) dialog);
            });
        }
        // Back presses and outside taps don't close it, so a forced update leaves install as the
        // only button.
        builder.setCancelable(false);
        return builder.create();
    }
}
