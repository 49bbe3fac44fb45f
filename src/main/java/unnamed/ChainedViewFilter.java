/*
 * Decides whether a view may be shown or clicked. When a delegate is set, it answers both
 * questions. Otherwise the answers come from ScrollUtils nested-scroll checks made with the anchor
 * point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedViewFilter implements ViewCheck {

    public ViewCheck delegate;
    public PointF anchor;
    /**
     * Passed only to the click check; the show check does not use it.
     */
    public boolean strict = true;

    @Override
    public boolean canShow(View target) {
        if (delegate != null) {
            return delegate.canShow(target);
        }

        // decide canShow base on canScroll
        return ScrollUtils.canScrollNestedReverse(target, anchor);
    }

    @Override
    public boolean canClick(View target) {
        if (delegate != null) {
            return delegate.canClick(target);
        }

        // decide canClick base on canScroll
        return ScrollUtils.canScrollNested(target, anchor, strict);
    }
}
