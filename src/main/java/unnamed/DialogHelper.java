/*
 * Shows and dismisses a Dialog only while the Activity behind its context is still usable. Both
 * public methods find that Activity through getActivity, and calls on a null dialog, or on one
 * already in the requested state, return at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogHelper {

    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }

        Activity activity = getActivity(dialog);
        if (MainHandler.isActivityAlive(activity)) {
            dialog.show();
        } else {
            Logger3.log("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
        }
    }

    // Unwraps the dialog's context until an Activity is found; null if there is none.
    private static Activity getActivity(Dialog dialog) {
        Context context = dialog.getContext();
        // Activity is itself a ContextThemeWrapper, so the walk stops at the first context of
        // another kind, such as a plain ContextWrapper, and then yields null.
        while (context instanceof ContextThemeWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            else
                context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing())
            return;
        Activity activity = getActivity(dialog);
        // Unlike showDialog, a null Activity here skips dismiss, so the dialog stays showing.
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
