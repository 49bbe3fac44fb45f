/*
 * Text-document keyframe adapter that holds each keyframe's start document until progress reaches
 * exactly 1, when a non-null end document takes over instead.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class AdInfoProvider extends TypedListAdapter<DocumentData> {

  public AdInfoProvider(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }
}
