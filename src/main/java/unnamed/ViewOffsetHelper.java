/*
 * Keeps a View shifted by a target top and left offset, measured from the position it had at its
 * last layout. captureLayout must run after each layout pass to record that position and reapply
 * the targets, because layout puts the view back in place. The setters update a target and move
 * the view at once by the difference.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {

    private final View view;

    private int layoutTop;
    private int layoutLeft;
    private int targetTop;
    private int targetLeft;

    private boolean verticalOffsetEnabled = true;
    private boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();

        // Both targets are reapplied here whether or not their axes are enabled.
        applyOffsets();
    }

    private void applyOffsets() {
        // The current offset is view.getTop() minus layoutTop, so only the difference is applied:
        // with layoutTop 100, top now 110 and targetTop 25, the view moves by 15 to 125. Until
        // captureLayout runs, layoutTop and layoutLeft are 0.
        ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, targetLeft - (view.getLeft() - layoutLeft));

    }

    public boolean setTopAndBottomOffset(int offset) {
        if (verticalOffsetEnabled && targetTop != offset) {
            targetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (horizontalOffsetEnabled && targetLeft != offset) {
            targetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public int getTopAndBottomOffset() {
        return targetTop;
    }

    public int getLeftAndRightOffset() {
        return targetLeft;
    }

    public void setVerticalOffsetEnabled(boolean verticalOffsetEnabled) {
        this.verticalOffsetEnabled = verticalOffsetEnabled;
    }

    public void setHorizontalOffsetEnabled(boolean horizontalOffsetEnabled) {
        this.horizontalOffsetEnabled = horizontalOffsetEnabled;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    public boolean isVerticalOffsetEnabled() {
        return verticalOffsetEnabled;
    }

    public boolean isHorizontalOffsetEnabled() {
        return horizontalOffsetEnabled;
    }

    public boolean setTopAndLeftOffset(int offset, int leftOffset) {
        if (horizontalOffsetEnabled || verticalOffsetEnabled) {
            if (horizontalOffsetEnabled && verticalOffsetEnabled) {
                // The first argument, offset, is compared with and stored in targetLeft, and the
                // second, leftOffset, in targetTop; with one axis disabled, only that enabled
                // axis's argument is used.
                if (this.targetLeft == offset && this.targetTop == leftOffset) {
                    return false;
                } else {
                    this.targetLeft = offset;
                    this.targetTop = leftOffset;
                    applyOffsets();
                    return true;
                }
            } else if (horizontalOffsetEnabled) {
                return setLeftAndRightOffset(offset);
            } else {
                return setTopAndBottomOffset(leftOffset);
            }
        } else {
            return false;
        }
    }
}
