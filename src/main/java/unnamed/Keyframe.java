/*
 * Holds one animation segment: a start and end value, the frames where it begins and ends, and
 * optional interpolators, either one for the whole value or separate x and y ones. Frames are
 * turned into 0–1 progress relative to the AnimationContext's start frame and duration. Both
 * progress bounds and the unboxed int and float values are computed on first use and cached in
 * fields that start at sentinel constants. A keyframe without a composition covers the whole 0–1
 * range.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class Keyframe<T> {
    @Nullable
    public final T startValue;
    public
    @Nullable
    T endValue;
    public final float startFrame;
    public
    @Nullable
    Float endFrame;
    private final
    @Nullable
    AnimationContext composition;
    /**
     * Caches the unboxed float values. They stay at UNSET_FLOAT until the matching getter first
     * runs.
     */
    private float startFloatValue = UNSET_FLOAT;
    private float endFloatValue = UNSET_FLOAT;
    public final
    @Nullable
    Interpolator interpolator;
    public final
    @Nullable
    Interpolator xInterpolator;
    public final
    @Nullable
    Interpolator yInterpolator;
    /**
     * Caches the unboxed int values, filled on first use by the int getters.
     */
    private int endIntValue = UNSET_INT;
    private int startIntValue = UNSET_INT;
    /**
     * Caches the progress bounds. Float.MIN_VALUE marks a bound as not yet computed.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    private static final int UNSET_INT = 784923401;
    private static final float UNSET_FLOAT = -3987645.8f;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    /**
     * Unboxes endValue once and returns the cached int afterwards. It throws if endValue is null
     * or not an Integer.
     */
    public int getEndIntValue() {
        if (this.startIntValue == UNSET_INT) {
            this.startIntValue = (Integer) this.endValue;
        }
        return this.startIntValue;
    }

    public float getEndFloatValue() {
        if (this.endFloatValue == UNSET_FLOAT) {
            this.endFloatValue = (Float) this.endValue;
        }
        return this.endFloatValue;
    }

    /**
     * True only when none of the three interpolators is set, as with the single-value constructor.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * The range is half-open. With bounds 0.25 and 0.75, progress 0.75 is outside, so it falls to
     * the following keyframe.
     */
    public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Builds a fixed keyframe that has the same start and end value and no composition, so its
     * progress always spans 0 to 1.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        // Uses the widest possible frames, so this keyframe is not bounded by any real frame.
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public Keyframe(AnimationContext composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(AnimationContext composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(
            AnimationContext composition, @Nullable T startValue, @Nullable T endValue,
            @Nullable Interpolator interpolator,
            @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
            float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Example: a composition with start frame 0 and 100 frames of duration, and a keyframe with
     * startFrame 25, gives (25 - 0) / 100 = 0.25. The result is cached after the first call.
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress =
                    (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    /**
     * Unboxes startValue once and caches it. A null or non-Integer startValue throws here.
     */
    public int getStartIntValue() {
        if (endIntValue == UNSET_INT) {
            endIntValue = (Integer) startValue;
        }

        return endIntValue;
    }

    /**
     * Adds the frame span to the start progress: with endFrame 75 in the example above, 0.25 + 50
     * / 100 = 0.75. Because the result is cached, changing the public endFrame after the first
     * call has no effect.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A keyframe without an end frame runs to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationProgress =
                        (endFrame - startFrame) / composition.getDurationFrames();
                endProgress =
                        startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Unboxes startValue as a Float on first call. It throws if startValue is null or not a Float.
     */
    public float getStartFloatValue() {
        if (startFloatValue == UNSET_FLOAT) {
            startFloatValue = (Float) startValue;
        }

        return startFloatValue;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
                + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator
                + '}';
    }
}
