/*
 * Interpolates Lottie gradient colors between keyframes. It reuses one GradientColor, sized from
 * the first keyframe's start value, instead of allocating a new one each frame.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class ShapeKeyframeAnimation extends TypedListAdapter<GradientColor> {

  // Used for caching.
  private final GradientColor tempGradientColor;

  public ShapeKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
    final GradientColor initialGradientColor = keyframes.get(0).startValue;
    final int numShapes = initialGradientColor != null ? initialGradientColor.getSize() : 0;
    tempGradientColor = new GradientColor(new float[numShapes], new int[numShapes]);
  }

  @Override
  public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
    tempGradientColor.lerp(
        keyframe.startValue, keyframe.endValue, keyframeProgress);
    // Every call returns the same instance, so a caller must copy it to keep a value past the next
    // call.
    return tempGradientColor;
  }
}
