/*
 * Account component contract: logout, an account id, and a boxed Boolean flag that can be null.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAccountProvider extends IProvider {
    void logout();

    Boolean getMemberOverride();

    String getAccountId();
}
