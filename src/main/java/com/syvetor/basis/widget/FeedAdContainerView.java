/*
 * Hosts ad views inside this FrameLayout and places each one at a window position given from
 * outside. addAdView attaches a view, updateAdPosition turns window coordinates into this
 * container's own and then shows, hides or moves the view, and removeAdView detaches it. The
 * location array is a scratch buffer that every position update reuses.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 覆盖在网页上的信息流广告层：按网页给出的位置（像素，相对本视图在窗口中的位置）摆放各个广告视图。
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * Duration in milliseconds of the animated move used when updateAdPosition is called with
     * smooth set.
     */
    private static final long SMOOTH_MILLIS = 150;
    private final int[] location = new int[2];

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 加入一个广告视图，宽度不大于 0 时铺满。 */
    public void addAdView(int width, ViewGroup adView) {
        // A view that still has a parent must be detached first, because ViewGroup.addView throws
        // IllegalStateException for it; this also lets an ad move here from another container.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        LayoutParams lp = new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(adView, lp);
    }

    /** 把广告视图移到窗口坐标 (left, top)；transparent 时隐藏，smooth 时带动画移动。 */
    public void updateAdPosition(ViewGroup adView, int left, int top, boolean transparent, boolean smooth) {
        // Views that are not children here, such as ones never added or already removed, are
        // ignored.
        if (adView.getParent() != this) return;
        getLocationInWindow(location);
        // Window coordinates minus this view's own window offset give child coordinates; e.g. a
        // container at window (0, 200) and a target of (40, 500) give x 40, y 300.
        float x = left - location[0];
        float y = top - location[1];
        adView.setVisibility(transparent ? View.INVISIBLE : View.VISIBLE);
        if (smooth) {
            adView.animate().x(x).y(y).setDuration(SMOOTH_MILLIS).start();
        } else {
            adView.setX(x);
            adView.setY(y);
        }
    }

    /** 移除一个广告视图；transparent 时先隐藏再移除。 */
    public void removeAdView(ViewGroup adView, boolean transparent) {
        if (adView == null || adView.getParent() != this) return;
        if (transparent) {
            adView.setVisibility(View.INVISIBLE);
        }
        removeView(adView);
    }
}
