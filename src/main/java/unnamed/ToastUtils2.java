/*
 * Adds show and showMessage as aliases of the inherited showToast; both behave the same.
 */
package unnamed;

import android.content.Context;

/**
 * {@link ToastUtils3} under the name and short forms other callers use.
 */
public class ToastUtils2 extends ToastUtils3 {

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }
}
