/*
 * Supplies float animation values as the keyframe interpolation plus a fixed offset held in the
 * inherited value field.
 */
package unnamed;

import androidx.annotation.NonNull;

public class FloatValueCallback extends ValueCallback2<Float> {
    public FloatValueCallback() {
    }

    public FloatValueCallback(@NonNull Float value) {
        super(value);
    }

    /**
     * Returns the static value; throws if none was set.
     */
    public Float getStaticValue(KeyframeData<Float> kfData) {
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor , " +
                    "call setValue, or override getValue.");
        }
        return value;
    }

    @Override
    public Float getValue(KeyframeData<Float> kfData) {
        // Uses the keyframe's end progress rather than an interpolated progress, and throws
        // through getStaticValue when no value was ever provided.
        return Interpolation.lerp(kfData.getStartValue() , kfData.getEndValue() ,  kfData.getEndProgress())  + getStaticValue(kfData);
    }
}
