/*
 * Lists the image and video formats the picker knows, each with its MIME type and file extensions,
 * and gives the sets of them that a pick can allow. Types are matched two ways: a MIME string by
 * its "image" or "video" prefix, and a path by its extension. toString yields the MIME type, which
 * Item.isGif compares against.
 */
package com.selrovel.xsb.imagepicker;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * The media types the picker offers, by MIME type and file extensions.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    MP4("video/mp4", "mp4", "m4v"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp", "3gpp"),
    MKV("video/x-matroska", "mkv"),
    AVI("video/avi", "avi");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        // ofImage and ofVideo together cover every constant in ofAll, with no overlap.
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, AVI);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** Whether a file of this path (by its extension) is of this type. */
    public boolean checkType(String path) {
        if (path == null) {
            return false;
        }
        // Lowercasing with a fixed locale makes the test case-insensitive whatever the device
        // locale: "IMG.JPG" becomes "img.jpg", which ends with ".jpg", so JPEG matches.
        String lower = path.toLowerCase(Locale.US);
        for (String extension : extensions) {
            // The dot is part of the test, so "photojpg" matches no type.
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
