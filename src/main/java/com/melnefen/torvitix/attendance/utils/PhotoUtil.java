package com.melnefen.torvitix.attendance.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Taking a photo for a face, a cover or an ID card: getPhoto asks "拍照" or "从相册选择" and starts
 * the camera (writing to the given file) or the gallery; onPhotoFromCamera / onPhotoFromPick crop
 * the result to the asked ratio and size; bitmapToBytes gives a photo as JPEG bytes.
 */
public final class PhotoUtil {
    private PhotoUtil() {
    }

    /** A file in the app's cache to take a photo into, one per name. */
    public static File getCameraTempFile(String name) {
        File dir = new File(com.pribevan.xsb_core_net.application.XSBCoreApplication.getInstance().getCacheDir(), "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".jpg");
    }

    public static void getPhoto(final Activity activity, final int cameraCode, final int pickCode, final File cameraFile) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    if (which == 0) {
                        takePhoto(activity, cameraCode, cameraFile);
                    } else {
                        pickPhoto(activity, pickCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void takePhoto(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        start(activity, intent, requestCode);
    }

    public static void pickPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, requestCode);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.b().d("没有可用的应用");
        }
    }

    /** Crops the photo just taken (at path, in place) to aspectX:aspectY, at most size pixels wide. */
    public static void onPhotoFromCamera(Activity activity, int requestCode, String path, int aspectX, int aspectY, int size) {
        crop(activity, requestCode, path, path, aspectX, aspectY, size);
    }

    /** Crops a picked picture (src) into dst. */
    public static void onPhotoFromPick(Activity activity, int requestCode, String src, String dst, int aspectX, int aspectY, int size) {
        crop(activity, requestCode, src, dst, aspectX, aspectY, size);
    }

    private static void crop(Activity activity, int requestCode, String src, String dst, int aspectX, int aspectY, int size) {
        int height = aspectX > 0 ? size * aspectY / aspectX : size;
        UCrop.of(Uri.fromFile(new File(src)), Uri.fromFile(new File(dst)))
                .withAspectRatio(aspectX, aspectY)
                .withMaxResultSize(size, height)
                .start(activity, requestCode);
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
