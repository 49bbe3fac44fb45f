/*
 * Interpolates PointF keyframe values using separate x and y progress, and lets an installed value
 * callback override the result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFEvaluator2 extends TypedListAdapter<PointF> {
  /** Re-usable {@link PointF} to avoid allocations. */
  private final PointF tempPoint = new PointF();

  public PointFEvaluator2(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    // Uses the same progress for both axes.
    return getSplitValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override
  public PointF getSplitValue(Keyframe<PointF> keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    // A keyframe missing either endpoint cannot be interpolated, so it fails here instead of in
    // the arithmetic below.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;

    // A null result from the callback falls through to the linear interpolation below.
    if (valueCallback != null) {
      @SuppressWarnings("ConstantConditions")
      PointF value =
          valueCallback.getInterpolatedValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startPoint,
              endPoint,
              keyframeProgress,
              getLinearProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    // Each axis is interpolated linearly on its own. For example, start (0, 10), end (100, 20), x
    // progress 0.5 and y progress 0.25 give (50, 12.5).
    tempPoint.set(
        startPoint.x + xKeyframeProgress * (endPoint.x - startPoint.x),
        startPoint.y + yKeyframeProgress * (endPoint.y - startPoint.y));
    // The shared tempPoint is returned, so each fallback call overwrites the previous result;
    // callers that keep a value must copy it.
    return tempPoint;
  }
}
