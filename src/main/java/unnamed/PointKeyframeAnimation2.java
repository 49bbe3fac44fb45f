/*
 * Computes the 2D point for a keyframe at a given progress. A value callback may supply the point;
 * otherwise each axis is interpolated into a single reused vector.
 */
package unnamed;

import java.util.List;

public class PointKeyframeAnimation2 extends TypedListAdapter<Vector2D> {
    /**
     * Reused for each result, so a returned vector is overwritten by the next getValue call;
     * callers must copy it to keep it.
     */
    private final Vector2D firstValue = new Vector2D();

    public PointKeyframeAnimation2(List<Keyframe<Vector2D>> keyframes) {
        super(keyframes);
    }

    @Override
    public Vector2D getValue(Keyframe<Vector2D> keyframe, float keyframeProgress) {
        // A keyframe missing either end value cannot be interpolated.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        Vector2D startValue = keyframe.startValue;
        Vector2D endValue = keyframe.endValue;

        // A null from the callback falls through to plain interpolation.
        if (this.valueCallback != null) {
            Vector2D value = this.valueCallback.getInterpolatedValue(
                    keyframe.startFrame,
                    keyframe.endFrame,
                    startValue,
                    endValue,
                    keyframeProgress,
                    getLinearProgress(),
                    getProgress());
            if (value != null) {
                return value;
            }
        }

        // Each axis goes through Interpolation.lerp on its own with the same progress.
        firstValue.set(
                Interpolation.lerp(startValue.getX(), endValue.getX(), keyframeProgress),
                Interpolation.lerp(startValue.getY(), endValue.getY(), keyframeProgress));
        return firstValue;
    }
}
