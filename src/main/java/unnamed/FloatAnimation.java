/*
 * Turns the current keyframe and its interpolated progress into a float. A registered value
 * callback can override the result; otherwise the value is interpolated linearly between the
 * keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class FloatAnimation extends TypedListAdapter<Float> {

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        Keyframe<Float> keyframe = this.getCurrentKeyframe();
        float progress = this.getInterpolatedProgress();
        return interpolate(keyframe, progress);
    }

    /**
     * Throws when either endpoint is null, even if a callback is set; a callback returning null
     * falls through to lerp, e.g. start 0, end 10, progress 0.25 gives 2.5.
     */
    public float interpolate(Keyframe<Float> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        } else if (this.valueCallback != null) {
            Float value = this.valueCallback.getInterpolatedValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, this.getLinearProgress(), this.getInterpolatedProgress());
            if (value != null) {
                return value;
            }
        }

        return Interpolation.lerp(keyframe.getStartFloatValue(), keyframe.getEndFloatValue(), progress);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return this.interpolate(keyframe, keyframeProgress);
    }
}
