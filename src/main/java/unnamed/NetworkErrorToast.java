/*
 * Shows a short toast describing a failed request and returns whether the failure was a Volley
 * error. showError and showException both lead into showToast. showToast picks a message by
 * exception type and uses a fallback message when the result is blank. The toast is shown directly
 * on the main thread, or handed over to it from any other thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 网络请求错误显示工具
 *
 */
public class NetworkErrorToast {

    /**
     * An error that is not an Exception is treated as null, so it gets the fallback message and
     * the call returns false.
     */
    public static boolean showError(Context context, Object error) {
        Exception e = null;

        if (error != null) {
            if (error instanceof Exception) {
                e = (Exception) error;
            }
        }

        return showToast(context, e, null);
    }

    public static boolean showException(Context context, Exception e) {
        return showToast(context, e, null);
    }

    /**
     * 显示Toast
     *
     */
    public static boolean showToast(Context context, Exception e, String customErrorMessage) {
        // With no context, no toast is shown and the result is false, even for a Volley error.
        if (context == null) {
            return false;
        }
        String errorMessage;
        boolean isNetworkError = false;
        // Any VolleyError subtype counts as a network error for the return value, whichever
        // message branch it takes.
        if (e != null && e instanceof VolleyError) {
            isNetworkError = true;
            // This server error is checked first and shows its own message instead of a fixed
            // text.
            if (e instanceof StarbabaServerError) {
                errorMessage = ((StarbabaServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            } else if (e instanceof ServerError) {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            } else if (e instanceof ParseError) {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            } else if (e instanceof NetworkError) {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            } else if (e instanceof AuthFailureError) {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            } else {
                errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
            }
        } else {
            // The custom message is used only when the exception is null or not a VolleyError.
            errorMessage = customErrorMessage;
        }
        // A null, empty or whitespace-only message falls back to the default text. For example, a
        // StarbabaServerError with a null message still shows that default.
        if (errorMessage == null || TextUtils.isEmpty(errorMessage.trim())) {
            errorMessage = DecodedStringHolder.get(new byte[]{}, new byte[]{});
        }

        // Toasts are created directly only on the main looper's thread; every other thread posts
        // the work to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, errorMessage, Toast.LENGTH_SHORT).show();
        } else {
            
            // errorMessage is reassigned above, so the anonymous Runnable needs this effectively
            // final copy.
            final String messageCopy = errorMessage;
            ThreadUtils2.runOnMainImmediately(new Runnable() {
                @Override
                public void run() {
                    if (context != null) ToastUtils2.makeToast(context, messageCopy, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The result reflects the error type, not whether a toast appeared.
        return isNetworkError;
    }
}
