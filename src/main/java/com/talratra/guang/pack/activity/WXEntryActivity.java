/*
 * Receives WeChat callbacks: each intent, whether it arrives at creation or later, goes to the
 * WeChat API handler, which calls onReq or onResp. Responses are passed on to the WxApi module
 * together with the current tempFrom, and the page finishes in every case.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppSdk;
import unnamed.ModuleRegistry;
import unnamed.WxApi;

/**
 * 微信回调页：把微信的授权、分享、支付结果交给 WxApi 模块，按发起时记下的 tempFrom（登录或分享）分发
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static and read as it stands by onResp: whatever was set last is what gets dispatched, and 0
     * if it was never set.
     */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an SDK config the app id passed on is null.
        String appId = AppSdk.getConfig() != null ? AppSdk.getConfig().getWxAppId() : null;
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxApi wxApi = ModuleRegistry.getModule(WxApi.class);
        // When no WxApi module is registered the response is dropped, but the page still closes.
        if (wxApi != null) {
            wxApi.onWxResp(tempFrom, resp);
        }
        finish();
    }
}
