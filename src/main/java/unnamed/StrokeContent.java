/*
 * Draws one shape stroke of a Lottie layer, passing the stroke's cap, join and numeric stroke
 * values to BaseContent and keeping its own name, hidden flag and opacity animation. The
 * constructor subscribes to the opacity animation and adds it to the layer, so the layer advances
 * it and each change triggers an update here. addValueCallback lets callers override the opacity
 * value or install a color filter driven by a callback. draw skips hidden strokes, sets the
 * paint's color and optional color filter, then leaves the drawing to BaseContent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class StrokeContent extends BaseContent {
  private final BaseLayer baseLayer;
  private final String name;
  private final boolean hidden;
  private final AbstractListSource<Integer, Integer> opacityAnimation;

  @Nullable
  private AbstractListSource<ColorFilter, ColorFilter> colorFilterAnimation;

  public StrokeContent(LottieDrawable drawable, BaseLayer baseLayer, ShapeStroke stroke) {
    super(drawable, baseLayer, stroke.l11llI().toPaintCap(),
        stroke.ii11iiIIl1().toPaintJoin(), stroke.iillllllII(),
        stroke.lll11I1i1i(), stroke.lliI111(), stroke.llIii11Ii(),
        stroke.I11ii1());

    this.baseLayer = baseLayer;
    name = stroke.i1il11Illi();
    hidden = stroke.IiliIi1li1();
    opacityAnimation = stroke.i1ii().iIll11I();
    // Registered as listener so each animation frame notifies this content.
    opacityAnimation.addUpdateListener(this);
    baseLayer.addAnimation(opacityAnimation);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable ValueCallback2<T> callback) {
    super.addValueCallback(property, callback);

    // Keys are compared by identity, so only the exact PropertyKeys constants match.
    if (property == PropertyKeys.OPACITY) {
      opacityAnimation.setValueCallback((ValueCallback2<Integer>) callback);
    } else if (property == PropertyKeys.COLOR_FILTER) {
      // The previous color filter animation is detached from the layer before being replaced.
      if (colorFilterAnimation != null) {
        baseLayer.removeAnimation(colorFilterAnimation);
      }

      // A null callback clears the color filter animation; draw then leaves whatever filter the
      // paint last had in place.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new SimpleValueAnimation(callback);
        colorFilterAnimation.addUpdateListener(this);
        baseLayer.addAnimation(opacityAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke draws nothing, not even through BaseContent.
    if (hidden) {
      return;
    }
    paint.setColor(((ColorAnimation) opacityAnimation).currentValue());
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }
}
