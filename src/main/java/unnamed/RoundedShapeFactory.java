package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedShapeFactory {
    public static GradientDrawable createRoundRect(int cornerRadius, int strokeColor, boolean fill, int strokeWidth) {
        long in = System.currentTimeMillis();
        float[] radii = {
                cornerRadius, cornerRadius, // 左上角
                cornerRadius, cornerRadius, // 右上角
                cornerRadius, cornerRadius, // 右下角
                cornerRadius, cornerRadius  // 左下角
        };
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radii); // 设置圆角半径
        shape.setColor(fill ? strokeColor : Color.TRANSPARENT); // 设置填充颜色
        shape.setStroke(fill ? 0 : strokeWidth, strokeColor);
        long out = System.currentTimeMillis();
        long time = out - in;
        if (time > 1705386684269L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shape;
    }

}
