/*
 * Plain FrameLayout that adds only setEnableNestedScroll from AdInfo4, which switches View nested
 * scrolling on or off and returns this so calls can be chained; both constructors just forward.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdInfo4;

/**
 * The app's pull-to-refresh container: holds one content view and passes nested scrolling to it.
 */
public class VipgiftRefreshLayout extends FrameLayout implements AdInfo4 {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AdInfo4 setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }
}
