/*
 * Combines two separately animatable dimensions into one point value. It is ready only when both
 * dimensions are, and its animation pairs the animations built from each dimension into a
 * SplitPointAnimation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Contains animatable x and y dimensions.
 */
public class AnimatableSplitDimensionPathValue implements PageSource<PointF, PointF> {

    private final AdSlot2 xDimension;
    private final AdSlot2 yDimension;

    public AnimatableSplitDimensionPathValue(AdSlot2 xDimension, AdSlot2 yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public boolean isReady() {
        return xDimension.isReady() && yDimension.isReady();
    }

    @Override
    public AbstractListSource<PointF, PointF> createAnimation() {
        return new SplitPointAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getItems() {
        // No combined keyframe list exists, since each dimension keeps its own keyframes, so
        // callers must use createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
