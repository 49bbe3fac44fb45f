/*
 * Animates PointF values across keyframes; each createAnimation call hands the keyframe list to a
 * new PointFEvaluator2.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimator extends BaseKeyframeAnimation<PointF, PointF> {

  public PointFKeyframeAnimator(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public AbstractListSource<PointF, PointF> createAnimation() {
    return new PointFEvaluator2(keyframes);
  }
}
