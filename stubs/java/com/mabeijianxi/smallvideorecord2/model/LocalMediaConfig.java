// Stand-in for small-video-record2's LocalMediaConfig (not served): the source video and options.
package com.mabeijianxi.smallvideorecord2.model;

public class LocalMediaConfig {
    private final String videoPath;

    private LocalMediaConfig(String videoPath) { this.videoPath = videoPath; }
    public String getVideoPath() { return videoPath; }

    public static class Buidler {
        private String videoPath;
        public Buidler setVideoPath(String path) { videoPath = path; return this; }
        /**
         * Ignored here, unlike the library, which passes these options to its FFmpeg compress.
         */
        public Buidler captureThumbnailsTime(int seconds) { return this; }
        public Buidler doH264Compress(AutoVBRMode mode) { return this; }
        public Buidler setFramerate(int fps) { return this; }
        public Buidler setScale(float scale) { return this; }
        public LocalMediaConfig build() { return new LocalMediaConfig(videoPath); }
    }
}
