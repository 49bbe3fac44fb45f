/*
 * A single shared instance routes account actions to platform auth helpers. onAdReady, onAdFailed
 * and onLogout each turn the given Context into an Activity, falling back to the top of
 * ActivityStackManager's stack, and return silently if neither gives one. onAdReady then calls
 * WeixinAuthHelper.logoutWeixin, onAdFailed calls WeixinAuthHelper.loginWeixin after a permission
 * check, and onLogout starts Alipay auth after a different permission check. login reports the
 * WEIXIN style to its callback, then hands off to onAdFailed and turns a cancel or an error into
 * the callback's onError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 账号管理类
 */
public class AccountManager implements AdCallbackListener, AuthOperator, LoginService {

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private AccountManager() {
    }

    /**
     * 单例模式
     */
    public static AccountManager getInstance() {
        return AccountManager.Holder.getInstance();
    }

    /**
     * Holder is loaded and INSTANCE built on first access, and JVM class initialization runs that
     * creation once even when several threads make the first call together.
     */
    public static class Holder {
        private final static AccountManager INSTANCE = new AccountManager();

        private Holder() {
        }

        public static AccountManager getInstance() {
            return AccountManager.Holder.INSTANCE;
        }
    }

    /**
     * Empty: the context is ignored and the listener is never called.
     */
    @Override
    public void onLogin(Context context, LoginErrorListener listener) {

    }

    @Override
    public void onAdReady(Context context, AdCallback2 callback) {
        if (context == null) return;
        // An application or service context has no Activity behind it, so the top of the stack is
        // used instead, because the helper call takes an Activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }

        WeixinAuthHelper.logoutWeixin(activity, callback);

    }

    @Override
    public void login(String channel, Context context, @Nullable final LoginCallback callback) {
        // When this check fails, nothing happens and the callback is never called.
        if (AppHelper.isPermissionGrantedWithContext(context)) {
            if (callback != null) {
                // This fires before the Weixin flow starts, so it reports the chosen style, not a
                // successful login.
                callback.onLogin(LoginCallback.LOGIN_STYLE.WEIXIN);
            }

            onAdFailed(context, new EmptyDownloadListener() {

                // Success only runs the base behavior, so the callback gets no success signal from
                // here.
                @Override
                public void onSuccess(AdInfo3 info) {
                    super.onSuccess(info);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void onAdFailed(Context context, AdCallback2 currentVersion) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }

        // The check runs again against the resolved Activity, because onAdFailed can also be
        // called directly and not only through login.
        if (!AppHelper.isPermissionGrantedWithContext(activity)) {
            // A failed check reports through onError, while a missing Activity returns without any
            // signal.
            currentVersion.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        WeixinAuthHelper.loginWeixin(activity, currentVersion);
    }

    @Override
    public void onLogout(Context context, LoginErrorListener listener) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStackManager.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // Unlike onAdFailed, this check takes no Context.
        if (!AppHelper.isPermissionGranted()) {
            // The listener is dereferenced without a null check here, while a missing Activity
            // returns before reaching it.
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.startAlipayAuth(activity, listener);
    }
}
