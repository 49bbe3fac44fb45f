/*
 * Starts a login through the LoginPayService module found in ModuleRegistry and turns its outcome
 * into listener calls. On finish, an AlipayAuthBean carrying the item's name as aliUserId goes to
 * onSuccess. On an error, or when no module is registered, onError receives a message.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权登录：交给支付宝模块（LoginPayService），结果转成 AlipayAuthBean 交给调用方
 */
public class AlipayAuthHelper {

    public static void startAlipayAuth(Activity activity, final LoginErrorListener listener) {
        LoginPayService payService = ModuleRegistry.getModule(LoginPayService.class);
        if (payService == null) {
            listener.onError("alipay module not registered");
            return;
        }
        payService.login(activity, true, new TaskListener() {
            @Override
            public void onTaskFinished(NamedItem namedItem) {
                AlipayAuthBean bean = new AlipayAuthBean();
                // A null item still counts as success, just with aliUserId left null.
                bean.aliUserId = namedItem != null ? namedItem.getName() : null;
                listener.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }
}
