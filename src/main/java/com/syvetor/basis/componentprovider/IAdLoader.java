/*
 * Ad-loading component contract. Both load calls return an AdViewHolder and take a RequestBuilder3
 * listener. showAd takes such a holder, an activity and JSON parameters.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import unnamed.AdLoaderManager3;
import unnamed.AdViewHolder;
import unnamed.RequestBuilder3;

public interface IAdLoader extends IProvider {
    AdViewHolder loadSizedAd(Activity activity, JSONObject params, RequestBuilder3 listener);

    AdViewHolder loadAd(AdLoaderManager3 request, RequestBuilder3 listener);

    void showAd(Activity activity, JSONObject params, AdViewHolder ad);
}
