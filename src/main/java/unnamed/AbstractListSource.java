package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.L;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListSource<K, A> {

    public interface Keyframes<T> {

        /**
         * @return The current keyframe that is set with {@link #updateProgress(float)}.
         */
        Keyframe<T> getCurrentKeyframe();

        /**
         * Informs the keyframes that the animation progress has changed.
         *
         * @return True if listeners should be notified of a value change. False otherwise.
         */
        boolean updateProgress(float progress);

        /**
         * Check whether the last update progress falls in current keyframe.
         *
         * @return True if the last update progress falls in current keyframe.
         */
        boolean isCachedProgress(float start);

        @FloatRange(from = 0f, to = 1f) float getStartProgress();
        @FloatRange(from = 0f, to = 1f) float getEndProgress();
        boolean isEmpty();
    }

    public static final class EmptyKeyframes<T> implements Keyframes<T> {
        private EmptyKeyframes() {}
        @Override public boolean isEmpty() {
            return true;
        }
        @Override public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }
        @Override public float getStartProgress() {
            return 0;
        }
        @Override public float getEndProgress() {
            return 1;
        }
        @Override public boolean updateProgress(float progress) {
            return false;
        }
        @Override public boolean isCachedProgress(float start) {
            throw new IllegalStateException("not implemented");
        }
    }

    public static final class SingleKeyframe<T> implements Keyframes<T> {
        @NonNull private final Keyframe<T> keyframe;

        private float cachedProgress = -1f;

        public SingleKeyframe(List<? extends Keyframe<T>> keyframes) {
            keyframe = keyframes.get(0);
        }

        @Override public boolean isEmpty() {
            return false;
        }

        @Override public Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override public float getStartProgress() {
            return keyframe.getStartProgress();
        }
        @Override public float getEndProgress() {
            return keyframe.getEndProgress();
        }
        @Override public boolean updateProgress(float progress) {
            return !keyframe.isStatic();
        }
        @Override public boolean isCachedProgress(float progress) {
            if (cachedProgress == progress) {
                return true;
            }
            cachedProgress = progress;
            return false;
        }
    }

    public static final class MultiKeyframes<T> implements Keyframes<T> {
        private final List<? extends Keyframe<T>> keyframes;
        @NonNull private Keyframe<T> currentKeyframe;
        @Nullable private Keyframe<T> previousKeyframe = null;
        private float previousProgress = -1f;

        public MultiKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            currentKeyframe = findKeyframe(0f);
        }

        @Override public boolean isEmpty() {
            return false;
        }

        @NonNull
        @Override public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override public float getEndProgress() {
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override public boolean updateProgress(float progress) {
            if (currentKeyframe.containsProgress(progress)) {
                return !currentKeyframe.isStatic();
            }

            currentKeyframe = findKeyframe(progress);
            return true;
        }

        @Override public boolean isCachedProgress(float progress) {
            if (previousKeyframe == currentKeyframe && previousProgress == progress) {
                return true;
            }
            previousKeyframe = currentKeyframe;
            previousProgress = progress;
            return false;
        }

        private Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> newKeyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= newKeyframe.getStartProgress()) {
                return newKeyframe;
            }

            for (int i = keyframes.size() - 2; i >= 1; i--) {
                newKeyframe = keyframes.get(i);
                if (currentKeyframe == newKeyframe) {
                    continue;
                }
                if (newKeyframe.containsProgress(progress)) {
                    return newKeyframe;
                }
            }
            return keyframes.get(0);
        }
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    private boolean destroyed = false;
    private final Keyframes<K> keyframes;
    @Nullable public ValueCallback2<A> valueCallback;
    public float progress = 0f;
    // Cache the last value so that we don't recalculate if progress hasn't changed for the value.
    @Nullable private A lastValue = null;

    // Cached start and end progress of all keyframes.
    private float cachedStartProgress = -1f;
    private float cachedEndProgress = -1f;

    public AbstractListSource(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = createKeyframes(keyframes);
    }

    private static <T> Keyframes<T> createKeyframes(List<? extends Keyframe<T>> keyTracks) {
        if (keyTracks.isEmpty()) {
            return new EmptyKeyframes<>();
        }
        if (keyTracks.size() == 1) {
            return new SingleKeyframe<>(keyTracks);
        }
        return new MultiKeyframes<>(keyTracks);
    }

    public void addListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns the current keyframe's progress as a percentage (in the range [0, 1]) or 0 if
     * the animation is destroyed or the current keyframe is static.
     */
    public float getLinearProgress() {
        if (destroyed) {
            return 0f;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress()
                - keyframe.getStartProgress());
    }

    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0;
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        // Pulse an update when subscribed progress updates.
        if (keyframes.updateProgress(progress)) {
            notifyListeners();
        }
    }

    public float getProgress() {
        return progress;
    }

    @FloatRange(from = 0f, to = 1f)
    private float getStartProgress() {
        if (cachedStartProgress == -1f) {
            cachedStartProgress = keyframes.getStartProgress();
        }
        return cachedStartProgress;
    }

    @FloatRange(from = 0f, to = 1f)
    public float getEndProgress() {
        if (cachedEndProgress == -1f) {
            cachedEndProgress = keyframes.getEndProgress();
        }
        return cachedEndProgress;
    }

    public Keyframe<K> getCurrentKeyframe() {
        L.beginSection("");
        Keyframe<K> keyframe = keyframes.getCurrentKeyframe();
        L.endSection("");
        return keyframe;
    }

    /**
     * Takes the value between 0 and 1 representing the progress of the animation
     * and returns the corresponding animation keyframe value. value will be between
     * the start value and end value of the keyframe depending on the progress
     * of the animation.
     */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    /**
     * Get the value to be used by an animation.
     */
    public A getCurrentValue() {
        float linearProgress = getLinearProgress();
        if (valueCallback == null && keyframes.isCachedProgress(linearProgress)) {
            return lastValue;
        }
        Keyframe<K> keyframe = getCurrentKeyframe();
        A value;
        if (keyframe.xInterpolator != null && keyframe.yInterpolator != null) {
            // Support separate x/yInterpolators.
            float xInterpolation = keyframe.xInterpolator.getInterpolation(linearProgress);
            float yInterpolation = keyframe.yInterpolator.getInterpolation(linearProgress);
            value =  getSplitValue(keyframe, linearProgress, xInterpolation, yInterpolation);
        } else {
            value = getValue(keyframe, getInterpolatedProgress());
        }
        lastValue = value;
        return value;
    }

    public A getSplitValue(Keyframe<K> keyframe, float linearProgress, float xInterpolation,
                    float yInterpolation) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Set a value callback for this animation. This can be used to adjust the value of
     * a property for a specific content dynamically.
     */
    public void setValueCallback(@Nullable ValueCallback2<A> valueCallback) {
        if (this.valueCallback != null) {
            this.valueCallback.setListener(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setListener(this);
        }
    }

    /**
     * To be called when the deferrable animation can no longer be used.
     */
    public void markDestroyed() {
        destroyed = true;
    }

}
