/*
 * Fills the 4x1 recharge layout, both as an in-app FrameLayout and as the binder for the widget's
 * RemoteViews. The constructors inflate the layout into this view and call bindContent with the
 * view itself and no callback. RechargeRemoteWidget4x1.refresh calls the same method with its
 * RemoteViews and the provider's callback, so both forms share one binding path.
 */
package com.syvetor.step.deskcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.step.R;

import unnamed.AdCallbackWrapper;
import unnamed.PermissionFlags;
import unnamed.StringDecoder;

/**
 * @description: 4x1规格充值桌面组件UI
 */
public class RechargeRemoteContentView4x1 extends FrameLayout {

    public RechargeRemoteContentView4x1(@NonNull Context context) {
        this(context, null);
    }

    public RechargeRemoteContentView4x1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RechargeRemoteContentView4x1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated layout as this view's child.
        inflate(context, R.layout.recharge_component_view_4x1, this);

        // 设置内容
        bindContent(this, null);
    }

    /**
     * Accepts Object so one method can serve a RemoteViews or a View. Only RemoteViews get
     * visibility and text set, while a View receives nothing beyond the callback. Anything else,
     * null included, returns early without invoking the callback, so a provider waiting on it
     * never pushes.
     */
    public static void bindContent(Object contentView, AdCallbackWrapper<Boolean> commonRunnable) {
        View hostView = null;
        RemoteViews remoteViews = null;

        // When hasPermission returns true the received row is hidden, and its click target then
        // cannot be tapped.
        boolean isLocked = PermissionFlags.hasPermission();
        if (contentView instanceof RemoteViews) {
            remoteViews = (RemoteViews) contentView;
        } else if (contentView instanceof View) {
            hostView = (View) contentView;
        } else {
            return;
        }

        if (remoteViews != null) {
            if (isLocked) {
                remoteViews.setViewVisibility(R.id.wechat_received_rl, GONE);
            } else {
                remoteViews.setViewVisibility(R.id.wechat_received_rl, VISIBLE);
            }
            remoteViews.setTextViewText(R.id.wechat_scan_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.big_wheel_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.get_red_pocket_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.wechat_pay_text_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.received_today_text_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.today_income_num_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.today_income_unit_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteViews.setTextViewText(R.id.withdraw_right_now_tv, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // When reached, the callback always reports true, so the providers' isRefresh check passes
        // for every View or RemoteViews input.
        if (commonRunnable != null) {
            commonRunnable.onResult(true);
        }

    }

}
