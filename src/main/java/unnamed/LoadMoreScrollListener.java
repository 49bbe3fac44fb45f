/*
 * Scroll listener that pauses an ImageLoader while a list is dragged or flung, each case gated by
 * its own flag, and resumes it whenever scrolling stops, then forwards every scroll callback to an
 * optional wrapped listener.
 */
package unnamed;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 滚动监听器，根据滚动状态暂停或恢复加载
 */
public class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    /**
     * Must be non-null: every change to the idle state calls resume on it without a check.
     */
    private ImageLoader callback; // 加载回调
    private final boolean loadOnDrag; // 拖拽滚动时是否暂停
    private final boolean loadOnFling; // 快速滑动时是否暂停
    private final AbsListView.OnScrollListener delegate;

    public LoadMoreScrollListener(ImageLoader callback, boolean loadOnDrag, boolean loadOnFling) {
        this(callback, loadOnDrag, loadOnFling, null);
    }

    public LoadMoreScrollListener(ImageLoader callback, boolean loadOnDrag, boolean loadOnFling,
                                  AbsListView.OnScrollListener delegate) {
        this.callback = callback;
        this.loadOnDrag = loadOnDrag;
        this.loadOnFling = loadOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 停止滚动时恢复
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Resume is unconditional, so loading restarts on idle even when neither flag
                // caused a pause.
                callback.resume();
                break;
            // 快速滑动
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (loadOnFling) {
                    callback.pause();
                }
                break;
            // 正在滚动，手指还在屏幕上触碰着
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (loadOnDrag) {
                    callback.pause();
                }
                break;

            default:
                break;
        }
        // The delegate sees the state change after the loader has been paused or resumed; a null
        // delegate, as set by the three-argument constructor, is skipped.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

}
