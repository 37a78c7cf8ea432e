package com.melnefen.torvitix.newsdetail;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture as a JPEG file at a quality (optimize: the encoder's best effort).
 */
public final class NativeUtil {
    private NativeUtil() {
    }

    public static void BBscompressBitmap(Bitmap bitmap, int quality, String fileName, boolean optimize) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
