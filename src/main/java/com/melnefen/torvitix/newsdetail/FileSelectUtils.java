/*
 * Turns a picked address into a path the app can read. A file address gives its own path. For any
 * other address the provider is queried once for a readable DATA path and a display name; when no
 * readable path is found, the content is streamed into the cache folder under that name. The
 * result is null for a null address, a provider that gives no stream, or an I/O failure, while a
 * failing query is ignored and the copy is still attempted.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file behind a chosen picture or file (a file:// or content:// address): its path when the
 * provider gives one, else a copy in the app's cache.
 */
public final class FileSelectUtils {
    private FileSelectUtils() {
    }

    public static File getFile(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path == null ? null : new File(path);
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Fallback copy name built from the current time in milliseconds, used when the provider
        // gives no usable display name.
        String name = "select_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The provider's DATA path is returned only when that file exists and the app can
                // read it; otherwise the content is copied.
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path segment, and the empty, "." and ".." names
                    // are rejected, so the copy always lands directly in the cache folder.
                    String shown = new File(cursor.getString(display)).getName();
                    if (!shown.isEmpty() && !".".equals(shown) && !"..".equals(shown)) {
                        name = shown;
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        // A copy with the same name replaces an earlier one in the cache folder.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KiB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
