/*
 * Adds URL opening, login and payment to AppDelegate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝模块：授权登录、支付、打开支付宝链接
 */
public interface LoginPayService extends AppDelegate {

    void openUrl(Context context, String url);

    /**
     * showToast chooses whether to show a toast, and the result reaches the TaskListener.
     */
    void login(Activity activity, boolean showToast, TaskListener listener);

    /**
     * payType is passed with payInfo, and the result reaches ResultCallback3.
     */
    void pay(Activity activity, String payInfo, String payType, ResultCallback3 callback);
}
