/*
 * Produces an integer for the current point of a keyframe animation. It takes the active keyframe
 * and its interpolated progress, lets an optional value callback override the result, and
 * otherwise interpolates between the keyframe's start and end integers.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimator extends TypedListAdapter<Integer> {

  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());
  }

  @SuppressWarnings("WeakerAccess")
  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are required because the callback and the default interpolation each need them, so
    // a keyframe missing either one fails immediately.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value = valueCallback.getInterpolatedValue(
          keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress,
          getLinearProgress(),
          getProgress());
      // A null from the callback means no override, so control falls through to the default
      // interpolation.
      if (value != null) {
        return value;
      }
    }

    return Interpolation.lerp(keyframe.getStartIntValue(), keyframe.getEndIntValue(), keyframeProgress);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Boxes the int result so generic callers get the same value as getIntValue.
    return getIntValue(keyframe, keyframeProgress);
  }

}
