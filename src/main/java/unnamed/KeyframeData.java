package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Holds the start and end data of a value between two frames
 * @param <T> type of data being animated
 */
public class KeyframeData<T> {

    /** start frame of animation */
    private float startFrame;
    /** end frame of animation */
    private float endFrame;
    /** value of data object at start */
    private T startValue;
    /** value of data object at end */
    private T endValue;
    /** progress of animation at which animation starts */
    private float startProgress;
    /** progress of animation at which animation ends */
    private float endProgress;
    /** tangent representing the animation speed */
    private float tangent;

    /**
     * @return Animation start progress
     */
    public float getStartProgress() {
        return startProgress;
    }

    /**
     * @return Animation end progress
     */
    public float getEndProgress() {
        return endProgress;
    }

    /**
     * Sets the animation values
     * @param startFrame start frame of animation
     * @param endFrame end frame of animation
     * @param startValue animation start value
     * @param endValue animation end value
     * @param startProgress animation start progress
     * @param endProgress animation end progress
     * @param tangent animation speed
     * @return The instance of the object for chaining other methods
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public KeyframeData<T> setValues(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float tangent) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.tangent = tangent;
        return this;
    }

    /**
     * @return end frame of animation
     */
    public float getEndFrame() {
        return endFrame;
    }

    /**
     * @return tangent representing animation speed
     */
    public float getTangent() {
        return tangent;
    }

    /**
     * @return Value at animation start
     */
    public T getStartValue() {
        return startValue;
    }

    /**
     * @return value at animation end
     */
    public T getEndValue() {
        return endValue;
    }

    /**
     * @return start frame of animation
     */
    public float getStartFrame() {
        return startFrame;
    }
}
