/*
 * Builds a GradientDrawable rounded rectangle with the same radius on all four corners, either
 * filled solid in the given colour or drawn as an outline over a transparent body.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedShapeFactory {
    public static GradientDrawable createRoundRect(int cornerRadius, int strokeColor, boolean fill, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        // Radii come as x,y pairs per corner, so eight equal values give circular corners of
        // cornerRadius pixels.
        float[] radii = {
                cornerRadius, cornerRadius, // 左上角
                cornerRadius, cornerRadius, // 右上角
                cornerRadius, cornerRadius, // 右下角
                cornerRadius, cornerRadius  // 左下角
        };
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radii); // 设置圆角半径
        shape.setColor(fill ? strokeColor : Color.TRANSPARENT); // 设置填充颜色
        // With fill true, the stroke width is forced to 0 and strokeWidth is ignored; with fill
        // false and strokeWidth 2, the result is a 2-pixel outline in strokeColor.
        shape.setStroke(fill ? 0 : strokeWidth, strokeColor);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // Elapsed milliseconds are printed only above this fixed threshold; the drawable is
        // returned either way.
        if (elapsed > 1705386684269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shape;
    }

}
