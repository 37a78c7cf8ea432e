/*
 * Pulls evenly spaced frames from a video, saves each as a JPEG and posts each result to a handler
 * as a message. extractFrames runs the whole loop synchronously on the calling thread, while
 * frames arrive one at a time on the handler's thread. cancel can be called from another thread
 * and stops the loop before the next frame.
 */
package com.selrovel.xsb.imagepicker.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import com.selrovel.xsb.imagepicker.entity.VideoEditInfo;

import java.io.IOException;

/**
 * 视频抽帧处理
 */
public class VideoExtractFrameAsyncUtils {
    private Handler handler;
    private int targetWidth;
    private int targetHeight;
    /**
     * Volatile so a cancel made on another thread is seen by the running loop.
     */
    private volatile boolean cancelled;

    public VideoExtractFrameAsyncUtils(int targetWidth, int targetHeight, Handler handler) {
        this.handler = handler;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }
    
    private String extractFrame(MediaMetadataRetriever retriever, long time, String destPath) {
        // Times are in milliseconds and are multiplied into the microseconds the retriever
        // expects; the nearest sync frame is taken. A null path is returned when no frame is
        // decoded.
        Bitmap bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (bitmap != null) {
            // The file name joins the current millis and the requested time, so repeated runs into
            // the same folder get distinct names.
            return PictureUtils.saveBitmap(bitmap, destPath, System.currentTimeMillis() + "_" + time + ".jpeg");
        }

        return null;
    }

    private Bitmap scaleBitmap(Bitmap origin) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        // Only the width sets the scale, so the aspect ratio is kept: a 1080-wide frame with
        // targetWidth 270 scales by 0.25 on both axes. The original is recycled afterwards, so
        // callers must not use it again.
        float scale = (targetWidth * 1.0f) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);// 按等比缩放，宽度直接缩放到所需宽度即可
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    private void sendFrameMessage(String srcPath, long time) {
        VideoEditInfo item = new VideoEditInfo();
        item.path = srcPath;
        item.time = time;
        // Message code 0 carries a VideoEditInfo. Its path is null when extraction failed, but the
        // time is still sent.
        Message msg = handler.obtainMessage(0);
        msg.obj = item;
        handler.sendMessage(msg);
    }

    /**
     * 抽帧
     *
     * @param videoPath    视频地址
     * @param outDir       抽取的帧保存路径
     * @param startTime    开始时间（毫秒）
     * @param endTime      结束时间（毫秒）
     * @param numberOfTask 需要抽取的帧数（分成多少张）
     */
    public void extractFrames(String videoPath,
                              String outDir,
                              long startTime,
                              long endTime,
                              int numberOfTask) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
        retriever.setDataSource(videoPath);
        // The range is split into numberOfTask - 1 intervals, so the count must be at least two.
        // For 0 to 10000 ms and five frames, the step is 2500, giving frames at 0, 2500, 5000 and
        // 7500, plus a final frame at 9200.
        int last = numberOfTask - 1;
        long time = (endTime - startTime) / last;//平均每一张的时间
        for (int i = 0; i < numberOfTask; i++) {
            if (cancelled) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            long startTime0 = i * time + startTime;
            if (i == last) {
                //最后一张如果平均的时间大于1秒，则在结束时间戳向前偏移800毫秒
                if (time > 1000) {
                    sendFrameMessage(extractFrame(retriever, endTime - 800L, outDir), endTime - 800L);
                } else {
                    sendFrameMessage(extractFrame(retriever, endTime, outDir), endTime);
                }
            } else {
                sendFrameMessage(extractFrame(retriever, startTime0, outDir), startTime0);
            }
        }
        } finally {
        // Releasing in finally frees the retriever even when setDataSource or decoding throws; a
        // release failure is rethrown unchecked.
        try {
            retriever.release();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        }
    }


    public void cancel() {
        cancelled = true;
    }
}
