/*
 * Supplies a value for an animated property, either fixed through setValue or computed by a
 * subclass that overrides getValue. getInterpolatedValue loads the frames and progress values into
 * the one KeyframeData made by the constructor and passes the result of setValues to getValue.
 * setValue notifies the attached listener, if any, so it can refresh.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback2<T> {
    private final KeyframeData<T> valueProvider;
    @Nullable
    private AbstractListSource<?, ?> listener;
    @Nullable
    public T value = null;

    public ValueCallback2() {
        this.valueProvider = new KeyframeData<>();
    }

    public ValueCallback2(@Nullable T value) {
        this.valueProvider = new KeyframeData<>();
        this.value = value;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        if (this.listener != null) {
            this.listener.notifyListeners();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setListener(@Nullable AbstractListSource<?, ?> baseLayer) {
        this.listener = baseLayer;
    }

    /**
     * By default this ignores the frame data and returns the stored value.
     */
    @Nullable
    public T getValue(KeyframeData<T> frameData) {
        return this.value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getInterpolatedValue(float baseStartFrame, float baseEndFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return this.getValue(this.valueProvider.setValues(baseStartFrame, baseEndFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }
}
