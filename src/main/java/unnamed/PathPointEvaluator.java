/*
 * Evaluates a point-valued animation along each keyframe's Path. A registered value callback may
 * supply the point; otherwise the path is sampled at keyframeProgress of its length. The returned
 * PointF is one reused instance, so callers must copy it to keep a value.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointEvaluator extends TypedListAdapter<PointF> {

  private final PointF point = new PointF();
  private final float[] pos = new float[2];
  private final PathMeasure pathMeasure = new PathMeasure();
  private PathKeyframe cachedKeyframe;

  public PathPointEvaluator(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
    Path path = pathKeyframe.getPath();
    if (path == null) {
      // A keyframe without a path yields its start value with no interpolation.
      return keyframe.startValue;
    }

    if (valueCallback != null) {
      PointF startPoint = keyframe.startValue;
      PointF endPoint = keyframe.endValue;
      PointF customValue =
          valueCallback.getInterpolatedValue(
              pathKeyframe.startFrame,
              pathKeyframe.endFrame,
              startPoint,
              endPoint,
              getLinearProgress(),
              keyframeProgress,
              getProgress());
      if (customValue != null) {
        return customValue;
      }
    }

    // The PathMeasure is reset only when the keyframe changes, so consecutive frames on the same
    // keyframe reuse the measured path.
    if (cachedKeyframe != pathKeyframe) {
      pathMeasure.setPath(path, false);
      cachedKeyframe = pathKeyframe;
    }
    // For example, a path of length 200 at progress 0.25 is sampled at distance 50. The tangent is
    // not needed, so it is passed null.
    pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, pos, null);
    point.set(pos[0], pos[1]);
    return point;
  }
}
