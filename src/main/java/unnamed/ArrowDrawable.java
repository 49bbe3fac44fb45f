/*
 * Draws a downward-pointing arrow that fills the drawable's bounds with the inherited paint, and
 * rebuilds the outline Path only when the bounds size changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends ColorPaintDrawable {
    private Path path = new Path();
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // The path is cached per size. Rebuilding traces nine points: the tip at bottom centre,
        // two head wings reaching the side midpoints, and a shaft of width l rising to the top
        // edge.
        if(cachedWidth != width || cachedHeight != height) {
            // Shaft width is 30/225 of the width in integer math. For example, width 225 gives l =
            // 30, dx ≈ 21.2 and dy ≈ 42.4.
            int l = width * 30 / 225;
            float dx = (float) (Math.sin(Math.PI / 4) * l);
            float dy = (float) (l / Math.sin(Math.PI / 4));

            path.reset();
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(dx, height / 2 - dx);
            path.lineTo(width / 2 - l / 2, height - dy - l / 2);
            path.lineTo(width / 2 - l / 2, 0);
            path.lineTo(width / 2 + l / 2, 0);
            path.lineTo(width / 2 + l / 2, height - dy - l / 2);
            path.lineTo(width - dx, height / 2 - dx);
            path.lineTo(width, height / 2);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
