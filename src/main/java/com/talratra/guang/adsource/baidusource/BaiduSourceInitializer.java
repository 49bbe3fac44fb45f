package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderManager;
import unnamed.AdSdkInitializer;
import unnamed.BaiduSourceLoader;
import unnamed.SourceEntry;

/**
 * 程序启动时（androidx.startup）把百度广告源登记到广告核心：SDK 初始化器与加载器工厂，与广点通、快手的做法相同。
 */
public class BaiduSourceInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        SourceEntry entry = new SourceEntry();
        AdSdkInitializer initializer = new AdSdkInitializer();
        entry.ownerName = initializer.getAppId();
        entry.type = AdSdkInitializer.class;
        entry.ownerClass = BaiduSourceLoader.class;
        entry.modifiers = initializer.getType();
        AdLoaderManager.registerEntry(entry);
        return Boolean.TRUE;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
