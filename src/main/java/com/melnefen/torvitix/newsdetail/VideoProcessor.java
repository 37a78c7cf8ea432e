/*
 * Copies a video file from input to output in 64 KB chunks on the calling thread and reports the
 * share copied after each chunk. The builder only stores settings, and process() reads the input
 * and output paths and the listener, so both paths must be set before it runs.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes a video ready to upload: processor(context).input(path).output(path), the wanted size and
 * bitrate, then process(). Without a video encoder here the video is written to the output as it
 * is (no scaling or re-encoding), with the progress listener told 0 to 1 by bytes written.
 */
public class VideoProcessor {
    public interface VideoProgressListener {
        void onProgress(float progress);
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private String input;
        private String output;
        private int outWidth;
        private int outHeight;
        private int bitrate;
        private VideoProgressListener listener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int width) {
            outWidth = width;
            return this;
        }

        public Processor outHeight(int height) {
            outHeight = height;
            return this;
        }

        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void process() throws IOException {
            java.io.File source = new java.io.File(input);
            // Dividing by at least 1 keeps the fraction defined for an empty file. A missing file
            // also has length 0, but then FileInputStream throws FileNotFoundException.
            long total = Math.max(1, source.length());
            long done = 0;
            // FileOutputStream truncates an existing output file. try-with-resources closes both
            // streams even when a read or write throws, and the IOException reaches the caller.
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        // For a 1 MiB file whose reads each fill the 64 KiB buffer, every chunk
                        // adds 0.0625, giving 16 calls that end at 1.0.
                        listener.onProgress(done / (float) total);
                    }
                }
            }
        }
    }
}
