/*
 * Combines two float animations into one PointF animation. It has no keyframes of its own, so each
 * progress change is forwarded to the x and y animations. Their current values are copied into one
 * shared point before listeners are told. Every getter returns that same mutable point.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/** A point animated by two separate animations, one for x and one for y. */
public class SplitPointAnimation extends AbstractListSource<PointF, PointF> {

    private final PointF point = new PointF();
    private final AbstractListSource<Float, Float> xAnimation;
    private final AbstractListSource<Float, Float> yAnimation;

    public SplitPointAnimation(AbstractListSource<Float, Float> xAnimation, AbstractListSource<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Fills the point from both child animations at once, since the empty keyframe list gives
        // no value by itself.
        setProgress(getProgress());
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getCurrentValue(), yAnimation.getCurrentValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public PointF getCurrentValue() {
        return point;
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return point;
    }
}
