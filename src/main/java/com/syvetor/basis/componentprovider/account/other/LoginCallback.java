/*
 * onLogin carries exactly one of three LOGIN_STYLE values, while onError carries no detail about
 * what went wrong.
 */
package com.syvetor.basis.componentprovider.account.other;

/** Result of a login the account provider starts: which way the user logs in, or that it failed. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN,
        ALIPAY,
        PHONE
    }

    void onLogin(LOGIN_STYLE style);

    void onError();
}
