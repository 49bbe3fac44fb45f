/*
 * Tweens a Float by handing each progress value to Interpolation.lerp. The constructor that takes
 * an interpolator passes it on to the Tween base.
 */
package unnamed;

import android.view.animation.Interpolator;

public class FloatTween extends Tween<Float>{

    public FloatTween(Float start, Float end) {
        super(start, end);
    }

    public FloatTween(Float start, Float end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    @Override
    public Float interpolate(Float start, Float end, float progress) {
        return Interpolation.lerp(start, end, progress);
    }
}
