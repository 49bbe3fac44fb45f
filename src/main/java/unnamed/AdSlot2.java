/*
 * Keyframe animation of Float values that builds a FloatAnimation over its own keyframes.
 */
package unnamed;

import java.util.List;

public class AdSlot2 extends BaseKeyframeAnimation<Float, Float> {

  public AdSlot2(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override public AbstractListSource<Float, Float> createAnimation() {
    return new FloatAnimation(keyframes);
  }
}
