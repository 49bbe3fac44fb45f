/*
 * Wraps a list of integer keyframes and, on request, builds an IntegerKeyframeAnimation over the
 * same keyframes held by the base class.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }


    @Override
    public AbstractListSource<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
