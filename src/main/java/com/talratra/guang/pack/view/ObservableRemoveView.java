/*
 * A plain View whose only job is to report its own detach. A caller can place it in a container to
 * learn when that container leaves the window.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不可见的哨兵视图：被移出窗口时（所在页面或容器被移除）通知监听者。
 */
public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public interface OnRemoveListener {
        void onRemove();
    }

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Fires on every detach, so a view that is detached and reattached reports more than once.
        // The listener stays set afterward.
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
