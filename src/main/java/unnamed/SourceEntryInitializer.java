/*
 * Registers one ad source with AdLoaderManager when androidx.startup runs this initializer. A
 * subclass supplies the SDK initializer, and create builds a SourceEntry from it plus the loader
 * factory class, then hands the entry over. It declares no dependencies.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

/**
 * 程序启动时（androidx.startup）把一个广告源登记到广告核心：SDK 初始化器与加载器工厂，与广点通、快手的做法相同。
 */
public abstract class SourceEntryInitializer implements Initializer<Boolean> {
    private final Class<? extends AdLoaderFactory> loaderClass;

    protected SourceEntryInitializer(Class<? extends AdLoaderFactory> loaderClass) {
        this.loaderClass = loaderClass;
    }

    /** The source's SDK initializer. */
    protected abstract BaseInitializer newInitializer();

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        SourceEntry entry = new SourceEntry();
        // A fresh initializer is made on every create call; the entry's name comes from its app id
        // and its modifiers from its type.
        BaseInitializer initializer = newInitializer();
        entry.ownerName = initializer.getAppId();
        entry.type = initializer.getClass();
        entry.ownerClass = loaderClass;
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
