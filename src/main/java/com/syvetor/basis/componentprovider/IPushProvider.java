/*
 * Push component contract whose only call, init, takes the Application.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushProvider extends IProvider {
    void init(Application application);
}
