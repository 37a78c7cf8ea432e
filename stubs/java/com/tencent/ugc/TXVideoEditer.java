// Stand-in for Tencent LiteAV UGC (com.tencent.liteav:LiteAVSDK_UGC, not served by any registry): the video
// editor. processVideo hands out evenly spaced thumbnails (MediaMetadataRetriever frames);
// generateVideo writes the output file as a copy of the source (no re-encoding here, so the bit
// rate setting is only kept) and reports progress and the result to the generate listener. Both
// run on a worker thread, as the SDK's callbacks do.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TXVideoEditer {

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Context context;
    private String videoPath;
    private String videoProcessPath;
    private int videoBitrate;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXThumbnailListener thumbnailListener;
    private TXVideoGenerateListener generateListener;
    private volatile boolean cancelled;

    public TXVideoEditer(Context context) {
        this.context = context;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
        this.videoProcessPath = path;
    }

    /** The file processVideo read; the caller deletes it when it is a temporary one. */
    public String getVideoProcessPath() {
        return videoProcessPath;
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        this.thumbnailListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.generateListener = listener;
    }

    public void setVideoBitrate(int bitrate) {
        this.videoBitrate = bitrate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void processVideo() {
        final String path = videoPath;
        final TXVideoEditConstants.TXThumbnail request = thumbnail;
        final TXThumbnailListener listener = thumbnailListener;
        if (path == null || request == null || listener == null || request.count <= 0) return;
        cancelled = false;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = d == null ? 0 : Long.parseLong(d.trim());
                for (int i = 0; i < request.count && !cancelled; i++) {
                    long timeMs = request.count == 1 ? 0 : durationMs * i / request.count;
                    Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) continue;
                    if (request.width > 0 && request.height > 0) {
                        frame = Bitmap.createScaledBitmap(frame, request.width, request.height, true);
                    }
                    listener.onThumbnail(i, timeMs, frame);
                }
            } catch (RuntimeException ignored) {
                // an unreadable file gives no thumbnails
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }, "TXVideoEditer-thumbnails").start();
    }

    /** quality is the SDK's resolution preset; the copy keeps the source's. */
    public void generateVideo(int quality, final String outputPath) {
        final String source = videoPath;
        final TXVideoGenerateListener listener = generateListener;
        cancelled = false;
        new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            try {
                copy(source, outputPath, listener);
                result.retCode = cancelled ? TXVideoEditConstants.GENERATE_RESULT_FAILED : TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = cancelled ? "cancelled" : "ok";
            } catch (IOException | RuntimeException e) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = String.valueOf(e.getMessage());
            }
            if (listener != null) listener.onGenerateComplete(result);
        }, "TXVideoEditer-generate").start();
    }

    private void copy(String source, String target, TXVideoGenerateListener listener) throws IOException {
        if (source == null || target == null) throw new IOException("no video path");
        File in = new File(source);
        File out = new File(target);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        long total = Math.max(1, in.length());
        long done = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while (!cancelled && (n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                done += n;
                if (listener != null) listener.onGenerateProgress(done / (float) total);
            }
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancelled = true;
        thumbnailListener = null;
        generateListener = null;
    }
}
