/*
 * Implements WidgetListener with every callback left empty: refresh, result, state change, and the
 * movement, release, animation and finish events of footers and loaders. It can be passed wherever
 * a listener is required, or subclassed so that only the needed events are overridden.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class EmptyRefreshListener implements WidgetListener {

    @Override
    public void onRefresh(@NonNull AdInfo4 refreshLayout) {

    }

    @Override
    public void onFooterMoving(LoadMoreFooter header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterAnimatorStart(LoadMoreFooter header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onLoaderAnimatorStart(LoaderMarker footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleasing(LoadMoreFooter header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(LoadMoreFooter header, boolean success) {

    }

    @Override
    public void onResult(@NonNull AdInfo4 refreshLayout) {

    }

    @Override
    public void onLoaderReleasing(LoaderMarker footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onLoaderFinish(LoaderMarker footer, boolean success) {

    }

    /**
     * Ignores transitions between RefreshState values, so nothing reacts to the layout's state
     * changes through this listener.
     */
    @Override
    public void onStateChanged(@NonNull AdInfo4 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onLoaderMoving(LoaderMarker footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }
}
