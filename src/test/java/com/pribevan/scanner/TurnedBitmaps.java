package com.pribevan.scanner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * The device's bitmaps for a camera screen that turns its picture (the OCR screen's rotateMyBitmap turns each
 * frame a quarter before it sends it): Robolectric's legacy bitmap keeps no pixels for a picture made through a
 * matrix, so the picture sent would be blank; here, as on a device, each pixel of it is the source's pixel that
 * the matrix brings there. Everything else stays Robolectric's legacy bitmap.
 */
@Implements(Bitmap.class)
public class TurnedBitmaps extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Matrix back = new Matrix();
        if (matrix == null || matrix.isIdentity() || !matrix.invert(back)) {
            return ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        int turnedWidth = Math.round(bounds.width());
        int turnedHeight = Math.round(bounds.height());
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, x, y, width, height);
        float[] points = new float[turnedWidth * turnedHeight * 2];
        for (int j = 0; j < turnedHeight; j++) {
            for (int i = 0; i < turnedWidth; i++) {
                points[2 * (j * turnedWidth + i)] = bounds.left + i + 0.5f;
                points[2 * (j * turnedWidth + i) + 1] = bounds.top + j + 0.5f;
            }
        }
        back.mapPoints(points);
        int[] turned = new int[turnedWidth * turnedHeight];
        for (int k = 0; k < turned.length; k++) {
            int i = (int) Math.floor(points[2 * k]);
            int j = (int) Math.floor(points[2 * k + 1]);
            if (i >= 0 && j >= 0 && i < width && j < height) {
                turned[k] = pixels[j * width + i];
            }
        }
        return Bitmap.createBitmap(turned, turnedWidth, turnedHeight, source.getConfig());
    }
}
