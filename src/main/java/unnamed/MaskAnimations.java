package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
  private final List<Mask> masks;
  private final List<AbstractListSource<ShapeData, Path>> maskPaths;
  private final List<AbstractListSource<Integer, Integer>> maskOpacities;

  /**
   * 通过 masks 参数创建一个 MaskAnimation 对象，该对象可以保存遮罩的路径和透明度动画信息。
   * @param masks 包含遮罩信息的列表
   */
  public MaskAnimations(List<Mask> masks) {
    this.masks = masks;
    maskPaths = new ArrayList<>(masks.size()); // 初始化遮罩路径列表
    maskOpacities = new ArrayList<>(masks.size()); // 初始化遮罩透明度列表

    for (int i = 0; i < masks.size(); i++) {
      maskPaths.add(masks.get(i).getMaskPath().createAnimation()); // 获取第 i 个遮罩的路径动画信息并添加到路径列表中
      maskOpacities.add(masks.get(i).getOpacity().createAnimation()); // 获取第 i 个遮罩的透明度动画信息并添加到透明度列表中
    }
  }

  /**
   * 获取包含遮罩透明度信息的列表
   * @return 遮罩透明度列表
   */
  public List<AbstractListSource<Integer, Integer>> getMaskOpacities() {
    return maskOpacities;
  }

  /**
   * 获取包含遮罩路径信息的列表
   * @return 遮罩路径列表
   */
  public List<AbstractListSource<ShapeData, Path>> getMaskPaths() {
    return maskPaths;
  }

  /**
   * 获取包含所有遮罩信息的列表
   * @return 遮罩信息列表
   */
  public List<Mask> getMasks() {
    return masks;
  }
}
