/*
 * Measures and clears the app's cached data: Glide's image cache, WebView data under the app's
 * data directory, a web app cache, an app folder on external storage, a plugin's listen-news cache
 * and most of the internal files directory. getCacheSizeText sums the sizes of these locations in
 * getCacheLength and formats the total with FileUtil.toReadableSize. clearCache deletes the same
 * locations through FileUtil.deleteFile. getExternalDirPath resolves, and creates if needed, the
 * external app folder, falling back to internal storage when external storage is not mounted.
 */
package com.pribevan.xsb.settings.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.pribevan.utils.FileUtils;
import com.pribevan.utils.LogUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    /**
     * 清除缓存
     *
     * @param context
     */
    public static void clearCache(Context context) {
        // Glide requires clearDiskCache to run off the main thread, so clearCache as a whole must
        // be called from a background thread.
        Glide.get(context).clearDiskCache();
        //系统缓存数据
        FileUtil.deleteFile(new File(context.getFilesDir().getParent(), "app_webview"));
        //系统缓存数据
        FileUtil.deleteFile(new File(context.getCacheDir(), "org.chromium.android_webview"));
        //系统缓存数据
        FileUtil.deleteFile(new File(context.getFilesDir().getParent() + "/database/webview.db"));
        //系统缓存数据
        FileUtil.deleteFile(new File(context.getFilesDir().getParent() + "/database/webviewCache.db"));
        //网页应用缓存
        FileUtil.deleteFile(new File(FileUtils.getDiskCachePath(context) + "/WEB_APP_CACHE"));
        //外部存储目录
        String externalDirPath = getExternalDirPath(context, null);
        // getExternalDirPath returns the internal files directory when external storage is
        // unavailable; this check keeps that whole directory from being deleted, since
        // clearFilesExcept below trims it selectively instead.
        if (!externalDirPath.equals(context.getFilesDir().getAbsolutePath())) {
            FileUtil.deleteFile(new File(externalDirPath));
        }
        //智能听新闻缓存文件
        PluginManager.getPlugin(ListenNewsPlugin.class).clearListenNewsCache();
        //files/文件夹
        clearFilesExcept(context.getFilesDir().getAbsolutePath());
    }

    /**
     * 不删除mmkv、log日志和统计数据
     *
     * @param dirPath
     */
    private static void clearFilesExcept(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File value : files) {
                    // Only top-level entries are filtered: an entry named exactly mmkv or
                    // djxw_log, or any name containing zyanalytics, survives, and every other file
                    // or subdirectory is passed to FileUtil.deleteFile.
                    if ( !"mmkv".equals(value.getName()) && !"djxw_log".equals(value.getName()) && !value.getName().contains("zyanalytics")) {
                        FileUtil.deleteFile(value);
                    }
                }
            }
        }
    }

    /**
     * 计算缓存大小
     *
     * @return 缓存大小 long
     */
    private static long getCacheLength(Context context) {
        long count = 0;
        //files/文件夹
        count += FileUtil.getDirSize(context.getFilesDir().getAbsolutePath());
        //外部存储应用目录
        count += FileUtil.getFolderSize(new File(context.getExternalFilesDir(null), context.getPackageName()));
        //图片缓存
        File cacheDir = Glide.getPhotoCacheDir(context);
        long photoLength = FileUtil.getFolderSize(cacheDir);
        // The log text guards against a null photo cache directory, printing an empty path in that
        // case.
        LogUtils.logCallback("-----------getCacheLength--------->--->" + (null == cacheDir ? "" : cacheDir.getAbsolutePath()) + "--->" + photoLength);
        count += photoLength;
        //系统缓存数据
        count += FileUtil.getFolderSize(new File(context.getFilesDir().getParent(), "app_webview"));
        count += FileUtil.getFolderSize(new File(context.getCacheDir(), "org.chromium.android_webview"));
        count += FileUtil.getFileSize(new File(context.getFilesDir().getParent() + "/database/webview.db"));
        count += FileUtil.getFileSize(new File(context.getFilesDir().getParent() + "/database/webviewCache.db"));
        //网页应用缓存
        count += FileUtil.getFolderSize(new File(FileUtils.getDiskCachePath(context) + "/WEB_APP_CACHE"));
        return count;
    }

    /**
     * 转化缓存大小为文本
     */
    public static String getCacheSizeText(Context context) {
        return FileUtil.toReadableSize(getCacheLength(context));
    }

    /**
     * Divides by 1024 per unit step and rounds half-up to two decimals: 1536 becomes 1536 / 1024 =
     * 1.5, printed as 1.50KB; values under 1024 keep the double's own text, so 512 prints as
     * 512.0B.
     */
    private static String formatSize(double fileS) {
        if (fileS < 1024) {
            return fileS + "B";
        }
        fileS /= 1024;
        if (fileS < 1024) {
            BigDecimal decimal = new BigDecimal(Double.toString(fileS));
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        fileS /= 1024;
        if (fileS < 1024) {
            BigDecimal decimal = new BigDecimal(Double.toString(fileS));
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        fileS /= 1024;
        if (fileS < 1024) {
            BigDecimal decimal = new BigDecimal(Double.toString(fileS));
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        fileS /= 1024;
        // Unlike the other branches, the terabyte case skips Double.toString, so the BigDecimal
        // takes the double's exact binary value before rounding to two places.
        BigDecimal decimal = new BigDecimal(fileS);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Android/data/包名 下创建文件夹，不存在就创建
     * Android/data/包名/mkdirs
     *
     * @param context
     * @param mkdirs
     * @return 有外部存储返回外部存储路径, 没有返回内部存储路径
     */
    public static String getExternalDirPath(Context context, String mkdirs) {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            // A null or empty mkdirs selects the package name as the folder name under the
            // external files directory.
            File file = new File(context.getExternalFilesDir(null), TextUtils.isEmpty(mkdirs) ? context.getPackageName() : mkdirs);
            // mkdirs also creates missing parent folders; if the folder neither exists nor can be
            // created, the internal files directory is returned instead.
            boolean exists = file.exists() || file.mkdirs();
            return exists ? file.getAbsolutePath() : context.getFilesDir().getAbsolutePath();
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }
}
