/*
 * Keyframe animation over Vector2D values, built from keyframes or a fixed empty value.
 * createAnimation wraps the inherited keyframes in a PointKeyframeAnimation2.
 */
package unnamed;

import java.util.List;

public class Vector2DKeyframeAnimation extends BaseKeyframeAnimation<Vector2D, Vector2D> {
  public Vector2DKeyframeAnimation(List<Keyframe<Vector2D>> keyframes) {
    super(keyframes);
  }

  public Vector2DKeyframeAnimation(Vector2D emptyValue) {
    super(emptyValue);
  }

  @Override public AbstractListSource<Vector2D, Vector2D> createAnimation() {
    return new PointKeyframeAnimation2(keyframes);
  }
}
