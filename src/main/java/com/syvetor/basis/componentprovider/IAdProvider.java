package com.syvetor.basis.componentprovider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAdProvider extends IProvider {
    void setAdEnabled(Application application, boolean enabled);

    void setOaid(String oaid);

    int getSDKVersionCode();

    String getSdkVersionName();

    boolean isAdAvailable(String unitId);
}
