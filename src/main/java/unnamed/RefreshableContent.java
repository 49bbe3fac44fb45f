/*
 * Contract that a refresh layout uses to reach its content. It covers whether refresh or load-more
 * is allowed, moving the content by an offset over a duration, binding views, forwarding touches
 * and building an animator update listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * An interface representing a refresh layout's content.
 */
public interface RefreshableContent {
    @NonNull View getView();                        // 获取主体View

    void setScrollBoundaryDecider(ViewCheck boundary);

    boolean canRefresh();
    boolean canLoadMore();

    @NonNull View getFooterView();
    /**
     * The offset and duration ask for a move, and cuurentOffset passes the current position along
     * with them.
     */
    void moveContent(int offset, int duration, int cuurentOffset);

    void bindContent(ContentViewHolder holder, View indicator, View additionalScroll);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    void handleTouch(MotionEvent e);           // 分发触摸事件

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int kickBack);
}
