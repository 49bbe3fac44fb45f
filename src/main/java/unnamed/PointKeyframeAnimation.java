/*
 * Describes a gradient's keyframes. Each call to createAnimation builds a new
 * ShapeKeyframeAnimation over the same keyframe list, so every caller gets its own animation
 * object.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/** An animatable gradient: its keyframes animate through {@link ShapeKeyframeAnimation}. */
public class PointKeyframeAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {

    public PointKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public AbstractListSource<GradientColor, GradientColor> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
