package com.melnefen.torvitix.attendance.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Files of uploads, music and video edits: extensions (d, getExtension), the kind of a file for an
 * upload (getFileType: image, video, audio or file), deleting one (a) and making one ready to be
 * written (prepareFile).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The extension of a file name, without the dot ("" when there is none). */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String d(String fileName) {
        return getExtension(fileName);
    }

    /** What an upload of this file is: "image", "video", "audio" or "file", by its extension. */
    public static String getFileType(String path) {
        switch (getExtension(path).toLowerCase(Locale.ROOT)) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return "image";
            case "mp4": case "mov": case "3gp": case "avi": case "mkv": case "flv": case "m4v":
                return "video";
            case "mp3": case "aac": case "m4a": case "wav": case "amr": case "ogg": case "flac":
                return "audio";
            default:
                return "file";
        }
    }

    /** Deletes a file (or a folder with all it holds). */
    public static boolean a(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Makes the file's folder and an empty file there, if missing. */
    public static File prepareFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
