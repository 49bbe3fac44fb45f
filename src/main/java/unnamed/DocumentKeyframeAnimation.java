package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentKeyframeAnimation extends KeyframeListValue<DocumentData, DocumentData> {
   public DocumentKeyframeAnimation(List<FrameEntry<DocumentData>> keyframes) {
      super(keyframes);
   }
   @Override
   public AdInfoProvider getValue() {
      return new AdInfoProvider(this.value);
   }
}
