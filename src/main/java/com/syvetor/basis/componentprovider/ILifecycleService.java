/*
 * Component contract that is told when the app moves to the foreground or background, plus a
 * return-page switch.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILifecycleService extends IProvider {
    boolean isReturnPageDisabled();

    void onAppForeground();

    void onAppBackground();
}
