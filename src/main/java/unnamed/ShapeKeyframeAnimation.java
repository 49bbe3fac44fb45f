package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData> {

  // Used for caching.
  private final ShapeData tempShapeData;

  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
    final ShapeData initialShapeData = keyframes.get(0).startValue;
    final int numShapes = initialShapeData != null ? initialShapeData.getPointCount() : 0;
    tempShapeData = new ShapeData(new float[numShapes], new int[numShapes]);
  }

  @Override
  public ShapeData getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    tempShapeData.interpolateBetween(
        keyframe.startValue, keyframe.endValue, keyframeProgress);
    return tempShapeData;
  }
}
