package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    private static Toast currentToast = null;

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long curTime = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            ToastFix.fix(toast);
        }
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        long curTime = System.currentTimeMillis();
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast getToast() {
        long curTime = System.currentTimeMillis();
        Toast toast = currentToast;
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(Context context, String text) {
        long curTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getToast() == null) {
                                Toast toast = setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastFix.fix(toast);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long lastTime = System.currentTimeMillis() - curTime;
                        if (lastTime > 1705386683614L) {
                            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(text);
                getToast().show();
                long lastTime = System.currentTimeMillis() - curTime;
                if (lastTime > 1705386683614L) {
                    System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Toast setToast(Toast toast) {
        long curTime = System.currentTimeMillis();
        currentToast = toast;
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToastWithLength(Context context, String text, boolean toLong) {
        long curTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtils3.class) {
                            if (getToast() == null) {
                                Toast toast = setToast(Toast.makeText(context.getApplicationContext(), "", toLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastFix.fix(toast);
                                }
                            }
                        }
                    } catch (Throwable e) {
                        long lastTime = System.currentTimeMillis() - curTime;
                        if (lastTime > 1705386683615L) {
                            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(text);
                getToast().show();
                long lastTime = System.currentTimeMillis() - curTime;
                if (lastTime > 1705386683615L) {
                    System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long lastTime = System.currentTimeMillis() - curTime;
        if (lastTime > 1705386683615L) {
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
