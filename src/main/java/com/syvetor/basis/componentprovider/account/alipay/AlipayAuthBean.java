/*
 * Plain data holder with two public string fields and no logic; both stay null until assigned.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/** An Alipay authorisation result: the user's Alipay open id and user id. */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;
}
