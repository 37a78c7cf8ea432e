package com.tencent.qcloud.xiaoshipin.videoeditor.utils;

import android.content.Context;
import android.os.Environment;

import com.tencent.qcloud.xiaoshipin.TCApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the editor writes the videos it generates.
 */
public class TCEditerUtil {
    private static final String OUTPUT_DIR_NAME = "TXUGC";

    /** A new file name each call (time-stamped) in the app's movies folder, or its cache folder. */
    public static String generateVideoPath() {
        Context context = TCApplication.getApplication();
        File dir = null;
        if (context != null) {
            File movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            dir = movies != null ? movies : context.getCacheDir();
        }
        if (dir == null) dir = new File(System.getProperty("java.io.tmpdir"));
        File outputDir = new File(dir, OUTPUT_DIR_NAME);
        outputDir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(outputDir, "TXVideo_" + time + ".mp4").getAbsolutePath();
    }
}
