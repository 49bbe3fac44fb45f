/*
 * Produces integer values for a keyframe list. An installed value callback may supply the value;
 * otherwise the start and end values are blended at the current progress.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends TypedListAdapter<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @SuppressWarnings("WeakerAccess")
  public int currentValue() {
    return interpolate(getCurrentKeyframe(), getInterpolatedProgress());
  }

  /**
   * Progress goes through Interpolation.clamp with bounds 0 and 1 before blending, while the
   * callback receives the raw keyframeProgress; either null endpoint throws before the callback is
   * consulted.
   */
  public int interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // A callback result takes priority, but a null result falls through to the default blend
    // instead of being returned.
    if (valueCallback != null) {
      //noinspection ConstantConditions
      Integer value =
              valueCallback.getInterpolatedValue(
                      keyframe.startFrame,
                      keyframe.endFrame,
                      keyframe.startValue,
                      keyframe.endValue,
                      keyframeProgress,
                      getLinearProgress(),
                      getInterpolatedProgress());
      if (value != null) {
        return value;
      }
    }

    // 根据进度计算属性值
    int result =
            ColorBlender.blend(
                    Interpolation.clamp(keyframeProgress, 0f, 1f),
                    keyframe.startValue,
                    keyframe.endValue);

    return result;
  }

  /**
   * The second argument is used as keyframe progress, so the adapter's generic lookup simply
   * routes to interpolate.
   */
  @Override
  public Integer getValue(Keyframe<Integer> keyFrame, float interpolatORPreFrame) {
    return interpolate(keyFrame, interpolatORPreFrame);
  }
}
