/*
 * RemoteViews for the 4x1 recharge layout that wires four tappable areas to
 * WidgetPolytechnicActivity and delegates text and visibility to RechargeRemoteContentView4x1.
 * Every click intent targets the same activity with its own action and request code, 1 to 4, so
 * the system keeps four separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one's
 * extras when views are rebuilt. Each PendingIntent creation sits between two PushAutoTrackHelper
 * hooks given the same context, request code, intent and flags. If a request code or flag changes,
 * all three calls must change together.
 */
package com.syvetor.step.deskcomponent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.syvetor.step.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AdCallbackWrapper;
import unnamed.StringDecoder;

/**
 * @description: 4x1规格充值桌面组件对应 RemoteViews
 */
public class RechargeRemoteWidget4x1 extends BaseWidgetRemoteViews {

    public RechargeRemoteWidget4x1(Context context) {
        // Uses the same layout as RechargeRemoteContentView4x1, so the ids bound there and clicked
        // here resolve against one view tree.
        super(context.getPackageName(), R.layout.recharge_component_view_4x1);

        // 领取微信红包点击事件
        Intent wechatReceivedIntent = new Intent();
        wechatReceivedIntent.setClass(context, WidgetPolytechnicActivity.class);
        wechatReceivedIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The hook before getActivity and the one after it take identical arguments, so the
        // tracking sees the same request as the system.
        PushAutoTrackHelper.hookIntentGetActivity(context, 1, wechatReceivedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent wechatReceivedPendingIntent = PendingIntent.getActivity(context, 1, wechatReceivedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(wechatReceivedPendingIntent, context, 1, wechatReceivedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This row can be set GONE by bindContent, which also removes it as a tap target.
        setOnClickPendingIntent(R.id.wechat_received_rl, wechatReceivedPendingIntent);

        // 扫一扫点击事件
        Intent wechatScanIntent = new Intent();
        wechatScanIntent.setClass(context, WidgetPolytechnicActivity.class);
        wechatScanIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetActivity(context, 2, wechatScanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent wechatScanPendingIntent = PendingIntent.getActivity(context, 2, wechatScanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(wechatScanPendingIntent, context, 2, wechatScanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.wechat_scan_ll, wechatScanPendingIntent);

        // 大转盘点击事件
        Intent bigwheelIntent = new Intent();
        bigwheelIntent.setClass(context, WidgetPolytechnicActivity.class);
        bigwheelIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetActivity(context, 3, bigwheelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent bigwheelPendingIntent = PendingIntent.getActivity(context, 3, bigwheelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(bigwheelPendingIntent, context, 3, bigwheelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.big_wheel_ll, bigwheelPendingIntent);

        // 抢红包点击事件
        Intent getRedPocketIntent = new Intent();
        getRedPocketIntent.setClass(context, WidgetPolytechnicActivity.class);
        getRedPocketIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        PushAutoTrackHelper.hookIntentGetActivity(context, 4, getRedPocketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent getRedPocketPendingIntent = PendingIntent.getActivity(context, 4, getRedPocketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(getRedPocketPendingIntent, context, 4, getRedPocketIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.get_red_pocket_ll, getRedPocketPendingIntent);
    }

    /**
     * 远程 UI 刷新
     *
     * @param result 刷新回调
     */
    @Override
    public void refresh(final AdCallbackWrapper<Boolean> result) {
        // Binding runs synchronously and calls result.onResult(true) before returning, so a
        // provider pushes these views immediately.
        RechargeRemoteContentView4x1.bindContent(this, result);
    }
}
