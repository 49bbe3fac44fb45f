/*
 * Component contract returning two ids and the launch activity's name as strings.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppService extends IProvider {
    String getProviderId();

    String getPrimaryId();

    String getLaunchActivityName();
}
