/*
 * Trims a video with ffmpeg by stream copy, without re-encoding. Millisecond positions become
 * ffmpeg time strings, which are built into an argument list and run asynchronously through
 * RxFFmpeg. Its finish, cancel and error events are forwarded to a VideoTrimListener.
 * getOutputPath builds a timestamped destination in the app cache that can serve as trim's
 * outPath.
 */
package com.selrovel.xsb.imagepicker.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.pribevan.utils.LogUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 使用ffmpeg进行视频裁剪
 */
public class VideoTrimmerUtil {

    private static final String TAG = "VideoTrimmerUtil";

    private static String formatTime(long time) {
        // Zero and negative times both become "00:00".
        if (time <= 0) {
            return "00:00";
        }
        // Worked example: 75500 ms gives 75 s and 500 ms, with minute 1, producing "00:01:15";
        // ".5" is then appended for "00:01:15.5".
        int s1 = (int) (time / 1000);  //秒
        long useS = time % 1000;//毫秒
        StringBuilder timeStr = new StringBuilder();
        int minute = s1 / 60;
        if (minute < 60) {
            s1 = s1 % 60;
            timeStr.append("00:");
            timeStr.append(padZero(minute)).append(":").append(padZero(s1));
        } else {
            int hour = minute / 60;
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            s1 = s1 - hour * 3600 - minute * 60;
            timeStr.append(padZero(hour)).append(":").append(padZero(minute)).append(":").append(padZero(s1));
        }
        if (useS > 0) {//非整秒
            // The fraction is the float's text from its last dot, so 500 ms gives ".5" and 250 ms
            // gives ".25".
            String str = "" + (float) useS / 1000.0f;
            timeStr.append(str.substring(str.lastIndexOf(".")));
        }
        return timeStr.toString();
    }

    private static String padZero(int num) {
        // Only 0 to 9 are padded; negative values and values of 10 or more are printed unchanged.
        if (num >= 0 && num < 10) {
            return "0" + Integer.toString(num);
        } else {
            return num + "";
        }
    }

    /**
     * 构建ffmpeg剪切视频的命令
     *
     * @param originPath  原文件地址
     * @param ss          剪切视频的开始时间
     * @param time        剪切的时长
     * @param outPath     剪切后的文件输出地址
     * @param endPosition 剪切的结束时间
     * @return 命令参数
     */
    public static String[] buildTrimCommand(String originPath, String ss, String time, String outPath, String endPosition) {
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        // Placing -ss before -i seeks the input before decoding. -t gives the length of the cut
        // rather than its end point, and "-codec copy" copies the streams without re-encoding.
        cmd.append("-ss");
        cmd.append(ss);
        cmd.append("-t");
        cmd.append(time);
        cmd.append("-accurate_seek");
        cmd.append("-i");
        cmd.append(originPath);
        cmd.append("-codec");
        cmd.append("copy");
        cmd.append(outPath);
        return cmd.build();
    }

    /**
     * 获取系统视频缓存该视频的地址
     *
     * @param path 原文件地址
     * @return 系统视频缓存原文件的地址
     */
    public static String getOutputPath(Context context, String path, String interviewId, String prefix) {
        String cachePath;
        // The external cache is used only while external storage is mounted, otherwise the
        // internal cache. Either way, files go into an interviewId subfolder, which is created if
        // missing.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File file = context.getExternalCacheDir();
            cachePath = file + File.separator + interviewId;
        } else {
            File file = context.getCacheDir();
            cachePath = file + File.separator + interviewId;
        }
        File outFile = new File(cachePath);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        String outPath = outFile.getAbsolutePath();
        String suffix = "yyyyMMdd_HHmmss";
        // The source extension is kept only if its dot follows the last slash: "/x/a.mov" keeps
        // ".mov", while "/x.v/file", an empty path or a null path falls back to ".mp4".
        int dot = TextUtils.isEmpty(path) ? -1 : path.lastIndexOf(".");
        outPath += "/" + prefix + new SimpleDateFormat(suffix, Locale.getDefault()).format(new Date()) + (dot >= 0 && dot > path.lastIndexOf("/") ? path.substring(dot) : ".mp4");
        return outPath;
    }

    /**
     * 修剪视频
     *
     * @param path         原文件地址
     * @param outPath      输出地址
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param trimListener 回调
     */
    public static void trim(Context context, String path, String outPath, final long startTime, long endTime, final VideoTrimListener trimListener) {
        LogUtils.m("-----------VideoTrimmerUtil.trim----------->");
        String ss = formatTime(startTime);
        // The cut is passed as a start plus a duration, both formatted as ffmpeg time strings.
        String time = formatTime(endTime - startTime);
        LogUtils.m("-----------VideoTrimmerUtil.trim()----------->" + ss + "--duration-->" + time);
        String[] commands = buildTrimCommand(path, ss, time, outPath, formatTime(endTime));
        try {
            // The command runs asynchronously, so only exceptions thrown while starting it reach
            // this catch. Progress events are ignored, and a successful finish reports the outPath
            // given here. Each callback is skipped when the listener is null.
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands)
                    .h6(new RxFFmpegSubscriber() {
                        @Override
                        public void onFinish() {
                            if (trimListener != null) {
                                trimListener.onSuccess(outPath);
                            }
                        }

                        @Override
                        public void onProgress(int progress, long progressTime) {
                        }

                        @Override
                        public void onCancel() {
                            if (trimListener != null) {
                                trimListener.onCancel();
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (trimListener != null) {
                                trimListener.onError(message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives trim's finish, cancel and error events; onSuccess gets the output path that was
     * passed to trim.
     */
    public interface VideoTrimListener {
        void onSuccess(String path);

        void onCancel();

        void onError(String message);
    }
}
