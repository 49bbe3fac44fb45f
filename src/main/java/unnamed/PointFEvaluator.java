/*
 * Interpolates between two PointF values for Tween by blending x and y independently with the same
 * fraction.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * This evaluator can be used to perform type interpolation between <code>PointF</code> values.
 */
public class PointFEvaluator extends Tween<PointF> {

    public PointFEvaluator(PointF startValue, PointF endValue) {
        super(startValue, endValue);
    }

    public PointFEvaluator(PointF startValue, PointF endValue, Interpolator interpolator) {
        super(startValue, endValue, interpolator);
    }

    /**
     * Shared across calls, so each interpolate overwrites the previous result; callers that keep a
     * value must copy it.
     */
    private final PointF result = new PointF();

    @Override
    public PointF interpolate(PointF startValue, PointF endValue, float frac) {
        final PointF result = this.result;
        // Both coordinates use Interpolation.lerp with the same frac, so the point moves along the
        // straight segment from start to end.
        result.set(
            Interpolation.lerp(startValue.x, endValue.x, frac),
            Interpolation.lerp(startValue.y, endValue.y, frac)
        );
        return result;
    }
}
