package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebViewLifecycle;

/** The app's web business: the interface its web pages call. */
public interface IWebBusinessService extends IProvider {

    /** The object whose JS-API methods the web page screen registers on its web view. */
    WebViewLifecycle getWebInterface();
}
