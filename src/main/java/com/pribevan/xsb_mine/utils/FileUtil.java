/*
 * File helpers: getDiscCacheDir picks the cache directory, copyUriFileToCache uses it as the
 * destination for content read from a Uri, and deleteFile removes a path if it exists.
 */
package com.pribevan.xsb_mine.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 我的模块的文件小工具: 缓存目录, 把 Uri 的内容复制到缓存, 删除文件
 */
public class FileUtil {

    /**
     * 外部缓存目录, 没有时用内部缓存目录
     */
    public static String getDiscCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 把 uri 指向的内容复制到缓存目录, 返回复制后的文件路径; 失败为 null
     */
    public static String copyUriFileToCache(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            // Without a last path segment, the current time in milliseconds is used as the name.
            name = String.valueOf(System.currentTimeMillis());
        }
        // new File(name).getName() keeps only the last part of a name that contains slashes. The
        // copy_ prefix and the timestamp keep repeated copies of one name apart, for example
        // copy_<millis>_photo.jpg.
        File out = new File(getDiscCacheDir(context), "copy_" + System.currentTimeMillis() + "_" + new File(name).getName());
        // try-with-resources closes both streams on every path, including the early null return.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The loop ends when read returns -1 at the end of the stream; a read of 0 also ends
            // it.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // A partly written copy is removed so that no truncated file is left in the cache.
            out.delete();
            return null;
        }
    }

    public static Uri getImageContentUri(File file) {
        return file == null ? null : Uri.fromFile(file);
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Returns false for a missing file as well as for a failed delete.
        return file.exists() && file.delete();
    }
}
