/*
 * Builds and shows Android Toasts. The show methods reuse one shared Toast kept in the static
 * currentToast. makeToast returns a new Toast on each call, and makeToastFromResource first
 * resolves a string resource and then calls makeToast. showToast and showToastWithLength pass a
 * Runnable to ThreadHelper.runOnMainThread. That Runnable creates the shared toast lazily under a
 * class lock, then sets its text and shows it. A toast's duration is fixed when it is created, so
 * whichever show call creates the shared toast decides the length for every later show.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    /**
     * Null until a show method or setToast stores a Toast; it is read through getToast and written
     * through setToast.
     */
    private static Toast currentToast = null;

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long startTime = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        // ToastFix is applied only on exactly API level 25 (N_MR1), not on any level above or
        // below it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastFix.fix(toast);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long startTime = System.currentTimeMillis();
        // Resources.getText returns a CharSequence, so styling in the string resource is kept; an
        // unknown resId makes it throw.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getToast() {
        long startTime = System.currentTimeMillis();
        Toast toast = currentToast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(Context context, String text) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long callbackStart = System.currentTimeMillis();
                // Double-checked creation: the outer check skips the lock once the toast exists,
                // and the inner check stops two callers that passed the outer check at once from
                // each creating a toast.
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getToast() == null) {
                                // Built with the application context, so the long-lived shared
                                // Toast does not keep the caller's context reachable. It starts
                                // with empty text, which is replaced before every show.
                                Toast toast = setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastFix.fix(toast);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1705386683614L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Each call reuses the one shared Toast and replaces its text before showing it.
                getToast().setText(text);
                getToast().show();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683614L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so a Toast can be stored and used in one expression; storing null makes
     * the next show call create a new toast.
     */
    public static Toast setToast(Toast toast) {
        long startTime = System.currentTimeMillis();
        currentToast = toast;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * toLong chooses LENGTH_LONG or LENGTH_SHORT only when this call creates the shared toast; for
     * example, after showToast has created a LONG toast, calling this with false still shows it at
     * LONG length.
     */
    public static void showToastWithLength(Context context, String text, boolean toLong) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long callbackStart = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getToast() == null) {
                                Toast toast = setToast(Toast.makeText(context.getApplicationContext(), "", toLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastFix.fix(toast);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1705386683615L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(text);
                getToast().show();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705386683615L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705386683615L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
