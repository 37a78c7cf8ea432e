// Stand-in for Tencent LiteAV UGC (com.tencent.liteav:LiteAVSDK_UGC, not served by any registry): the
// value holders the editor hands back: a thumbnail request, a generate result and a video's info.
package com.tencent.ugc;

import android.graphics.Bitmap;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    /** How many thumbnails processVideo hands out, and their size in pixels. */
    public static class TXThumbnail {
        public int count;
        public int width;
        public int height;
    }

    /** retCode 0 means the output file was written; otherwise descMsg says why not. */
    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXVideoInfo {
        public Bitmap coverImage;
        public long duration;
        public long fileSize;
        public float fps;
        public int bitrate;
        public int width;
        public int height;
        public int audioSampleRate;
    }
}
