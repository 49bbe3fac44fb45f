/*
 * Ad SDK component contract. It covers setup through init and launch (each given the Application
 * and an ActivityConfig), an on-off switch, the OAID, SDK version queries, a per-unit availability
 * check, and three calls that turn an AdLoaderManager3 request into an AdViewHolder.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;

import unnamed.ActivityConfig;
import unnamed.AdLoaderManager3;
import unnamed.AdViewHolder;
import unnamed.RequestBuilder3;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAdProvider extends IProvider {
    void init(Application application, ActivityConfig config);

    void launch(Application application, ActivityConfig config);

    void setAdEnabled(Application application, boolean enabled);

    void setOaid(String oaid);

    int getSDKVersionCode();

    String getSdkVersionName();

    boolean isAdAvailable(String unitId);

    AdViewHolder loadSplashAd(AdLoaderManager3 request, RequestBuilder3 listener);

    AdViewHolder createAdRequest(AdLoaderManager3 request);

    AdViewHolder createFeedAd(AdLoaderManager3 request);
}
