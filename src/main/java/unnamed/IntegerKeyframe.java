/*
 * A Tween over Integer values: the constructors pass start, end and an optional Interpolator to
 * Tween, and each interpolation step delegates to Interpolation.interpolate.
 */
package unnamed;

import android.view.animation.Interpolator;

public class IntegerKeyframe extends Tween<Integer> {

    /**
     * Creates a tween using the provided start and end values.
     */
    public IntegerKeyframe(Integer start, Integer end) {
        super(start, end);
    }

    public IntegerKeyframe(Integer start, Integer end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    @Override
    public Integer interpolate(Integer startValue, Integer endValue, float progress) {
        return Interpolation.interpolate(startValue, endValue, progress);
    }
}
