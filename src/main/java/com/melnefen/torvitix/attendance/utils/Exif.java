package com.melnefen.torvitix.attendance.utils;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;

/**
 * The rotation a JPEG's EXIF orientation asks for.
 */
public class Exif {
    /**
     * Clockwise degrees (0, 90, 180 or 270) to turn the picture upright; 0 without EXIF data.
     */
    public static int readRotation(byte[] jpeg) {
        try {
            return rotation(new ExifInterface(new ByteArrayInputStream(jpeg)));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Clockwise degrees (0, 90, 180 or 270) that the EXIF orientation asks for.
     */
    public static int rotation(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
