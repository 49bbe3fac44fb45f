/*
 * Pairs CsjSourceLoader with an AdSdkAdapter, which is returned as the BaseInitializer, so it must
 * stay a subtype of it.
 */
package com.talratra.guang.adsource.csjsource;

import unnamed.AdSdkAdapter;
import unnamed.BaseInitializer;
import unnamed.CsjSourceLoader;
import unnamed.SourceEntryInitializer;

/**
 * 程序启动时（androidx.startup）把穿山甲广告源登记到广告核心：SDK 初始化器与加载器工厂，与广点通、快手的做法相同。
 */
public class CsjSourceInitializer extends SourceEntryInitializer {
    public CsjSourceInitializer() {
        super(CsjSourceLoader.class);
    }

    @Override
    protected BaseInitializer newInitializer() {
        return new AdSdkAdapter();
    }
}
