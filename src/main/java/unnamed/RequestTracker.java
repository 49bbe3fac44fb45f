/*
 * Shows a permission tip screen after a short delay. showTip stores the text and posts a delayed
 * message to a main-looper Handler, and when it fires TipHandler launches PermissionTipActivity
 * with the stored text as an extra. cancelTip drops any pending message and posts a sticky
 * DismissEvent on EventBus; showTip calls it first, so only the latest request can still fire.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 延迟弹出权限提示页面
 */

public class RequestTracker {
    private String tipMessage;
    /**
     * One what-code is used for scheduling, removal and the check in handleMessage; all three must
     * agree or cancelTip would miss pending tips.
     */
    private final int messageWhat = 1;
    /**
     * Bound to the main looper, so the activity start runs on the UI thread whatever thread calls
     * showTip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());

    /**
     * Static accessor used by TipHandler to read the outer instance's current text at the moment
     * the message fires.
     */
    public static String getTipMessage(RequestTracker requestTracker) {
        long startTime = System.currentTimeMillis();
        String s = requestTracker.tipMessage;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683501L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * 展示提示信息
     *
     * @param tipMessage 提示信息
     */
    public void showTip(String tipMessage) {
        long startTime = System.currentTimeMillis();
        cancelTip();
        // The text is read only when the message fires, 500 ms later, so it is always the value
        // from the most recent showTip.
        this.tipMessage = tipMessage;
        Message msg = handler.obtainMessage(messageWhat);
        handler.sendMessageDelayed(msg, 500);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683501L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 取消提示信息
     */
    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(messageWhat);
        // Posted as sticky, so a tip screen that subscribes after this post can still receive the
        // dismiss event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1705386683501L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == messageWhat) {
                Context context = AppSdk.getApp();
                Intent intent = new Intent();
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // which keeps the start working for the context AppSdk.getApp() returns.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                String tipMessage = getTipMessage(RequestTracker.this);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tipMessage);
                context.startActivity(intent);
            }
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1705386683501L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
