/*
 * Turns a picked image Uri into the string stored in the text. File and scheme-less Uris give
 * their path, other Uris the DATA column from the content resolver, and when that is missing or
 * the query fails the Uri string itself is returned.
 */
package com.tormenix.xsb_richEditText.strategies.imp;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tormenix.xsb_richEditText.strategies.ImageStrategy;

/**
 * 先插入本地图片, 发布时再统一上传: 记下图片的本地文件路径(content Uri 查 MediaStore 的 DATA 列)。
 */
public class UploadImageStrategy implements ImageStrategy {

    @Override
    public String resolveImage(Context context, Uri uri) {
        // Null in gives null out, so callers must handle a null result.
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        // Query errors are swallowed so that a provider that cannot be read still yields the Uri
        // string.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) return path;
            }
        } catch (Exception ignored) {
        }
        return uri.toString();
    }
}
