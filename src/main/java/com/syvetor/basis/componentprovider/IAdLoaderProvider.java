/*
 * Component contract with a preload step that takes the Application and a flush call that takes no
 * arguments.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAdLoaderProvider extends IProvider {
    void preload(Application application);

    void flush();
}
