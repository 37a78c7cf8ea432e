/*
 * Turns a picked video's URI into a file path. File URIs give their path directly; others are
 * looked up in the media store's DATA column, and null comes back when there is no cursor or no
 * row.
 */
package com.ixretro.zswl.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a picked video (content: or file: URI).
 */
public class VideoPickUtils {
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) : null;
        } finally {
            // The cursor is closed in finally, also when getColumnIndexOrThrow throws because the
            // column is missing.
            cursor.close();
        }
    }
}
