/*
 * Shows a short toast for a network failure. Known Volley error types map to string resources, and
 * everything else falls back to the generic network error text. showAnyError and showException
 * both funnel into showErrorToast. That method posts the toast to the main thread when called from
 * another thread. The boolean it returns says whether the exception was a VolleyError, not whether
 * a toast appeared. Each method also measures its own elapsed milliseconds and prints them only
 * above a fixed threshold.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 网络接口报错弹窗
 */
public class NetworkErrorToaster {
    public static boolean showAnyError(Context context, Object extra) {
        long startMs = System.currentTimeMillis();
        // Extras that aren't Exceptions, such as strings, become null, which leads to the generic
        // message and a false result.
        Exception ex = extra != null && (extra instanceof Exception) ? (Exception) extra : null;
        boolean res = showErrorToast(context, ex, null);
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683586L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return res;
    }

    public static boolean showException(Context context, Exception ex) {
        long startMs = System.currentTimeMillis();
        boolean res = showErrorToast(context, ex, null);
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683586L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return res;
    }

    public static boolean showErrorToast(final Context context,
                                         Exception ex,
                                         String extraMessage) {
        long startMs = System.currentTimeMillis();

        // Without a context no toast can be built, so the call ends here and returns false.
        if (context == null) {
            long endMs = System.currentTimeMillis();
            long duration = endMs - startMs;
            if (duration > 1705386683586L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return false;
        }
        boolean isHandled = false;
        // extraMessage survives only when ex is not a VolleyError, because every VolleyError
        // branch below overwrites msg.
        String msg = extraMessage;
        if (ex != null && ex instanceof VolleyError) {
            isHandled = true;
            // Checked first, so a YGServerError's own message is used before any later branch can
            // match.
            if (ex instanceof YGServerError) {
                msg = (((YGServerError) ex).getMessage());
            } else if (ex instanceof TimeoutError) {
                msg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (ex instanceof ServerError) {
                msg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (ex instanceof ParseError) {
                msg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (ex instanceof NetworkError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (ex instanceof AuthFailureError) {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                msg = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Empty or whitespace-only text, including a blank server message, is replaced by the
        // generic network error string.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg.trim())) {
            msg = context.getString(R.string.yg_sdk_net_work_error);
        }
        // On the main thread the toast is shown at once. Otherwise it is posted there, because
        // toasts must be shown from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            // msg is reassigned above, so it can't be captured by the Runnable. This final copy
            // carries the text across threads.
            final String text = msg;

            ThreadHelper.postToMainThread(new Runnable(){

                @Override
                public void run() {
                    long startMsx = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils3.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                    long endMsx = System.currentTimeMillis();
                    long duration = endMsx - startMsx;
                    if (duration > 1705386683586L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
                }
            });
        }
        long endMs = System.currentTimeMillis();
        long duration = endMs - startMs;
        if (duration > 1705386683586L) { System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        // True for any VolleyError and false otherwise, even though a toast was shown in both
        // cases.
        return isHandled;
    }
}
