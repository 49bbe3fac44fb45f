/*
 * Ties the Baidu loader class to an AdSdkInitializer: the constructor hands the class to the
 * superclass, and the hook returns the initializer.
 */
package com.talratra.guang.adsource.baidusource;

import unnamed.AdSdkInitializer;
import unnamed.BaiduSourceLoader;
import unnamed.BaseInitializer;
import unnamed.SourceEntryInitializer;

/**
 * 程序启动时（androidx.startup）把百度广告源登记到广告核心：SDK 初始化器与加载器工厂，与广点通、快手的做法相同。
 */
public class BaiduSourceInitializer extends SourceEntryInitializer {
    public BaiduSourceInitializer() {
        super(BaiduSourceLoader.class);
    }

    @Override
    protected BaseInitializer newInitializer() {
        return new AdSdkInitializer();
    }
}
