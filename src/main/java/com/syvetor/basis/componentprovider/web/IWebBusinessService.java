package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's web business: the interface its web pages call. */
public interface IWebBusinessService extends IProvider {
}
