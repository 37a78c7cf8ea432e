package com.melnefen.torvitix.djh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.melnefen.torvitix.attendance.utils.Exif;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photos as the camera wrote them: the pixels stay unrotated and the EXIF orientation says how to
 * turn them. Before upload the pixels are turned upright, so every viewer shows the photo the same
 * way.
 */
public class PhotoBitmapUtils {

    private PhotoBitmapUtils() {
    }

    /**
     * Turns the photo at path upright in place (its EXIF rotation plus degree more), and returns
     * path. A photo that needs no turn, or can't be read, is left as it is.
     */
    public static String processPhoto(String path, Context context, int degree) {
        if (TextUtils.isEmpty(path)) return path;
        int total = (readPictureDegree(path) + degree) % 360;
        if (total == 0) return path;
        rotateInto(path, path, total);
        return path;
    }

    /**
     * The path to upload for the photo at path: the photo itself when it is upright already,
     * otherwise an upright copy in the app's cache folder (the original stays untouched).
     */
    public static String prepareImagePath(String path, Context context, int degree) {
        if (TextUtils.isEmpty(path)) return path;
        int total = (readPictureDegree(path) + degree) % 360;
        if (total == 0 || context == null) return path;
        File out = new File(context.getCacheDir(), "upright_" + System.currentTimeMillis() + "_" + new File(path).getName());
        return rotateInto(path, out.getAbsolutePath(), total) ? out.getAbsolutePath() : path;
    }

    /** The EXIF rotation of the photo at path in degrees (0, 90, 180 or 270). */
    public static int readPictureDegree(String path) {
        try {
            return Exif.rotation(new ExifInterface(path));
        } catch (IOException e) {
            return 0;
        }
    }

    private static boolean rotateInto(String source, String target, int degree) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) return false;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap.CompressFormat format = source.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream os = new FileOutputStream(target)) {
            rotated.compress(format, 95, os);
        } catch (IOException e) {
            return false;
        } finally {
            if (rotated != bitmap) rotated.recycle();
            bitmap.recycle();
        }
        // The pixels are upright now; an orientation tag left on the file would turn them again.
        try {
            ExifInterface exif = new ExifInterface(target);
            if (format == Bitmap.CompressFormat.JPEG) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                exif.saveAttributes();
            }
        } catch (IOException ignored) {
            // a written file without EXIF is upright already
        }
        return true;
    }
}
