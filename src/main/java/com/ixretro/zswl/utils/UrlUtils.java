package com.ixretro.zswl.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Media URLs: relative paths from the servers are made absolute against the home (media) host.
 */
public class UrlUtils {
    public static final String HOME_URL = "http://media.example";

    /** A path without scheme gets the home host in front; absolute URLs and empty values stay. */
    public static String addHomeUrl(String url) {
        if (url == null || url.length() == 0) return url;
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("content:")) return url;
        if (url.startsWith("//")) return "http:" + url;
        return HOME_URL + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) return uri.getPath();
        try {
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(index) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
