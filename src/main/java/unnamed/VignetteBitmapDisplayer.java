/*
 * Shows a loaded bitmap as a rounded drawable from the parent displayer with a dark elliptical
 * vignette over it. display accepts only targets wrapping an ImageView and passes on the inherited
 * corner radius and margin. VignetteDrawable rebuilds its shader on every bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {
    public VignetteBitmapDisplayer(int roundPixels, int margin) {
        super(roundPixels, margin);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
    }

    public static class VignetteDrawable extends RoundedDrawable {
        public VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Clear to 70% of the radius, then fading to half-transparent black at the edge.
            // Because the matrix scales y by 0.7, the center y is first divided by 0.7 so it lands
            // back at the middle, and the circle becomes a vertically flattened ellipse. Example:
            // a 200 by 400 drawRect gives center (100, 285.7) and radius 130, shown as center
            // (100, 200) with half-axes 130 and 91.
            RadialGradient radialGradient = new RadialGradient(drawRect.centerX(), 1.0f *
                    drawRect.centerY() / 0.7f,
                    1.3f * drawRect.centerX(),
                    new int[]{0, 0, 0x7f000000},
                    new float[]{0.0f, 0.7f, 1.0f},
                    Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1f, 0.7f);
            radialGradient.setLocalMatrix(matrix);
            // Rebuilt on each bounds change because it depends on drawRect; the gradient is drawn
            // over the inherited shader.
            paint.setShader(new ComposeShader(shader, radialGradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
