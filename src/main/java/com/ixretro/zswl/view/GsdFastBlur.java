/*
 * Blurs a copy of the bitmap. fastblur reads the pixels into an array, runs three rounds of a
 * horizontal then a vertical box average through blur, and writes the result back.
 */
package com.ixretro.zswl.view;

import android.graphics.Bitmap;

/**
 * Box blur of a bitmap (three passes), for blurred cover backgrounds.
 */
public class GsdFastBlur {
    public static Bitmap fastblur(Bitmap source, int radius) {
        // Null, or a radius below 1, returns the same bitmap object, not a copy.
        if (source == null || radius < 1) return source;
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            blur(pix, tmp, w, h, radius, true);
            // The two arrays swap roles, so every pass ends with its result back in pix.
            blur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int len = horizontal ? w : h, lines = horizontal ? h : w;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, rr = 0, g = 0, b = 0;
                int n = 0;
                // The window is clamped to the line, so edge pixels average fewer neighbours: with
                // r 2 and i 0, k runs 0 to 2 and n is 3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    // Alpha, red, green and blue are each summed separately in longs, then divided
                    // by n.
                    a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        ((int) (a / n) << 24) | ((int) (rr / n) << 16) | ((int) (g / n) << 8) | (int) (b / n);
            }
        }
    }
}
