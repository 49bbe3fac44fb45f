package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class EmptyRefreshListener implements WidgetListener {

    @Override
    public void onRefresh(@NonNull AdInfo4 refreshLayout) {

    }

    @Override
    public void onHeaderPulling(LoadMoreFooter header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStartAnimator(LoadMoreFooter header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(LoaderMarker footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(LoadMoreFooter header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(LoadMoreFooter header, boolean success) {

    }

    @Override
    public void onResult(@NonNull AdInfo4 refreshLayout) {

    }

    @Override
    public void onFooterReleased(LoaderMarker footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(LoaderMarker footer, boolean success) {

    }

    @Override
    public void onStateChanged(@NonNull AdInfo4 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onFooterPulling(LoaderMarker footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }
}
