package com.pribevan.video;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the players of the app.
 */
public class Utils {
    /**
     * playback speed the user chose, by video url (kept while the app runs)
     */
    public static final Map<String, Float> speeds = new HashMap<>();

    /**
     * Stream type of a url (C.TYPE_DASH, TYPE_SS, TYPE_HLS or TYPE_OTHER), from its extension.
     */
    public static int inferContentType(Uri uri) {
        return Util.inferContentType(uri);
    }

    /**
     * inferContentType of a url string: 2 (C.TYPE_HLS) for an m3u8 live stream; no url counts as
     * C.TYPE_OTHER.
     */
    public static int getVideoType(String url) {
        return url == null || url.isEmpty() ? C.TYPE_OTHER : inferContentType(Uri.parse(url));
    }
}
