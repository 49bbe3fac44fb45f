/*
 * Blends two packed ARGB colors by a ratio. Red, green and blue are interpolated in linear light
 * through the sRGB transfer functions below, alpha is interpolated directly, and the result is
 * repacked into one int.
 */
package unnamed;

public class ColorBlender {

    /**
     * Ratio 0 gives startColor's channels and 1 gives endColor's. For example, halfway between
     * opaque black and opaque white gives 188 per channel, not 128, because the midpoint is taken
     * in linear light.
     */
    public static int blend(float ratio, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }

        float sA = (startColor >> 24 & 255) / 255f;
        float sR = toLinear((startColor >> 16 & 255) / 255f);
        float sG = toLinear((startColor >> 8 & 255) / 255f);
        float sB = toLinear((startColor & 255) / 255f);

        float eA = (endColor >> 24 & 255) / 255f;
        float eR = toLinear((endColor >> 16 & 255) / 255f);
        float eG = toLinear((endColor >> 8 & 255) / 255f);
        float eB = toLinear((endColor & 255) / 255f);

        float r = toSrgb(sR + (eR - sR) * ratio) * 255f;
        float g = toSrgb(sG + (eG - sG) * ratio) * 255f;
        float b = toSrgb(sB + ratio * (eB - sB)) * 255f;

        int alpha = Math.round((sA + (eA - sA) * ratio) * 255f) << 24;
        int red = Math.round(r) << 16;
        int green = Math.round(g) << 8;
        int blue = Math.round(b);

        return alpha | red | green | blue;
    }

    /**
     * Piecewise sRGB decode: a linear segment up to 0.04045 and a power curve above it. toSrgb is
     * its inverse.
     */
    private static float toLinear(float color) {
        if (color <= 0.04045f) {
            return color / 12.92f;
        }
        return (float) Math.pow((color + 0.055f) / 1.055f, 2.4f);

    }

    private static float toSrgb(float color) {
        if (color <= 0.0031308f) {
            return color * 12.92f;
        }
        return (float) (Math.pow(color, 1f / 2.4f) * 1.055f - 0.055f);
    }

}
