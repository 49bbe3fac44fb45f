/*
 * Abstract drawable base that owns one public filled, anti-aliased Paint (light gray at first) and
 * forwards color, alpha and color-filter changes to it, leaving draw() for subclasses to render
 * with that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {

    public Paint paint;

    public ColorPaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent is reported whatever the paint's alpha is, so the drawable is never assumed
        // to cover what lies beneath it.
        return PixelFormat.TRANSLUCENT;
    }

}
