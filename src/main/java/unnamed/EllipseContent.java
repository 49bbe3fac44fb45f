/*
 * Builds the outline of an animated ellipse as an android Path for a Lottie drawable. Two keyframe
 * animations supply its current extent and its offset. The constructor attaches both animations to
 * the layer and listens to them, and any change clears a cached path and asks the drawable to
 * redraw. getPath rebuilds lazily from four cubic Bezier curves, moves the shape into place, then
 * lets the collected simultaneous trim paths cut it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathProvider, AbstractListSource.AnimationListener, CompositeListener {
  /**
   * The standard factor for approximating a quarter circle with one cubic Bezier, about
   * 4/3·(√2−1).
   */
  private static final float KAPPA = 0.55228f;

  private final String name;
  private final LottieDrawable lottieDrawable;
  private final AbstractListSource<?, PointF> positionAnimation;
  private final AbstractListSource<?, PointF> sizeAnimation;
  private final RepeaterModel ellipse;

  /**
   * True while path matches the current animation values; invalidate clears it.
   */
  private boolean pathValid;
  private final Path path = new Path();
  private final ShapeList pathCollector = new ShapeList();

  public EllipseContent(
      LottieDrawable lottieDrawable, BaseLayer layer, RepeaterModel ellipse) {
    this.name =  ellipse.getName();
    this.lottieDrawable = lottieDrawable;
    this.positionAnimation = ellipse.getTransform().createAnimation();
    this.sizeAnimation = ellipse.getOffset().createAnimation();
    this.ellipse = ellipse;
    layer.addAnimation(positionAnimation);
    layer.addAnimation(sizeAnimation);
    positionAnimation.addListener(this);
    sizeAnimation.addListener(this);
  }

  @Override public String getName() {
    return name;
  }

  private void invalidate() {
    pathValid = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    Interpolation.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
    // Properties are matched by identity against the PropertyKeys constants, and any other
    // property is ignored; the unchecked cast relies on the caller passing a PointF callback.
    if (property == PropertyKeys.pointC) {
      positionAnimation.setValueCallback((ValueCallback2<PointF>) callback);
    } else if (property == PropertyKeys.pointE) {
      sizeAnimation.setValueCallback((ValueCallback2<PointF>) callback);
    }
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void resolveDependencies(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    // Only trim paths placed before this shape that trim simultaneously are collected; this shape
    // also listens to them, so a trim change rebuilds the path.
    for (int i = 0; i < contentsBefore.size(); i++) {
      NamedNode content = contentsBefore.get(i);
      if (content instanceof PathShape) {
        PathShape trimPath = (PathShape)content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          pathCollector.addShape(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }
    path.reset();

    // A hidden ellipse yields an empty path, cached as valid so later calls skip the rebuild.
    if (ellipse.isHidden()) {
      pathValid = true;
      return path;
    }

    // The value of positionAnimation supplies width and height. Example: 100 by 50 gives halfW 50,
    // halfH 25, cpw ≈ 27.61 and cph ≈ 13.81.
    PointF size = positionAnimation.getCurrentValue();

    float w = size.x;
    float h = size.y;
    float halfW = w / 2f;
    float halfH = h / 2f;
    float cpw = (w * KAPPA) / 2;
    float cph = (h * KAPPA) / 2;
    path.reset();
    // Both branches start at the top point (0, -halfH); reversed runs left, bottom, right,
    // otherwise right, bottom, left, which changes only the direction trim paths follow.
    if (ellipse.isReversed()) {
      path.moveTo(0, -halfH);
      path.cubicTo(0 - cpw, -halfH, -halfW, 0 - cph, -halfW, 0);
      path.cubicTo(-halfW, 0 + cph, 0 - cpw, halfH, 0, halfH);
      path.cubicTo(0 + cpw, halfH, halfW, 0 + cph, halfW, 0);
      path.cubicTo(halfW, 0 - cph, 0 + cpw, -halfH, 0, -halfH);
    } else {
      path.moveTo(0, -halfH);
      path.cubicTo(0 + cpw, -halfH, halfW, 0 - cph, halfW, 0);
      path.cubicTo(halfW, 0 + cph, 0 + cpw, halfH, 0, halfH);
      path.cubicTo(0 - cpw, halfH, -halfW, 0 + cph, -halfW, 0);
      path.cubicTo(-halfW, 0 - cph, 0 - cpw, -halfH, 0, -halfH);
    }

    // The ellipse is built centred on the origin, and the value of sizeAnimation then shifts it
    // into place.
    PointF position = sizeAnimation.getCurrentValue();
    path.offset(position.x, position.y);
    path.close();

    // Trimming runs after the offset and close, on the finished outline.
    pathCollector.applyTo(path);
    pathValid = true;
    return path;
  }
}
