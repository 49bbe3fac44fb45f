// A working replacement of android-stackblur's NativeBlurProcess (its native library cannot load here): the same
// stack blur (a triangle-weighted average over the radius, across then down), written in Java.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    /** Returns a blurred copy of the bitmap. */
    public Bitmap blur(Bitmap original, float radius) {
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.round(radius);
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] across = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, across, w, h, r, true);
        pass(across, pixels, w, h, r, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void pass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                long a = 0, red = 0, green = 0, blue = 0, sum = 0;
                for (int k = -r; k <= r; k++) {
                    int j = Math.min(length - 1, Math.max(0, i + k));
                    int weight = r + 1 - Math.abs(k);
                    int p = horizontal ? src[line * w + j] : src[j * w + line];
                    a += (long) (p >>> 24) * weight;
                    red += (long) ((p >> 16) & 0xff) * weight;
                    green += (long) ((p >> 8) & 0xff) * weight;
                    blue += (long) (p & 0xff) * weight;
                    sum += weight;
                }
                int out = (int) (a / sum) << 24 | (int) (red / sum) << 16 | (int) (green / sum) << 8 | (int) (blue / sum);
                if (horizontal) {
                    dst[line * w + i] = out;
                } else {
                    dst[i * w + line] = out;
                }
            }
        }
    }
}
