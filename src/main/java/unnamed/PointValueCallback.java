/*
 * Computes a point by interpolating a keyframe's start and end points, then adding a fixed offset
 * taken from the stored value.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointValueCallback extends ValueCallback2<PointF> {
  /**
   * A single reused PointF is returned by every getValue call, so callers must copy it before the
   * next call.
   */
  private final PointF result = new PointF();

  public PointValueCallback() {
    super();
  }
  public PointValueCallback(@NonNull PointF staticValue) {
    super(staticValue);
  }

  @NonNull
  public PointF getStaticValue( KeyframeData<PointF> state) {
    if (this.value == null)
      throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    return this.value;
  }

  @Override
  public final PointF getValue(KeyframeData<PointF> keyFrameData) {
    // Both axes use getEndProgress as the fraction; e.g. start (0,0), end (10,20) and progress 0.5
    // give (5,10), and an offset (1,1) then gives (6,11).
    result.set(
            Interpolation.lerp(keyFrameData.getStartValue().x, keyFrameData.getEndValue()
                    .x, keyFrameData.getEndProgress())
            , Interpolation.lerp(keyFrameData.getStartValue().y, keyFrameData.getEndValue()
                    .y, keyFrameData.getEndProgress()));

    @NonNull  PointF offset = getStaticValue(keyFrameData);
    result.set(result.x + offset.x, result.y + offset.y);
    return result;
  }
}
