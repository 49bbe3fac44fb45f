/*
 * A Lottie layer that draws nothing and reports empty bounds, so it stays in the layer tree
 * without taking any space.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class EmptyLayer extends BaseLayer {
   public EmptyLayer(LottieDrawable drawable, Layer layer) {
      super(drawable, layer);
   }

   @Override
   public void getBounds(RectF bounds, Matrix matrix, boolean applyParents) {
      super.getBounds(bounds, matrix, applyParents);
      // Overwrites whatever the base class computed, though the base call still runs first.
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
   }

   @Override
   public void draw(Canvas canvas, Matrix matrix, int alpha) {
   }
}
