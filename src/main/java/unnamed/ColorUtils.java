/*
 * Static helpers for Android colour ints that interpolate two colours channel by channel, replace
 * or scale the alpha byte, and format a colour through a pattern string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {
    public static int withAlpha(@ColorInt int color, float alpha) {
        // The alpha is set from full opacity, for example 0.5 gives 255 * 0.5 = 127 after
        // truncation.
        return applyAlpha(color, alpha, true);
    }

    public static String toHexString(@ColorInt int color) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

    public static int blendColors(@ColorInt int colorA, @ColorInt int colorB, float ratio) {
        // The ratio is clamped to 0..1, so 0 returns colorA and 1 returns colorB.
        float factor = StringUtils5.clampFloat(ratio, 0.0f, 1.0f);
        int alphaA = Color.alpha(colorA);
        int alphaB = Color.alpha(colorB);
        int redA = Color.red(colorA);
        int redB = Color.red(colorB);
        int greenA = Color.green(colorA);
        int greenB = Color.green(colorB);
        int blueA = Color.blue(colorA);
        int blueB = Color.blue(colorB);
        // Each channel is interpolated linearly, for example 0 to 255 at 0.5 gives 127.
        int a = (int) ((alphaB - alphaA) * factor) + alphaA;
        int r = (int) ((redB - redA) * factor) + redA;
        int g = (int) ((greenB - greenA) * factor) + greenA;
        int b = (int) ((blueB - blueA) * factor) + blueA;
        return Color.argb(a, r, g, b);
    }

    public static int applyAlpha(@ColorInt int color, float alpha, boolean fullAlpha) {
        // When fullAlpha is false, the colour's own alpha is scaled instead, for example 200 * 0.5
        // = 100.
        int existingAlpha = fullAlpha ? 255 : Color.alpha(color);
        // The mask keeps the RGB bits and the scaled alpha is shifted into the top byte.
        return color & 16777215 | (0 | (((int) (existingAlpha * alpha)) << 24));
    }

}
