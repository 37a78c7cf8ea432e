package com.ixretro.zswl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Mixed helpers: units, screen size, versions, URL parameters, gray images (gray mode), image
 * compression, files and phone numbers.
 */
public class MyUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Appends name=value with ? or &, as the URL needs. */
    public static String addGetParams(String url, String name, String value) {
        if (url == null) return null;
        return url + (url.contains("?") ? "&" : "?") + name + "=" + Uri.encode(value == null ? "" : value);
    }

    public static String addGetParams(String url, String name, int value) {
        return addGetParams(url, name, String.valueOf(value));
    }

    /** scheme://host of a URL, or "" when it has none. */
    public static String getDomain(String url) {
        if (url == null) return "";
        Uri uri = Uri.parse(url);
        return uri.getHost() == null ? "" : uri.getScheme() + "://" + uri.getHost();
    }

    public static boolean isValidURLString(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static String getRandomString(int length) {
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(base.charAt(random.nextInt(base.length())));
        return sb.toString();
    }

    public static boolean isMobileNumber(String s) {
        return s != null && Pattern.matches("^1[3-9]\\d{9}$", s);
    }

    /** The bitmap without colour, keeping its alpha. */
    public static Bitmap bitmap2GrayWithAlpha(Bitmap src) {
        if (src == null) return null;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    /** Loads the image drawn without colour (gray mode). */
    public static void glideLoadGrayImage(Context context, ImageView view, String url) {
        grayFilter(view);
        Glide.with(context).load(url).into(view);
    }

    /** Loads the image drawn without colour, with a placeholder until it arrives. */
    public static void glideLoadGrayImage(Context context, ImageView view, String url, int placeholder) {
        grayFilter(view);
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    /** Loads the image drawn without colour, cut as a circle when {@code circle}. */
    public static void glideLoadGrayImage(Context context, ImageView view, String url, boolean circle) {
        grayFilter(view);
        if (circle) Glide.with(context).load(url).circleCrop().into(view);
        else Glide.with(context).load(url).into(view);
    }

    private static void grayFilter(ImageView view) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    /**
     * Writes the image as a JPEG of the given quality, scaled down (by halves) until its long side
     * is at most maxSide; false when it cannot be read or written.
     */
    public static boolean compressImage(String srcPath, String destPath, int quality, int maxSide) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > maxSide) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(srcPath, o);
        if (bm == null) return false;
        createPath(new File(destPath).getParent());
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            return bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Makes the folder (and its parents); true when it exists afterwards. */
    public static boolean createPath(String path) {
        if (path == null) return false;
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
