/*
 * Turns a point keyframe into one that also carries a curved Path from its start point to its end
 * point. The constructor copies the source keyframe's values and keeps that keyframe, so
 * updatePath can read its control points whenever the path is rebuilt.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
  @Nullable private Path path;
  /**
   * Kept only so updatePath can read pathCp1 and pathCp2.
   */
  private final Keyframe<PointF> keyframe;

  public PathKeyframe(final AnimationContext listener, final Keyframe<PointF> keyframe) {
    super(
        listener,
        keyframe.startValue,
        keyframe.endValue,
        keyframe.interpolator,
        keyframe.xInterpolator,
        keyframe.yInterpolator,
        keyframe.startFrame,
        keyframe.endFrame);
    this.keyframe = keyframe;
    // Builds the path right away; it stays null if the points are missing or coincide.
    updatePath();
  }

  @Nullable
  public Path getPath() {
    return path;
  }

  public void updatePath() {
    final boolean arePointsEqual = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    // No curve is built when a point is missing or both points coincide; the previous path is kept.
    if (startValue == null || endValue == null || arePointsEqual) {
      return;
    }
    final PointF endPoint = endValue;
    final PointF startPoint = startValue;
    // The start point, end point and both control points of the source keyframe define the curve.
    this.path = MiscUtils.buildCurvePath(startPoint, endPoint, keyframe.pathCp1, keyframe.pathCp2);
  }
}
