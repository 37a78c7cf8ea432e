// Stand-in for Tencent LiteAV UGC (com.tencent.liteav:LiteAVSDK_UGC, not served by any registry): the video
// editor. processVideo hands out evenly spaced thumbnails (MediaMetadataRetriever frames);
// generateVideo writes the output file as a copy of the source (no re-encoding here, so the bit
// rate setting is only kept) and reports progress and the result to the generate listener. Both
// run on a worker thread; the thumbnails are handed out there, the generate listener is called on
// the main thread (the app's listeners update their progress dialogs from it). With a background
// music set (setBGM), generateVideo writes the source's video track and the music's audio track
// (cut at the video's length) into the output with the platform's MediaExtractor and MediaMuxer,
// in place of the video's own sound.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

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
    private String bgmPath;
    private int videoBitrate;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXThumbnailListener thumbnailListener;
    private TXVideoGenerateListener generateListener;
    private volatile boolean cancelled;
    private final Handler main = new Handler(Looper.getMainLooper());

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

    /** The background music of the generated video; 0 when it is taken. */
    public int setBGM(String path) {
        this.bgmPath = path;
        return 0;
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
        final String music = bgmPath;
        final TXVideoGenerateListener listener = generateListener;
        cancelled = false;
        new Thread(() -> {
            TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
            try {
                if (music == null) {
                    copy(source, outputPath, listener);
                } else {
                    mix(source, music, outputPath, listener);
                }
                result.retCode = cancelled ? TXVideoEditConstants.GENERATE_RESULT_FAILED : TXVideoEditConstants.GENERATE_RESULT_OK;
                result.descMsg = cancelled ? "cancelled" : "ok";
            } catch (IOException | RuntimeException e) {
                result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
                result.descMsg = String.valueOf(e.getMessage());
            }
            if (listener != null) main.post(() -> listener.onGenerateComplete(result));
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
                float progress = done / (float) total;
                if (listener != null) main.post(() -> listener.onGenerateProgress(progress));
            }
        }
    }

    private void mix(String source, String music, String target, TXVideoGenerateListener listener) throws IOException {
        if (source == null || target == null) throw new IOException("no video path");
        File out = new File(target);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        MediaExtractor video = new MediaExtractor();
        MediaExtractor sound = new MediaExtractor();
        MediaMuxer muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            video.setDataSource(source);
            sound.setDataSource(music);
            int videoTrack = track(video, "video/");
            int soundTrack = track(sound, "audio/");
            if (videoTrack < 0 || soundTrack < 0) throw new IOException("no video or music track");
            MediaFormat format = video.getTrackFormat(videoTrack);
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
            int outVideo = muxer.addTrack(format);
            int outSound = muxer.addTrack(sound.getTrackFormat(soundTrack));
            muxer.start();
            write(video, videoTrack, muxer, outVideo, Long.MAX_VALUE, durationUs, listener);
            write(sound, soundTrack, muxer, outSound, durationUs, durationUs, null);
            muxer.stop();
        } finally {
            muxer.release();
            video.release();
            sound.release();
        }
    }

    /** The first track of the extractor whose mime type starts with kind, or -1. */
    private static int track(MediaExtractor extractor, String kind) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(kind)) return i;
        }
        return -1;
    }

    /** Copies the samples of one track up to endUs into the muxer's track; the progress is the time reached of durationUs. */
    private void write(MediaExtractor extractor, int track, MediaMuxer muxer, int outTrack, long endUs, long durationUs,
                       TXVideoGenerateListener listener) {
        extractor.selectTrack(track);
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (!cancelled) {
            buffer.clear();
            int size = extractor.readSampleData(buffer, 0);
            long timeUs = extractor.getSampleTime();
            if (size < 0 || timeUs > endUs) break;
            info.set(0, size, Math.max(0, timeUs), extractor.getSampleFlags());
            muxer.writeSampleData(outTrack, buffer, info);
            if (listener != null && durationUs != Long.MAX_VALUE) {
                float progress = Math.min(1f, timeUs / (float) durationUs);
                main.post(() -> listener.onGenerateProgress(progress));
            }
            if (!extractor.advance()) break;
        }
        if (listener != null) main.post(() -> listener.onGenerateProgress(1f));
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
