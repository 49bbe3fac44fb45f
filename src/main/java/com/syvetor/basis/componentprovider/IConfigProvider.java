/*
 * Configuration component contract: a nullable Boolean flag, channel and ad channel names, a
 * change notice, and a data sync.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IConfigProvider extends IProvider {
    Boolean getFlagOverride();

    void notifyConfigChanged();

    String getChannel();

    String getAdChannel();

    void syncData();
}
