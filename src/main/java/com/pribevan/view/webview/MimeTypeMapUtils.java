package com.pribevan.view.webview;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/** The MIME type of a resource, from the extension of its url. */
public class MimeTypeMapUtils {
    private MimeTypeMapUtils() {
    }

    /** The extension of url's path, lower case, without query or fragment; "" when none. */
    public static String getFileExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        int end = url.length();
        int q = url.indexOf('?');
        if (q >= 0) end = q;
        int h = url.indexOf('#');
        if (h >= 0 && h < end) end = h;
        String path = url.substring(0, end);
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** The MIME type for url's extension, or null when the extension is unknown. */
    public static String getMimeType(String url) {
        String ext = getFileExtensionFromUrl(url);
        if (ext.isEmpty()) return null;
        switch (ext) {
            case "js":
                return "application/javascript";
            case "css":
                return "text/css";
            case "woff":
                return "font/woff";
            case "woff2":
                return "font/woff2";
            case "ttf":
                return "font/ttf";
            case "otf":
                return "font/otf";
            case "svg":
                return "image/svg+xml";
            case "json":
                return "application/json";
            default:
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
    }
}
