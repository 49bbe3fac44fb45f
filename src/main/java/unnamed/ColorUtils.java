package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int withAlpha(@ColorInt int color, float alpha) {
        return applyAlpha(color, alpha, true);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

    public static int blendColors(@ColorInt int colorA, @ColorInt int colorB, float ratio) {
        float factor = StringUtils5.clampFloat(ratio, 0.0f, 1.0f);
        int a1 = Color.alpha(colorA);
        int a2 = Color.alpha(colorB);
        int b1 = Color.red(colorA);
        int b2 = Color.red(colorB);
        int c1 = Color.green(colorA);
        int c2 = Color.green(colorB);
        int d1 = Color.blue(colorA);
        int d2 = Color.blue(colorB);
        int a = (int) ((a2 - a1) * factor) + a1;
        int r = (int) ((b2 - b1) * factor) + b1;
        int g = (int) ((c2 - c1) * factor) + c1;
        int b = (int) ((d2 - d1) * factor) + d1;
        return Color.argb(a, r, g, b);
    }

    public static int applyAlpha(@ColorInt int color, float alpha, boolean fullAlpha) {
        int existingAlpha = fullAlpha ? 255 : Color.alpha(color);
        return color & 16777215 | (0 | (((int) (existingAlpha * alpha)) << 24));
    }

}
