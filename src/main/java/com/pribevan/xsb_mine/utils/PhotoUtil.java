/*
 * Camera capture and image shrinking share the DCIM folder from Constants. selectCamera names a
 * timestamped file, keeps it in the static mTempFile and passes it to the camera as EXTRA_OUTPUT,
 * so the handler for request code 1 reads the photo from mTempFile; a later call replaces that
 * file. saveImage reads only the bounds first, decodes at a power-of-two sample, scales down
 * further if needed, and writes a new timestamped JPEG.
 */
package com.pribevan.xsb_mine.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.pribevan.xsb_mine.i.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 拍照与图片处理: 拍照的照片写到 mTempFile (结果以请求码 1 回到页面); saveImage 把图片缩到
 * Constants.maxImageWidth x maxImageHeight 以内, 以 Constants.imageQuality 存成 JPEG.
 */
public class PhotoUtil {
    public static final int REQUEST_CODE_CAMERA = 1;
    public static File mTempFile;

    public static void selectCamera(Activity activity) {
        File dir = new File(Constants.dcimDirPath);
        dir.mkdirs();
        mTempFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempFile));
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 缩放并压缩图片, 返回新文件 (失败为 null); deleteSource 为 true 时删掉原图
     */
    public static File saveImage(File source, boolean deleteSource) {
        if (source == null || !source.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while half the current size still reaches the limit. For example, a
        // 4000-wide image with a 1000 limit goes 1 -> 2 -> 4 and stops because 4000/8 = 500 falls
        // below the limit, so it decodes 1000 wide.
        while (bounds.outWidth / (sample * 2) >= Constants.maxImageWidth || bounds.outHeight / (sample * 2) >= Constants.maxImageHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(Constants.maxImageWidth / bitmap.getWidth(), Constants.maxImageHeight / bitmap.getHeight()));
        // The min with 1 means this step can only shrink. Each side is rounded and kept at least 1
        // pixel.
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(Constants.dcimDirPath);
        dir.mkdirs();
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Constants.imageQuality, os);
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            // The finally also runs before the catch's return, so the bitmap is freed on both
            // paths. The source is deleted only after a successful write.
            bitmap.recycle();
        }
        if (deleteSource) {
            source.delete();
        }
        return out;
    }
}
