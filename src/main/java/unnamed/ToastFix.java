/*
 * Uses reflection to replace the handler inside a toast's TN object with a wrapper that swallows
 * BadTokenException. Call it before the toast is shown, so every later message passes through the
 * wrapper. If a private field is missing, the exception is caught and the toast is left unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Android 7.1 throws BadTokenException from a toast whose window token is gone; this wraps the toast's
 * handler so that the exception is dropped.
 */
public class ToastFix {

    public static void fix(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception e) {
            // fields differ on this Android build: the toast stays as it is
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            // Uses the wrapped handler's looper so messages still run on the same thread as
            // before.
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }
}
