/*
 * Supplies an Integer for an animated value by interpolating between keyframe endpoints and adding
 * a fixed value.
 */
package unnamed;

public class IntegerValueCallback extends ValueCallback2<Integer> {
    public Integer getStaticValue(KeyframeData<Integer> keyframe) {
        Integer num = (Integer) this.value;
        if (num != null) {
            return num;
        }
        throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }

    @Override
    public Integer getValue(KeyframeData<Integer> keyframes) {
        // If lerp yields 15 and the static value is 3, the result is 18; a null static value
        // throws after lerp has run.
        return Integer.valueOf(Interpolation.lerp(keyframes.getStartValue().intValue(), keyframes.getEndValue().intValue(), keyframes.getEndProgress()) + getStaticValue(keyframes).intValue());
    }
}
