/*
 * Wraps a list of integer keyframes and, on each createAnimation call, builds a new
 * IntegerKeyframeAnimator over the keyframes held by the base class.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeProvider extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeProvider (List<Keyframe<Integer>> keyframes) {
        super (keyframes);
    }

    @Override
    public AbstractListSource<Integer, Integer> createAnimation () {
        return new IntegerKeyframeAnimator (keyframes);
    }
}
