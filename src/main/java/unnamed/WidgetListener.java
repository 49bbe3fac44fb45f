/*
 * Joins AdStatsContract and StateChangeListener2 with callbacks for a LoadMoreFooter and a
 * LoaderMarker, each reported when its animator starts, on release, on finish with a success flag,
 * and while moving with drag state, percent, offset and height bounds.
 */
package unnamed;

public interface WidgetListener extends AdStatsContract, StateChangeListener2 {
    void onFooterAnimatorStart(LoadMoreFooter loadMoreFooter, int height, int maxDragHeight);

    void onFooterReleasing(LoadMoreFooter loadMoreFooter, int height, int maxDragHeight);

    void onFooterFinish(LoadMoreFooter loadMoreFooter, boolean success);

    void onFooterMoving(LoadMoreFooter loadMoreFooter, boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onLoaderAnimatorStart(LoaderMarker loaderMarker, int height, int extendHeight);

    void onLoaderReleasing(LoaderMarker loaderMarker, int height, int extendHeight);

    void onLoaderFinish(LoaderMarker loaderMarker, boolean success);

    void onLoaderMoving(LoaderMarker loaderMarker, boolean isDragging, float percent, int offset, int height, int extendHeight);
}
