/*
 * A FrameLayout that wraps one media view. It adds the view to fill the whole layout at
 * construction and keeps a reference, so callers can get the same view back.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包裹广告视频视图的布局：测量尺寸时取其中的视频视图。
 */
public class MediaViewLayout extends FrameLayout {
    private final View mediaView;

    public MediaViewLayout(Context context, View mediaView) {
        super(context);
        this.mediaView = mediaView;
        addView(mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getMediaView() {
        return mediaView;
    }
}
