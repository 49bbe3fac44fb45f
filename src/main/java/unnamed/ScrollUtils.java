/*
 * Answers whether a view, or the view under a touch point in a nested hierarchy, can scroll
 * vertically. canScrollUp and canScrollDown test one view, using canScrollVertically on API 14 and
 * above and list positions or scrollY below it. The nested checks walk down through the children
 * that contain the point, moving it into each child's coordinates with isPointInChild. They stop
 * with false at a visible view that can scroll in the blocking direction, or at a child tagged
 * "fixed".
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollUtils{

    /**
     * public 方法，可以给调用者使用
     */
    public static boolean canScrollUp(@NonNull View view) {
        // Below API 14, an AbsListView is judged by its first visible position and its first
        // child's top against the top padding; other views by scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction means toward the top of the content.
            return view.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final int childCount = absListView.getChildCount();
                return childCount > 0
                        && (absListView.getLastVisiblePosition() < childCount - 1
                        || absListView.getChildAt(childCount - 1).getBottom() > absListView
                        .getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }


    /**
     * The result comes from the deepest child hit by point, with point in view's coordinates; at
     * that level it is self or whether the view can scroll up. Children are tested from index 0,
     * and the first containing the point wins. Each offset is undone after recursion, so the
     * caller's PointF ends where it started.
     */
    public static boolean canScrollNested(@NonNull View view, PointF point, boolean self){
        if(canScrollDown(view)&&view.getVisibility() == View.VISIBLE) return false;

        if (view instanceof ViewGroup&&point!=null) {
            // When ViewScrollHelper reports the view as blocked, its children are not searched and
            // the view answers for itself.
            if(!ViewScrollHelper.isScrollBlocked(view)){
                final ViewGroup viewGroup = (ViewGroup) view;
                final int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = viewGroup.getChildAt(i);
                    PointF pointF = new PointF();
                    if (isPointInChild(viewGroup, child, point.x, point.y,pointF)) {
                        if("fixed".equals(child.getTag())) return false;
                        point.offset(pointF.x, pointF.y);
                        final boolean canScroll = ScrollUtils.canScrollNested(child,point,self);
                        point.offset(-pointF.x, -pointF.y);
                        return canScroll;
                    }
                }
            }
        }
        return self || canScrollUp(view);
    }

    public static boolean isPointInChild(@NonNull View parent, @NonNull View child, float pX, float pY,PointF point){
        // Children that are not VISIBLE never take the point.
        if(child.getVisibility()!=View.VISIBLE) return false;
        float[] floats = new float[]{pX,pY};
        // Parent coordinates become child coordinates by adding the parent's scroll and
        // subtracting the child's layout position; x 50 with scrollX 0 and left 20 gives 30,
        // inside a 100-wide child.
        floats[0] += (parent.getScrollX() - child.getLeft());
        floats[1] += (parent.getScrollY() - child.getTop());
        boolean inChild = floats[0] >= 0 && floats[1] >= 0 && floats[0] < child.getWidth() && floats[1] < child.getHeight();
        // point receives the delta, here -20, which callers add to move into the child and
        // subtract to move back.
        if (inChild&&point!=null) point.set(floats[0] - pX, floats[1] - pY);
        return inChild;
    }

    public static boolean canScrollNestedReverse(@NonNull View view, PointF point){
        if(canScrollUp(view)&&view.getVisibility() == View.VISIBLE) return false;
        if (view instanceof ViewGroup&&point!=null) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            // Children are scanned from last to first, so the one drawn on top wins where siblings
            // overlap; unlike canScrollNested, there is no scroll-block check.
            for (int i = childCount; i > 0; i--) {
                final View child = viewGroup.getChildAt(i-1);
                PointF pointF = new PointF();
                if (isPointInChild(viewGroup, child, point.x, point.y,pointF)) {
                    if("fixed".equals(child.getTag())) return false;
                    point.offset(pointF.x, pointF.y);
                    final boolean canScroll = ScrollUtils.canScrollNestedReverse(child, point);
                    point.offset(-pointF.x, -pointF.y);
                    return canScroll;
                }
            }
        }
        // Reaching here means no visible child under the point stopped the walk, so the answer is
        // true.
        return true;
    }
}
