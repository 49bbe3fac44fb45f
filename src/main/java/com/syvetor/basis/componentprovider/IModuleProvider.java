/*
 * Component contract with an initialize step, a support check and access to its DebugModel. The
 * member getProvider in ComponentManager returns it.
 */
package com.syvetor.basis.componentprovider;

import com.talratra.guang.debugtools.model.DebugModel;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IModuleProvider extends IProvider {
    void initialize();

    boolean isSupported();

    DebugModel getDebugModel();
}
