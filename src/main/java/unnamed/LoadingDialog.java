/*
 * Runs two dialogs. The instance itself is a styled Dialog that can show an inflated layout, and a
 * separate progress dialog is built by DialogHelper2 and driven through showDialog, dismissDialog
 * and isDialogShowing. The stopped flag, set in onStop and cleared in onStart, stops showDialog
 * from opening the progress dialog while this dialog is stopped. The methods time their own bodies
 * and print the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

    /**
     * Tag for the log calls in dismiss and show.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The separate progress dialog. It is created lazily in showDialog and then reused.
     */
    public Dialog dialog;//对话框
    /**
     * Filled by onCreate inflation or by any setContentView call.
     */
    public View contentView;
    public Activity activity;
    /**
     * Zero or negative means onCreate inflates nothing.
     */
    private int layoutId;
    /**
     * True from onStop until the next onStart.
     */
    private boolean stopped;



    public LoadingDialog(Context context) {
        // Default style, no layout.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int style, int layoutId) {
        super(context, style);
        // Throws ClassCastException when the context is not an Activity.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean val$result = stopped;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The same timing check appears in each method below. It prints only when the elapsed
        // milliseconds exceed this fixed threshold.
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val$result;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Exceptions from the framework dismiss are caught and logged, not propagated to the
        // caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        // A no-op when showDialog has never created the progress dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建默认的对话框
     */
    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new dialog. showDialog keeps the first one in the dialog field.
        AlertDialog val$result = DialogHelper2.createProgressDialog(activity);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val$result;
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        // True only when the progress dialog exists and is currently showing.
        boolean val$result = (!(dialog == null || !dialog.isShowing()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val$result;
    }

    /**
     * 获取内容视图
     */
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View val$result = contentView;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val$result;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // While stopped, this returns without creating or showing anything.
        if (stopped) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705386683408L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created once; later calls reuse the same instance.
        if (dialog == null) {
            dialog = createDialog();
        }
        // Guards against calling show on a dialog that is already visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // The layout is inflated only for a positive layoutId.
        if (layoutId > 0) {
            LayoutInflater from = LayoutInflater.from(getContext());
            // Inflated with no parent, so it is attached only through setContentView.
            contentView = from.inflate(layoutId, null);

            // Goes through the override below, which also records contentView.
            setContentView(contentView);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the framework start, so showDialog works again right away.
        stopped = false;
        super.onStart();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Recorded so getContentView returns views set directly by callers as well.
        this.contentView = view;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        try {
            // Failures are logged at debug level with only the exception message.
            super.show();
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705386683408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
