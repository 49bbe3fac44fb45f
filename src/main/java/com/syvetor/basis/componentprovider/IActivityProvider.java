/*
 * Component contract with a single call that passes the provider an ActivityConfig.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.ActivityConfig;

public interface IActivityProvider extends IProvider {
    void updateConfig(ActivityConfig config);
}
