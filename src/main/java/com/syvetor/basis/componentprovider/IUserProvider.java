/*
 * User component contract returning a UserInfo2 and a user identifier string.
 */
package com.syvetor.basis.componentprovider;

import unnamed.UserInfo2;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUserProvider extends IProvider {
    UserInfo2 getUserInfo();

    String getUserIdentifier();
}
