package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IActivityProvider extends IProvider {
}
