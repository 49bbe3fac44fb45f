/*
 * Animation source with no keyframes whose value comes entirely from the value callback. The fixed
 * value is passed as both start and end, and the current progress goes straight to the callback.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SimpleValueAnimation<K, A> extends AbstractListSource<K, A> {
  private final A value;

  public SimpleValueAnimation(ValueCallback2<A> valueCallback) {
    this(valueCallback, null);
  }

  public SimpleValueAnimation(ValueCallback2<A> valueCallback, @Nullable A value) {
    super(Collections.<Keyframe<K>>emptyList());
    setValueCallback(valueCallback);
    this.value = value;
  }

  /**
   * Listeners are skipped while no callback is set, since nothing could produce a value for them.
   */
  @Override public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }

  @Override public float getEndProgress() {
    return 1;
  }

  /**
   * Frames are passed as 0, and the same linear progress fills all three progress slots, so the
   * callback alone decides the result.
   */
  @Override public A getCurrentValue() {
    //noinspection ConstantConditions
    return valueCallback.getInterpolatedValue(0, 0, value, value, getLinearProgress(),
        getLinearProgress(), getLinearProgress());
  }

  @Override public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getCurrentValue();
  }
}
