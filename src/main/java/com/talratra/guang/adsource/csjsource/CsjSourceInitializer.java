package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderManager;
import unnamed.AdSdkAdapter;
import unnamed.CsjSourceLoader;
import unnamed.SourceEntry;

/**
 * 程序启动时（androidx.startup）把穿山甲广告源登记到广告核心：SDK 初始化器与加载器工厂，与广点通、快手的做法相同。
 */
public class CsjSourceInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        SourceEntry entry = new SourceEntry();
        AdSdkAdapter initializer = new AdSdkAdapter();
        entry.ownerName = initializer.getAppId();
        entry.type = AdSdkAdapter.class;
        entry.ownerClass = CsjSourceLoader.class;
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
