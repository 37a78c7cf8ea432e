// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): d(path) tells
// an address (content: or http:) from a plain file path.
package com.app.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static boolean d(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("http://") || path.startsWith("https://"));
    }
}
