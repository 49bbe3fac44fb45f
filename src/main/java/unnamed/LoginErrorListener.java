/*
 * Reports the outcome of an authorization: a success with its AlipayAuthBean, a cancel, or an
 * error message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * 支付宝授权登录结果
 */
public interface LoginErrorListener {

    void onSuccess(AlipayAuthBean alipayAuthBean);

    void onCancel();

    void onError(String message);
}
