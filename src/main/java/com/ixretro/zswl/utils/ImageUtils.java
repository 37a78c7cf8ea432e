package com.ixretro.zswl.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * Recompresses a JPEG until it is at most the given size in KB (lowering the quality step by step).
 */
public class ImageUtils {
    public static void compressImage(String srcPath, String destPath, int maxKb) {
        Bitmap bm = BitmapFactory.decodeFile(srcPath);
        if (bm == null) return;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > maxKb && quality > 10) {
            baos.reset();
            quality -= 10;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            baos.writeTo(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
