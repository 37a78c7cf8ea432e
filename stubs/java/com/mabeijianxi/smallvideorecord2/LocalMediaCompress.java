// Stand-in for small-video-record2's LocalMediaCompress (not served; it runs FFmpeg natively): there
// is no encoder here, so the result is the source video itself, unchanged.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

public class LocalMediaCompress {
    private final LocalMediaConfig config;
    public LocalMediaCompress(LocalMediaConfig config) { this.config = config; }
    public OnlyCompressOverBean startCompress() {
        String path = config.getVideoPath();
        return new OnlyCompressOverBean(path != null && new File(path).exists(), path);
    }
}
