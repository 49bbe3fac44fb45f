/*
 * Supplies point keyframes to the animation code. It reports itself ready only when the list holds
 * one static keyframe, and createAnimation chooses between two evaluators based on the first
 * keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeProvider implements PageSource<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointKeyframeProvider(List<Keyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public boolean isReady() {
        // Checking size first keeps an empty list from reaching get(0) here.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public AbstractListSource<PointF, PointF> createAnimation() {
        // Only the first keyframe decides the evaluator; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (keyframes.get(0).isStatic()) {
            return new PointFEvaluator2(keyframes);
        }
        return new PathPointEvaluator(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getItems() {
        return keyframes;
    }
}
