/*
 * A FrameLayout that derives its own height from the width it is given and a width-to-height
 * ratio, then lets FrameLayout measure the children.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比（宽/高）决定高度的布局；比例不大于 0 时按普通 FrameLayout 测量。
 */
public class RatioLayout extends FrameLayout {
    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        // Requests a new layout only when the value actually changes.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With ratio 1.5 and a width of 300, the height becomes 200 and is imposed as EXACTLY,
        // replacing the height the parent offered. A ratio or width of zero or less keeps the
        // parent's spec.
        if (ratio > 0 && width > 0) {
            int height = Math.round(width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
