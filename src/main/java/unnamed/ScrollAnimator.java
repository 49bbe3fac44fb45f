package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

/**
 * 滚动动画控制器
 *
 */
public class ScrollAnimator extends ScrollAnimatorBase {

    public ScrollAnimator(@NonNull View listView) {
        super(listView);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createListener(int startValue){
        if (view == null || startValue == 0 || (startValue < 0 && !ScrollUtils.canScrollUp(view)) || (startValue > 0 && !ScrollUtils.canScrollDown(view))) {
            return null;
        }

        this.lastValue = startValue;

        return this;
    }

    /**
     * Scrolls the view by the difference between the animation's current value and the last one.
     *
     * @param animation The animation which was updated.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int currentValue = (Integer) animation.getAnimatedValue();

        try {

            if (view instanceof AbsListView) {
                // request to scroll
                ViewScrollHelper.scrollAbsListBy((AbsListView) view, currentValue - lastValue);
            }
            else {
                view.scrollBy(0, currentValue - lastValue);
            }

        }
        catch (Throwable ignored) {
        }

        lastValue = currentValue;

    }

}
